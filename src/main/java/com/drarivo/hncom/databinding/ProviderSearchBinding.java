/*
 * Binds the provider search form to a FormViewModel and keeps the widgets and the model's
 * observable fields in step in both directions. setViewModel, invalidateAll and the onChange
 * methods only set bits in the shared mDirtyFlags word under the object lock and then ask for a
 * rebind. executeBindings later takes and clears those bits and refreshes only the widgets whose
 * inputs changed. Each observable it reads is registered under a local id from 0 to 10, and that
 * registration is how later changes to the field reach onFieldChange. User edits flow back through
 * the inverse listeners, tab taps go through _internalCallbackOnClick, and the static inflate and
 * bind methods build an instance from the provider_search layout.
 */
package com.drarivo.hncom.databinding;

import android.databinding.DynamicUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import com.drarivo.hncom.R;
import com.drarivo.hncom.providersearch.model.LocationType;
import com.drarivo.hncom.providersearch.model.ProviderType;
import com.drarivo.hncom.providersearch.viewmodel.FormViewModel;

/**
 * Implements OnClickListener.Listener so that the six tab callbacks built in the constructor all
 * land in one method, each carrying its own source id.
 */
public class ProviderSearchBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * Passed to mapBindings as the set of included layouts; null because none are declared for
     * this layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps the resource ids of views that carry no bound expression to binding-array slots 19 to
     * 29. These slots sit after the tagged slots 0 to 18 that mapBindings fills from view tags.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each slot number here must match the index the constructor reads. For example,
        // R.id.imageView goes to slot 20, which the constructor casts to the imageView field.
        sViewsWithIds.put(R.id.label_1, 19);
        sViewsWithIds.put(R.id.imageView, 20);
        sViewsWithIds.put(R.id.label_3, 21);
        sViewsWithIds.put(R.id.label_provider_type, 22);
        sViewsWithIds.put(R.id.label_keyword, 23);
        sViewsWithIds.put(R.id.label_4, 24);
        sViewsWithIds.put(R.id.linearLayout, 25);
        sViewsWithIds.put(R.id.provider_type_section, 26);
        sViewsWithIds.put(R.id.textView6, 27);
        sViewsWithIds.put(R.id.textView8, 28);
        sViewsWithIds.put(R.id.textView7, 29);
    }

    // views
    public final android.widget.RelativeLayout activityBar;
    /**
     * Slot 2. It receives the view model's onLogOutClick listener whenever the view model changes.
     */
    public final android.widget.Button activityButton;
    /**
     * Slot 17. It is two-way bound to viewModel.pcp through checkBoxandroidCheckedAttrChanged, and
     * its visibility depends on the provider type.
     */
    public final android.widget.CheckBox checkBox;
    /**
     * Slot 4. It shows viewModel.currentLocation and is visible only for the CURRENT_LOCATION
     * type. It never gets a text watcher, so typing here is not written back to the model.
     */
    public final android.widget.EditText currentLocation;
    public final android.widget.Button doctorButton;
    public final android.widget.Button hospitalButton;
    public final android.widget.ImageView imageView;
    /**
     * Slot 3. It is two-way bound to viewModel.keyword: text is set from the model and copied back
     * by keywordEditandroidTextAttrChanged.
     */
    public final android.widget.EditText keywordEdit;
    public final android.widget.TextView label1;
    public final android.widget.TextView label3;
    public final android.widget.TextView label4;
    public final android.widget.TextView labelKeyword;
    public final android.widget.TextView labelProviderType;
    public final android.widget.LinearLayout linearLayout;
    /**
     * Slot 0 is the layout root. Its tag is handled by setRootTag rather than cleared like the
     * other bound views.
     */
    private final android.widget.LinearLayout rootLinearLayout;
    /**
     * Slot 9. Its text comes from viewModel.medicalGroup, its visibility from showMedicalGroup,
     * and its clicks go to onMedicalGroupClick.
     */
    public final android.widget.TextView medicalGroups;
    /**
     * Slot 5. It is two-way bound to viewModel.myAddress and visible only for the ADDRESS location
     * type.
     */
    public final android.widget.EditText myAddress;
    /**
     * Slot 7. Its text comes from planName and its clicks go to onPlanClick. It is enabled only
     * when the chosen location type has a non-empty value.
     */
    public final android.widget.TextView planType;
    /**
     * Slot 10. Its clicks go to the view model's onSearchClick.
     */
    public final android.widget.Button providerSearchSearchButton;
    public final android.widget.LinearLayout providerTypeSection;
    /**
     * The three location tabs in slots 11 to 13. Their pressed or plain backgrounds mirror
     * viewModel.locationType, and taps reach the model through mCallback1 to mCallback3.
     */
    public final android.widget.Button tagCurrentLocation;
    public final android.widget.Button tagMyAddress;
    public final android.widget.Button tagZipCode;
    /**
     * Slots 8 and 18 (textView and textView9) share the same visibility value as medicalGroups.
     */
    public final android.widget.TextView textView;
    public final android.widget.TextView textView6;
    public final android.widget.TextView textView7;
    public final android.widget.TextView textView8;
    public final android.widget.TextView textView9;
    public final android.widget.Button urgentcareButton;
    /**
     * Slot 6. It is two-way bound to viewModel.zipCode and visible only for the ZIPCODE location
     * type.
     */
    public final android.widget.EditText zipCode;
    // variables
    private FormViewModel mViewModel;
    // listeners
    private ProviderSearchBinding.OnClickListenerImpl planClickImpl;
    /**
     * These listener holders are created lazily the first time a non-null view model is bound.
     * After that they are reused, and only the model they point at changes.
     */
    private ProviderSearchBinding.OnClickListenerImpl1 medicalGroupClickImpl;
    private ProviderSearchBinding.OnClickListenerImpl2 logOutClickImpl;
    private ProviderSearchBinding.OnClickListenerImpl3 searchClickImpl;
    /**
     * Each callback wraps this binding with a fixed source id that picks a branch in
     * _internalCallbackOnClick. For example, mCallback4 sits on doctorButton, and id 4 sends
     * ProviderType.DOCTOR to the model.
     */
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback5;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener checkBoxandroidCheckedAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs when the box's checked state changes and copies isChecked into viewModel.pcp. If
        // either the view model or its pcp field is null, the new state is not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of viewModel.pcp.get()
            boolean pcpGet = checkBox.isChecked();
            com.drarivo.hncom.providersearch.viewmodel.FormViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                // viewModel.pcp != null
                boolean viewModelPcpJavaLangObjectNull = false;
                // viewModel.pcp
                android.databinding.ObservableBoolean viewModelPcp = null;
                viewModelPcp = viewModel.pcp;

                viewModelPcpJavaLangObjectNull = (viewModelPcp) != (null);
                if (viewModelPcpJavaLangObjectNull) {


                    // Writing through the observable notifies its listeners, which include this
                    // binding's registration for local id 2, so the next pass re-applies the value
                    // with setChecked.
                    viewModelPcp.set(((boolean) (pcpGet)));
                }
            }
        }
    };
    private android.databinding.InverseBindingListener keywordEditandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs after each edit of keywordEdit. getTextString turns the widget's text into a
        // String, which is stored in viewModel.keyword (local id 6) when both the model and the
        // field are non-null.
        @Override
        public void onChange() {
            // Inverse of viewModel.keyword.get()
            java.lang.String keywordEditGet = android.databinding.adapters.TextViewBindingAdapter.getTextString(keywordEdit);
            com.drarivo.hncom.providersearch.viewmodel.FormViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                // viewModel.keyword != null
                boolean viewModelKeywordJavaLangObjectNull = false;
                // viewModel.keyword
                android.databinding.ObservableField<java.lang.String> viewModelKeyword = null;
                viewModelKeyword = viewModel.keyword;

                viewModelKeywordJavaLangObjectNull = (viewModelKeyword) != (null);
                if (viewModelKeywordJavaLangObjectNull) {


                    // This set notifies the binding through slot 6, so the following pass writes
                    // the same string back into keywordEdit.
                    viewModelKeyword.set(((java.lang.String) (keywordEditGet)));
                }
            }
        }
    };
    private android.databinding.InverseBindingListener myAddressandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Copies myAddress text into viewModel.myAddress. Because that field's bit 0x20 is part of
        // mask 0x1f20, each edit also re-runs the check that enables planType.
        @Override
        public void onChange() {
            // Inverse of viewModel.myAddress.get()
            java.lang.String myAddressGet = android.databinding.adapters.TextViewBindingAdapter.getTextString(myAddress);
            com.drarivo.hncom.providersearch.viewmodel.FormViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                // viewModel.myAddress != null
                boolean viewModelMyAddressJavaLangObjectNull = false;
                // viewModel.myAddress
                android.databinding.ObservableField<java.lang.String> viewModelMyAddress = null;
                viewModelMyAddress = viewModel.myAddress;

                viewModelMyAddressJavaLangObjectNull = (viewModelMyAddress) != (null);
                if (viewModelMyAddressJavaLangObjectNull) {


                    // Local id 5 is registered on this field, so the change comes back as dirty
                    // bit 0x20.
                    viewModelMyAddress.set(((java.lang.String) (myAddressGet)));
                }
            }
        }
    };
    private android.databinding.InverseBindingListener zipCodeandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Copies zipCode text into viewModel.zipCode. Its bit 0x400 is also in mask 0x1f20, so
        // typing a zip code can enable planType.
        @Override
        public void onChange() {
            // Inverse of viewModel.zipCode.get()
            java.lang.String zipCodeGet = android.databinding.adapters.TextViewBindingAdapter.getTextString(zipCode);
            com.drarivo.hncom.providersearch.viewmodel.FormViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                // viewModel.zipCode != null
                boolean viewModelZipCodeJavaLangObjectNull = false;
                // viewModel.zipCode
                android.databinding.ObservableField<java.lang.String> viewModelZipCode = null;
                viewModelZipCode = viewModel.zipCode;

                viewModelZipCodeJavaLangObjectNull = (viewModelZipCode) != (null);
                if (viewModelZipCodeJavaLangObjectNull) {


                    // Local id 10 is registered on this field, so the change comes back as dirty
                    // bit 0x400.
                    viewModelZipCode.set(((java.lang.String) (zipCodeGet)));
                }
            }
        }
    };
    // End Inverse Binding Event Handlers

    private long mDirtyFlags = -1;
    /**
     * The 11 passed to super is the number of observable slots, matching local ids 0 to 10 in
     * onFieldChange. mapBindings walks the root and fills 30 slots: tagged views go in by their
     * tag index and the rest come in through sViewsWithIds. Views that receive bound values have
     * the tag the layout used to locate them cleared with setTag(null). Views in slots 19 to 29
     * are only cast.
     */
    public ProviderSearchBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 11);
        final Object[] bindings = mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds);
        this.activityBar = ((android.widget.RelativeLayout) bindings[1]);
        this.activityBar.setTag(null);
        this.activityButton = ((android.widget.Button) bindings[2]);
        this.activityButton.setTag(null);
        this.checkBox = ((android.widget.CheckBox) bindings[17]);
        this.checkBox.setTag(null);
        this.currentLocation = ((android.widget.EditText) bindings[4]);
        this.currentLocation.setTag(null);
        this.doctorButton = ((android.widget.Button) bindings[14]);
        this.doctorButton.setTag(null);
        this.hospitalButton = ((android.widget.Button) bindings[16]);
        this.hospitalButton.setTag(null);
        this.imageView = ((android.widget.ImageView) bindings[20]);
        this.keywordEdit = ((android.widget.EditText) bindings[3]);
        this.keywordEdit.setTag(null);
        this.label1 = ((android.widget.TextView) bindings[19]);
        this.label3 = ((android.widget.TextView) bindings[21]);
        this.label4 = ((android.widget.TextView) bindings[24]);
        this.labelKeyword = ((android.widget.TextView) bindings[23]);
        this.labelProviderType = ((android.widget.TextView) bindings[22]);
        this.linearLayout = ((android.widget.LinearLayout) bindings[25]);
        this.rootLinearLayout = ((android.widget.LinearLayout) bindings[0]);
        this.medicalGroups = ((android.widget.TextView) bindings[9]);
        this.medicalGroups.setTag(null);
        this.myAddress = ((android.widget.EditText) bindings[5]);
        this.myAddress.setTag(null);
        this.planType = ((android.widget.TextView) bindings[7]);
        this.planType.setTag(null);
        this.providerSearchSearchButton = ((android.widget.Button) bindings[10]);
        this.providerSearchSearchButton.setTag(null);
        this.providerTypeSection = ((android.widget.LinearLayout) bindings[26]);
        this.tagCurrentLocation = ((android.widget.Button) bindings[11]);
        this.tagCurrentLocation.setTag(null);
        this.tagMyAddress = ((android.widget.Button) bindings[12]);
        this.tagMyAddress.setTag(null);
        this.tagZipCode = ((android.widget.Button) bindings[13]);
        this.tagZipCode.setTag(null);
        this.textView = ((android.widget.TextView) bindings[8]);
        this.textView.setTag(null);
        this.textView6 = ((android.widget.TextView) bindings[27]);
        this.textView7 = ((android.widget.TextView) bindings[29]);
        this.textView8 = ((android.widget.TextView) bindings[28]);
        this.textView9 = ((android.widget.TextView) bindings[18]);
        this.textView9.setTag(null);
        this.urgentcareButton = ((android.widget.Button) bindings[15]);
        this.urgentcareButton.setTag(null);
        this.zipCode = ((android.widget.EditText) bindings[6]);
        this.zipCode.setTag(null);
        // Records this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback4 = new OnClickListener(this, 4);
        mCallback3 = new OnClickListener(this, 3);
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        mCallback6 = new OnClickListener(this, 6);
        mCallback5 = new OnClickListener(this, 5);
        // Replaces the initial all-ones flag value with the single 0x1000 bit and schedules the
        // first executeBindings, so every widget is bound before it is shown.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x1000 rather than OR-ing it in. Every mask that executeBindings
     * tests against raw inputs contains 0x1000, so this one bit makes every block run. The block
     * guarded by 0x1000 alone, which wires text watchers and tab callbacks, runs only on this
     * path.
     */
    @Override
    public void invalidateAll() {
        // The lock is shared with the onChange methods and the take-and-clear step in
        // executeBindings, so a flag set on another thread cannot be wiped out half-way through.
        synchronized(this) {
                mDirtyFlags = 0x1000l;
        }
        requestRebind();
    }

    /**
     * Any non-zero bit means at least one widget still has to be refreshed. The check is made
     * under the same lock the writers use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 1 is accepted, and it is handed to setViewModel. Any other id leaves the
     * binding unchanged and returns false. An object of the wrong type makes the cast throw
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            case 1 :
                setViewModel((com.drarivo.hncom.providersearch.viewmodel.FormViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model first, then sets 0x800, which is in every mask that reads from the view
     * model. The next pass therefore re-reads all eleven fields from the new model and moves each
     * registration slot onto the new field. A null model is allowed: every read then yields false
     * or null, so the optional views go GONE and the click listeners are cleared.
     */
    public void setViewModel(FormViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800l;
        }
        // Tells anyone observing this binding that variable 1 changed, before the rebind is
        // queued.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public FormViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * localFieldId is the slot under which executeBindings registered the observable, and each
     * slot maps to bit 1 shifted by the id; for example, slot 4 (planName) maps to 0x10. A true
     * result tells the base class the change matters and a rebind is due. Unknown slots return
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeShowMedicalG((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeProviderType((android.databinding.ObservableField<com.drarivo.hncom.providersearch.model.ProviderType>) object, fieldId);
            case 2 :
                return onChangePcpViewModel((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeShowLogOffVi((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangePlanNameView((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeMyAddressVie((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeKeywordViewM((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeMedicalGroup((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeCurrentLocat((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeLocationType((android.databinding.ObservableField<com.drarivo.hncom.providersearch.model.LocationType>) object, fieldId);
            case 10 :
                return onChangeZipCodeViewM((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the field dirty; any other id returns false and changes nothing. Bit
     * 0x1 feeds mask 0x1801, which controls the visibility of medicalGroups, textView and
     * textView9.
     */
    private boolean onChangeShowMedicalG(android.databinding.ObservableBoolean ShowMedicalGroupViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1l;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x2 feeds mask 0x1802, which recomputes all three provider button backgrounds and the
     * check box visibility.
     */
    private boolean onChangeProviderType(android.databinding.ObservableField<com.drarivo.hncom.providersearch.model.ProviderType> ProviderTypeViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2l;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x4 feeds mask 0x1804, which only re-applies the check box's checked state.
     */
    private boolean onChangePcpViewModel(android.databinding.ObservableBoolean PcpViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4l;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x8 feeds mask 0x1808, which toggles activityBar between VISIBLE and GONE.
     */
    private boolean onChangeShowLogOffVi(android.databinding.ObservableBoolean ShowLogOffViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8l;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x10 feeds mask 0x1810, which re-sets planType's text.
     */
    private boolean onChangePlanNameView(android.databinding.ObservableField<java.lang.String> PlanNameViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10l;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x20 feeds both mask 0x1820, which sets the address text, and mask 0x1f20, which
     * recomputes whether planType is enabled.
     */
    private boolean onChangeMyAddressVie(android.databinding.ObservableField<java.lang.String> MyAddressViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20l;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x40 feeds mask 0x1840, which re-sets keywordEdit's text.
     */
    private boolean onChangeKeywordViewM(android.databinding.ObservableField<java.lang.String> KeywordViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40l;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x80 feeds mask 0x1880, which re-sets the medicalGroups text.
     */
    private boolean onChangeMedicalGroup(android.databinding.ObservableField<java.lang.String> MedicalGroupViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x80l;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x100 feeds mask 0x1900, which sets the current location text, and mask 0x1f20, which
     * covers the plan enable check.
     */
    private boolean onChangeCurrentLocat(android.databinding.ObservableField<java.lang.String> CurrentLocationViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x100l;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x200 is in masks 0x1a00 and 0x1f20, so a new location type updates the tab visuals, the
     * field visibility and the planType enable state.
     */
    private boolean onChangeLocationType(android.databinding.ObservableField<com.drarivo.hncom.providersearch.model.LocationType> LocationTypeViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x200l;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x400 feeds mask 0x1c00, which sets the zip code text, and mask 0x1f20.
     */
    private boolean onChangeZipCodeViewM(android.databinding.ObservableField<java.lang.String> ZipCodeViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x400l;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Runs in two phases. First it reads model fields and derives values, setting extra high bits
     * in a local copy of the flags to record which branch each check took. Then it applies results
     * to widgets, and each apply block is guarded by the same mask as the block that computed its
     * value.
     */
    @Override
    protected void executeBindings() {
        // The flags are taken and cleared under the lock, so a field change that arrives during
        // this pass sets new bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals start at false, 0 or null. Blocks whose bits are clear leave them unset,
        // and because the matching apply blocks use the same masks, an unset default never reaches
        // a widget.
        boolean showMedicalGroupValue = false;
        int zipCodeVisibility = 0;
        ObservableBoolean showMedicalGroupField = null;
        LocationType locationTypeValue = null;
        boolean currentOrAddressReady = false;
        ObservableField<ProviderType> providerTypeField = null;
        boolean zipCodeSelectedAndSet = false;
        int currentLocationVisibility = 0;
        int myAddressVisibility = 0;
        boolean addressSelectedAndSet = false;
        View.OnClickListener planClick = null;
        Drawable urgentcareBackground = null;
        String currentLocationValue = null;
        boolean addressReady = false;
        boolean myAddressNotNull = false;
        ObservableBoolean pcpField = null;
        boolean zipCodeNotNull = false;
        Drawable doctorBackground = null;
        boolean currentLocationNotEmpty = false;
        boolean myAddressNotEmpty = false;
        boolean zipCodeEmpty = false;
        boolean zipCodeNotEmpty = false;
        Drawable tagCurrentLocationBackground = null;
        Drawable tagZipCodeBackground = null;
        Drawable hospitalBackground = null;
        boolean isCurrentLocation = false;
        ObservableBoolean showLogOffField = null;
        View.OnClickListener medicalGroupClick = null;
        View.OnClickListener logOutClick = null;
        ObservableField<String> planNameField = null;
        FormViewModel viewModel = mViewModel;
        ObservableField<String> myAddressField = null;
        boolean isAddress = false;
        String zipCodeValue = null;
        ObservableField<String> keywordField = null;
        boolean zipCodeReady = false;
        ObservableField<String> medicalGroupField = null;
        ObservableField<String> currentLocationField = null;
        boolean currentLocationEmpty = false;
        boolean pcpValue = false;
        String keywordValue = null;
        boolean currentLocationNotNull = false;
        boolean locationReady = false;
        int checkBoxVisibility = 0;
        String medicalGroupValue = null;
        int activityBarVisibility = 0;
        View.OnClickListener searchClick = null;
        boolean currentLocationSelectedAndSet = false;
        ObservableField<LocationType> locationTypeField = null;
        ProviderType providerTypeValue = null;
        boolean showLogOffValue = false;
        boolean myAddressEmpty = false;
        int medicalGroupVisibility = 0;
        boolean currentLocationReady = false;
        Drawable tagMyAddressBackground = null;
        String myAddressValue = null;
        String planNameValue = null;
        ObservableField<String> zipCodeField = null;
        boolean isZipCode = false;

        // 0x1fff covers all raw input bits: the eleven field slots, the view-model bit and the
        // invalidate-all bit. Higher bits only appear once they are set inside this method.
        if ((dirtyFlags & 0x1fffl) != 0) {
            // Every field is read in the same three steps: fetch it from the model, call
            // updateRegistration with its slot so future changes report back, which also drops the
            // registration when the field is null, and then read the value. For example,
            // showMedicalGroup being true gives VISIBLE for three views.
            if ((dirtyFlags & 0x1801l) != 0) {
                if (viewModel != null) {
                    showMedicalGroupField = viewModel.showMedicalGroup;
                }
                updateRegistration(0, showMedicalGroupField);
                if (showMedicalGroupField != null) {
                    showMedicalGroupValue = showMedicalGroupField.get();
                }
                if ((dirtyFlags & 0x1801l) != 0) {
                    if (showMedicalGroupValue) {
                        dirtyFlags |= 0x1000000000000l;
                    } else {
                        dirtyFlags |= 0x800000000000l;
                    }
                }
                medicalGroupVisibility = showMedicalGroupValue ? View.VISIBLE : View.GONE;
            }
            // The provider type is compared by identity with each enum constant. A null type
            // matches none of them, so all three buttons keep plain backgrounds and the check box
            // is GONE.
            if ((dirtyFlags & 0x1802l) != 0) {
                if (viewModel != null) {
                    providerTypeField = viewModel.providerType;
                }
                updateRegistration(1, providerTypeField);
                if (providerTypeField != null) {
                    providerTypeValue = providerTypeField.get();
                }
                boolean isUrgentcare = providerTypeValue == ProviderType.URGENTCARE;
                boolean isHospital = providerTypeValue == ProviderType.HOSPITAL;
                boolean isDoctor = providerTypeValue == ProviderType.DOCTOR;
                if ((dirtyFlags & 0x1802l) != 0) {
                    if (isUrgentcare) {
                        dirtyFlags |= 0x4000000l;
                    } else {
                        dirtyFlags |= 0x2000000l;
                    }
                }
                if ((dirtyFlags & 0x1802l) != 0) {
                    if (isHospital) {
                        dirtyFlags |= 0x1000000000l;
                    } else {
                        dirtyFlags |= 0x800000000l;
                    }
                }
                if ((dirtyFlags & 0x1802l) != 0) {
                    if (isDoctor) {
                        dirtyFlags |= 0x40000000l;
                        dirtyFlags |= 0x40000000000l;
                    } else {
                        dirtyFlags |= 0x20000000l;
                        dirtyFlags |= 0x20000000000l;
                    }
                }
                // Only the selected type gets a pressed drawable. For example, URGENTCARE gives
                // urgentcareButton pressed_iphone_tab_background, while doctorButton and
                // hospitalButton keep iphone_tab_left_background and iphone_tab_right_background.
                urgentcareBackground = isUrgentcare
                        ? DynamicUtil.getDrawableFromResource(urgentcareButton, R.drawable.pressed_iphone_tab_background)
                        : DynamicUtil.getDrawableFromResource(urgentcareButton, R.drawable.iphone_tab_background);
                hospitalBackground = isHospital
                        ? DynamicUtil.getDrawableFromResource(hospitalButton, R.drawable.pressed_iphone_tab_right_background)
                        : DynamicUtil.getDrawableFromResource(hospitalButton, R.drawable.iphone_tab_right_background);
                doctorBackground = isDoctor
                        ? DynamicUtil.getDrawableFromResource(doctorButton, R.drawable.pressed_iphone_tab_left_background)
                        : DynamicUtil.getDrawableFromResource(doctorButton, R.drawable.iphone_tab_left_background);
                // the PCP check box is only shown for doctor searches
                checkBoxVisibility = isDoctor ? View.VISIBLE : View.GONE;
            }
            // The four method listeners are only refreshed when the model itself changes or
            // everything is invalidated. With a null model they stay null, so the apply block
            // removes the click listeners from the four views.
            if ((dirtyFlags & 0x1800l) != 0 && viewModel != null) {
                // read viewModel::onPlanClick
                planClickImpl = (planClickImpl == null) ? new OnClickListenerImpl() : planClickImpl;
                // setValue re-points the existing holder and returns that same object, so the
                // view's listener instance does not change from one pass to the next.
                planClick = planClickImpl.setValue(viewModel);
                // read viewModel::onMedicalGroupClick
                medicalGroupClickImpl = (medicalGroupClickImpl == null) ? new OnClickListenerImpl1() : medicalGroupClickImpl;
                medicalGroupClick = medicalGroupClickImpl.setValue(viewModel);
                // read viewModel::onLogOutClick
                logOutClickImpl = (logOutClickImpl == null) ? new OnClickListenerImpl2() : logOutClickImpl;
                logOutClick = logOutClickImpl.setValue(viewModel);
                // read viewModel::onSearchClick
                searchClickImpl = (searchClickImpl == null) ? new OnClickListenerImpl3() : searchClickImpl;
                searchClick = searchClickImpl.setValue(viewModel);
            }
            // pcp is registered in slot 2. Its value is used only by the setChecked apply block.
            if ((dirtyFlags & 0x1804l) != 0) {
                if (viewModel != null) {
                    pcpField = viewModel.pcp;
                }
                updateRegistration(2, pcpField);
                if (pcpField != null) {
                    pcpValue = pcpField.get();
                }
            }
            // showLogOff is registered in slot 3. Its value decides whether activityBar is shown
            // or hidden.
            if ((dirtyFlags & 0x1808l) != 0) {
                if (viewModel != null) {
                    showLogOffField = viewModel.showLogOff;
                }
                updateRegistration(3, showLogOffField);
                if (showLogOffField != null) {
                    showLogOffValue = showLogOffField.get();
                }
                if ((dirtyFlags & 0x1808l) != 0) {
                    if (showLogOffValue) {
                        dirtyFlags |= 0x100000000000l;
                    } else {
                        dirtyFlags |= 0x80000000000l;
                    }
                }
                activityBarVisibility = showLogOffValue ? View.VISIBLE : View.GONE;
            }
            // planName is registered in slot 4 and goes directly into planType's text.
            if ((dirtyFlags & 0x1810l) != 0) {
                if (viewModel != null) {
                    planNameField = viewModel.planName;
                }
                updateRegistration(4, planNameField);
                if (planNameField != null) {
                    planNameValue = planNameField.get();
                }
            }
            if ((dirtyFlags & 0x1820l) != 0) {
                if (viewModel != null) {
                    myAddressField = viewModel.myAddress;
                }
                updateRegistration(5, myAddressField);
                if (myAddressField != null) {
                    myAddressValue = myAddressField.get();
                }
            }
            if ((dirtyFlags & 0x1840l) != 0) {
                if (viewModel != null) {
                    keywordField = viewModel.keyword;
                }
                updateRegistration(6, keywordField);
                if (keywordField != null) {
                    keywordValue = keywordField.get();
                }
            }
            if ((dirtyFlags & 0x1880l) != 0) {
                if (viewModel != null) {
                    medicalGroupField = viewModel.medicalGroup;
                }
                updateRegistration(7, medicalGroupField);
                if (medicalGroupField != null) {
                    medicalGroupValue = medicalGroupField.get();
                }
            }
            // currentLocation is registered in slot 8. This read covers only the text shown in the
            // currentLocation field.
            if ((dirtyFlags & 0x1900l) != 0) {
                if (viewModel != null) {
                    currentLocationField = viewModel.currentLocation;
                }
                updateRegistration(8, currentLocationField);
                if (currentLocationField != null) {
                    currentLocationValue = currentLocationField.get();
                }
            }
            // The wider mask 0x1f20 is used, not 0x1a00, because the type is needed both for the
            // tab visuals and for the plan enable check. That check must run again whenever any of
            // the three location texts (0x100, 0x20, 0x400) changes.
            if ((dirtyFlags & 0x1f20l) != 0) {
                if (viewModel != null) {
                    locationTypeField = viewModel.locationType;
                }
                updateRegistration(9, locationTypeField);
                if (locationTypeField != null) {
                    locationTypeValue = locationTypeField.get();
                }
                isCurrentLocation = locationTypeValue == LocationType.CURRENT_LOCATION;
                if ((dirtyFlags & 0x1a00l) != 0) {
                    if (isCurrentLocation) {
                        dirtyFlags |= 0x100000l;
                        dirtyFlags |= 0x100000000l;
                    } else {
                        dirtyFlags |= 0x80000l;
                        dirtyFlags |= 0x80000000l;
                    }
                }
                if ((dirtyFlags & 0x1f20l) != 0) {
                    if (isCurrentLocation) {
                        // Bit 0x400000000000 marks that the current location type is selected. It
                        // gates the later null check on the current location text.
                        dirtyFlags |= 0x400000000000l;
                    } else {
                        dirtyFlags |= 0x200000000000l;
                    }
                }
                // Visibility and tab backgrounds change only when the type, the model or
                // everything is dirty (0x1a00), not when only a location text was edited.
                if ((dirtyFlags & 0x1a00l) != 0) {
                    currentLocationVisibility = isCurrentLocation ? View.VISIBLE : View.GONE;
                    tagCurrentLocationBackground = isCurrentLocation
                            ? DynamicUtil.getDrawableFromResource(tagCurrentLocation, R.drawable.pressed_iphone_tab_left_background)
                            : DynamicUtil.getDrawableFromResource(tagCurrentLocation, R.drawable.iphone_tab_left_background);
                }
                // isAddress and isZipCode are worked out here only for the tab visuals. The
                // readiness check further down computes them again under its own bits when it
                // needs them.
                if ((dirtyFlags & 0x1a00l) != 0) {
                    isAddress = locationTypeValue == LocationType.ADDRESS;
                    isZipCode = locationTypeValue == LocationType.ZIPCODE;
                    if ((dirtyFlags & 0x1a00l) != 0) {
                        if (isAddress) {
                            dirtyFlags |= 0x400000l;
                            dirtyFlags |= 0x10000000000000l;
                        } else {
                            dirtyFlags |= 0x200000l;
                            dirtyFlags |= 0x8000000000000l;
                        }
                    }
                    if ((dirtyFlags & 0x8000l) != 0) {
                        if (isAddress) {
                            dirtyFlags |= 0x1000000l;
                        } else {
                            dirtyFlags |= 0x800000l;
                        }
                    }
                    if ((dirtyFlags & 0x1a00l) != 0) {
                        if (isZipCode) {
                            dirtyFlags |= 0x4000l;
                            dirtyFlags |= 0x400000000l;
                        } else {
                            dirtyFlags |= 0x2000l;
                            dirtyFlags |= 0x200000000l;
                        }
                    }
                    if ((dirtyFlags & 0x8000000000l) != 0) {
                        if (isZipCode) {
                            dirtyFlags |= 0x40000l;
                        } else {
                            dirtyFlags |= 0x20000l;
                        }
                    }
                    // For example, the ZIPCODE type shows only the zipCode field and gives
                    // tagZipCode the pressed right-hand background. tagCurrentLocation and
                    // tagMyAddress keep their plain drawables.
                    myAddressVisibility = isAddress ? View.VISIBLE : View.GONE;
                    tagMyAddressBackground = isAddress
                            ? DynamicUtil.getDrawableFromResource(tagMyAddress, R.drawable.pressed_iphone_tab_background)
                            : DynamicUtil.getDrawableFromResource(tagMyAddress, R.drawable.iphone_tab_background);
                    zipCodeVisibility = isZipCode ? View.VISIBLE : View.GONE;
                    tagZipCodeBackground = isZipCode
                            ? DynamicUtil.getDrawableFromResource(tagZipCode, R.drawable.pressed_iphone_tab_right_background)
                            : DynamicUtil.getDrawableFromResource(tagZipCode, R.drawable.iphone_tab_right_background);
                }
            }
            // zipCode is registered in slot 10, and this read feeds the zipCode text.
            if ((dirtyFlags & 0x1c00l) != 0) {
                if (viewModel != null) {
                    zipCodeField = viewModel.zipCode;
                }
                updateRegistration(10, zipCodeField);
                if (zipCodeField != null) {
                    zipCodeValue = zipCodeField.get();
                }
            }
        }

        // The plan selector is enabled only once the selected location type has a non-empty value.
        if ((dirtyFlags & 0x400000000000l) != 0) {
            // The text is read and registered again because the earlier read ran only under
            // 0x1900. Here it is needed whenever the type is CURRENT_LOCATION, even if only the
            // zip code changed.
            if (viewModel != null) {
                currentLocationField = viewModel.currentLocation;
            }
            updateRegistration(8, currentLocationField);
            if (currentLocationField != null) {
                currentLocationValue = currentLocationField.get();
            }
            currentLocationNotNull = currentLocationValue != null;
        }
        if ((dirtyFlags & 0x1f20l) != 0) {
            // This is true only when the type is CURRENT_LOCATION and the text is non-null. The
            // result is recorded as bit 0x4000000000000 (true) or 0x2000000000000 (false).
            currentLocationSelectedAndSet = isCurrentLocation ? currentLocationNotNull : false;
            if ((dirtyFlags & 0x1f20l) != 0) {
                if (currentLocationSelectedAndSet) {
                    dirtyFlags |= 0x4000000000000l;
                } else {
                    dirtyFlags |= 0x2000000000000l;
                }
            }
        }
        if ((dirtyFlags & 0x4000000000000l) != 0) {
            if (viewModel != null) {
                currentLocationField = viewModel.currentLocation;
            }
            updateRegistration(8, currentLocationField);
            if (currentLocationField != null) {
                currentLocationValue = currentLocationField.get();
            }
            // isEmpty is only called on a non-null string. For null, the empty flag stays false,
            // but this step is only reached when the selected-and-set check already found the text
            // non-null.
            if (currentLocationValue != null) {
                currentLocationEmpty = currentLocationValue.isEmpty();
            }
            currentLocationNotEmpty = !currentLocationEmpty;
        }
        if ((dirtyFlags & 0x1f20l) != 0) {
            // If currentLocationReady is false, bit 0x8000 is set, which opens the address step.
            // If it is true, the address and zip code fields are not read for this check at all.
            currentLocationReady = currentLocationSelectedAndSet ? currentLocationNotEmpty : false;
            if ((dirtyFlags & 0x1f20l) != 0) {
                if (currentLocationReady) {
                    dirtyFlags |= 0x10000l;
                } else {
                    dirtyFlags |= 0x8000l;
                }
            }
        }
        if ((dirtyFlags & 0x8000l) != 0) {
            // This is the address step, entered only when the current location did not count as
            // ready. It works out the type check needed by the steps that follow.
            isAddress = locationTypeValue == LocationType.ADDRESS;
            if ((dirtyFlags & 0x1a00l) != 0) {
                if (isAddress) {
                    dirtyFlags |= 0x400000l;
                    dirtyFlags |= 0x10000000000000l;
                } else {
                    dirtyFlags |= 0x200000l;
                    dirtyFlags |= 0x8000000000000l;
                }
            }
            if ((dirtyFlags & 0x8000l) != 0) {
                if (isAddress) {
                    dirtyFlags |= 0x1000000l;
                } else {
                    dirtyFlags |= 0x800000l;
                }
            }
        }
        // myAddress is read and re-registered in slot 5 for the same reason as the current
        // location text: the readiness check needs it even when only another input changed.
        if ((dirtyFlags & 0x1000000l) != 0) {
            if (viewModel != null) {
                myAddressField = viewModel.myAddress;
            }
            updateRegistration(5, myAddressField);
            if (myAddressField != null) {
                myAddressValue = myAddressField.get();
            }
            myAddressNotNull = myAddressValue != null;
        }
        if ((dirtyFlags & 0x8000l) != 0) {
            // addressSelectedAndSet is true only when the type is ADDRESS and the text is
            // non-null. Only a true result sets 0x10000000, which leads to the emptiness check.
            addressSelectedAndSet = isAddress ? myAddressNotNull : false;
            if ((dirtyFlags & 0x8000l) != 0) {
                if (addressSelectedAndSet) {
                    dirtyFlags |= 0x10000000l;
                } else {
                    dirtyFlags |= 0x8000000l;
                }
            }
        }
        if ((dirtyFlags & 0x10000000l) != 0) {
            if (viewModel != null) {
                myAddressField = viewModel.myAddress;
            }
            updateRegistration(5, myAddressField);
            if (myAddressField != null) {
                myAddressValue = myAddressField.get();
            }
            if (myAddressValue != null) {
                myAddressEmpty = myAddressValue.isEmpty();
            }
            myAddressNotEmpty = !myAddressEmpty;
        }
        if ((dirtyFlags & 0x8000l) != 0) {
            // For example, ADDRESS with the text "Elm" makes this step true, while ADDRESS with ""
            // makes it false.
            addressReady = addressSelectedAndSet ? myAddressNotEmpty : false;
        }
        if ((dirtyFlags & 0x1f20l) != 0) {
            // A ready current location or address counts straight away. Otherwise bit 0x8000000000
            // is set, which opens the zip code step.
            currentOrAddressReady = currentLocationReady ? true : addressReady;
            if ((dirtyFlags & 0x1f20l) != 0) {
                if (currentOrAddressReady) {
                    dirtyFlags |= 0x10000000000l;
                } else {
                    dirtyFlags |= 0x8000000000l;
                }
            }
        }
        if ((dirtyFlags & 0x8000000000l) != 0) {
            // This is the zip code step, the last fallback. Its type check decides whether the zip
            // code text is read at all.
            isZipCode = locationTypeValue == LocationType.ZIPCODE;
            if ((dirtyFlags & 0x1a00l) != 0) {
                if (isZipCode) {
                    dirtyFlags |= 0x4000l;
                    dirtyFlags |= 0x400000000l;
                } else {
                    dirtyFlags |= 0x2000l;
                    dirtyFlags |= 0x200000000l;
                }
            }
            if ((dirtyFlags & 0x8000000000l) != 0) {
                if (isZipCode) {
                    dirtyFlags |= 0x40000l;
                } else {
                    dirtyFlags |= 0x20000l;
                }
            }
        }
        // zipCode is read and re-registered in slot 10 so that the readiness check sees its
        // current value.
        if ((dirtyFlags & 0x40000l) != 0) {
            if (viewModel != null) {
                zipCodeField = viewModel.zipCode;
            }
            updateRegistration(10, zipCodeField);
            if (zipCodeField != null) {
                zipCodeValue = zipCodeField.get();
            }
            zipCodeNotNull = zipCodeValue != null;
        }
        if ((dirtyFlags & 0x8000000000l) != 0) {
            // This is true only when the type is ZIPCODE and the text is non-null. A true result
            // sets 0x4000000000, which leads to the emptiness check.
            zipCodeSelectedAndSet = isZipCode ? zipCodeNotNull : false;
            if ((dirtyFlags & 0x8000000000l) != 0) {
                if (zipCodeSelectedAndSet) {
                    dirtyFlags |= 0x4000000000l;
                } else {
                    dirtyFlags |= 0x2000000000l;
                }
            }
        }
        if ((dirtyFlags & 0x4000000000l) != 0) {
            if (viewModel != null) {
                zipCodeField = viewModel.zipCode;
            }
            updateRegistration(10, zipCodeField);
            if (zipCodeField != null) {
                zipCodeValue = zipCodeField.get();
            }
            if (zipCodeValue != null) {
                zipCodeEmpty = zipCodeValue.isEmpty();
            }
            zipCodeNotEmpty = !zipCodeEmpty;
        }
        if ((dirtyFlags & 0x8000000000l) != 0) {
            // zipCodeReady needs the ZIPCODE type together with a non-null, non-empty zip code.
            zipCodeReady = zipCodeSelectedAndSet ? zipCodeNotEmpty : false;
        }
        if ((dirtyFlags & 0x1f20l) != 0) {
            // Traced for ADDRESS with "": the current location is not selected, the address is
            // non-null but empty, so addressReady is false. The zip code step then finds a type
            // that is not ZIPCODE, so locationReady is false and planType is disabled. A null type
            // also leaves every step false.
            locationReady = currentOrAddressReady ? true : zipCodeReady;
        }

        // From here on, results are pushed to widgets, each under the same mask that computed
        // them.
        if ((dirtyFlags & 0x1808l) != 0) {
            this.activityBar.setVisibility(activityBarVisibility);
        }
        // When the model is null these listeners are null, which removes the four click listeners.
        if ((dirtyFlags & 0x1800l) != 0) {
            this.activityButton.setOnClickListener(logOutClick);
            this.medicalGroups.setOnClickListener(medicalGroupClick);
            this.planType.setOnClickListener(planClick);
            this.providerSearchSearchButton.setOnClickListener(searchClick);
        }
        // The provider buttons and the check box visibility are updated together because they all
        // come from the same provider type.
        if ((dirtyFlags & 0x1802l) != 0) {
            this.checkBox.setVisibility(checkBoxVisibility);
            ViewBindingAdapter.setBackground(this.doctorButton, doctorBackground);
            ViewBindingAdapter.setBackground(this.hospitalButton, hospitalBackground);
            ViewBindingAdapter.setBackground(this.urgentcareButton, urgentcareBackground);
        }
        if ((dirtyFlags & 0x1804l) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, pcpValue);
        }
        // These listeners read mViewModel only when they fire, so they only need wiring on a full
        // invalidation. setTextWatcher is given only the after-change listener, which calls the
        // matching inverse listener on each edit.
        if ((dirtyFlags & 0x1000l) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.checkBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkBoxandroidCheckedAttrChanged);
            this.doctorButton.setOnClickListener(mCallback4);
            this.hospitalButton.setOnClickListener(mCallback6);
            TextViewBindingAdapter.setTextWatcher(this.keywordEdit, null, null, null, keywordEditandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.myAddress, null, null, null, myAddressandroidTextAttrChanged);
            this.tagCurrentLocation.setOnClickListener(mCallback1);
            this.tagMyAddress.setOnClickListener(mCallback2);
            this.tagZipCode.setOnClickListener(mCallback3);
            this.urgentcareButton.setOnClickListener(mCallback5);
            TextViewBindingAdapter.setTextWatcher(this.zipCode, null, null, null, zipCodeandroidTextAttrChanged);
        }
        // currentLocation's text is set only from the model; nothing copies it back.
        if ((dirtyFlags & 0x1900l) != 0) {
            TextViewBindingAdapter.setText(this.currentLocation, currentLocationValue);
        }
        // Each location field's visibility and its tab's background change together, so exactly
        // one tab looks pressed when the type is set and none looks pressed when it is null.
        if ((dirtyFlags & 0x1a00l) != 0) {
            this.currentLocation.setVisibility(currentLocationVisibility);
            this.myAddress.setVisibility(myAddressVisibility);
            ViewBindingAdapter.setBackground(this.tagCurrentLocation, tagCurrentLocationBackground);
            ViewBindingAdapter.setBackground(this.tagMyAddress, tagMyAddressBackground);
            ViewBindingAdapter.setBackground(this.tagZipCode, tagZipCodeBackground);
            this.zipCode.setVisibility(zipCodeVisibility);
        }
        if ((dirtyFlags & 0x1840l) != 0) {
            TextViewBindingAdapter.setText(this.keywordEdit, keywordValue);
        }
        // One visibility value is shared by medicalGroups and its two companion text views.
        if ((dirtyFlags & 0x1801l) != 0) {
            this.medicalGroups.setVisibility(medicalGroupVisibility);
            this.textView.setVisibility(medicalGroupVisibility);
            this.textView9.setVisibility(medicalGroupVisibility);
        }
        if ((dirtyFlags & 0x1880l) != 0) {
            TextViewBindingAdapter.setText(this.medicalGroups, medicalGroupValue);
        }
        if ((dirtyFlags & 0x1820l) != 0) {
            TextViewBindingAdapter.setText(this.myAddress, myAddressValue);
        }
        if ((dirtyFlags & 0x1810l) != 0) {
            TextViewBindingAdapter.setText(this.planType, planNameValue);
        }
        // planType's enabled state follows locationReady, which is recomputed whenever the type,
        // the model or any of the three location texts changes.
        if ((dirtyFlags & 0x1f20l) != 0) {
            this.planType.setEnabled(locationReady);
        }
        if ((dirtyFlags & 0x1c00l) != 0) {
            TextViewBindingAdapter.setText(this.zipCode, zipCodeValue);
        }
    }
    /**
     * sourceId is the number each mCallback was created with. mViewModel is read at tap time, so
     * after setViewModel taps reach the new model without rewiring. A null model or an unknown id
     * leaves the tap with no effect.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Id 1 belongs to tagCurrentLocation and selects CURRENT_LOCATION.
            case 1: {
                // viewModel
                com.drarivo.hncom.providersearch.viewmodel.FormViewModel viewModel = mViewModel;
                // viewModel != null
                if (viewModel != null) {
                    viewModel.onLocationTypeClicked(LocationType.CURRENT_LOCATION);
                }
                break;
            }
            // Id 2 belongs to tagMyAddress and selects ADDRESS.
            case 2: {
                // viewModel
                com.drarivo.hncom.providersearch.viewmodel.FormViewModel viewModel = mViewModel;
                // viewModel != null
                if (viewModel != null) {
                    viewModel.onLocationTypeClicked(LocationType.ADDRESS);
                }
                break;
            }
            // Id 3 belongs to tagZipCode and selects ZIPCODE.
            case 3: {
                // viewModel
                com.drarivo.hncom.providersearch.viewmodel.FormViewModel viewModel = mViewModel;
                // viewModel != null
                if (viewModel != null) {
                    viewModel.onLocationTypeClicked(LocationType.ZIPCODE);
                }
                break;
            }
            // Id 4 belongs to doctorButton. Choosing DOCTOR is what makes the pcp check box
            // visible on the next pass.
            case 4: {
                // viewModel
                com.drarivo.hncom.providersearch.viewmodel.FormViewModel viewModel = mViewModel;
                // viewModel != null
                if (viewModel != null) {
                    viewModel.onProviderTypeClicked(ProviderType.DOCTOR);
                }
                break;
            }
            // Id 5 belongs to urgentcareButton and selects URGENTCARE.
            case 5: {
                // viewModel
                com.drarivo.hncom.providersearch.viewmodel.FormViewModel viewModel = mViewModel;
                // viewModel != null
                if (viewModel != null) {
                    viewModel.onProviderTypeClicked(ProviderType.URGENTCARE);
                }
                break;
            }
            // Id 6 belongs to hospitalButton and selects HOSPITAL.
            case 6: {
                // viewModel
                com.drarivo.hncom.providersearch.viewmodel.FormViewModel viewModel = mViewModel;
                // viewModel != null
                if (viewModel != null) {
                    viewModel.onProviderTypeClicked(ProviderType.HOSPITAL);
                }
                break;
            }
        }
    }
    /**
     * Holds the current model and forwards a tap to its onPlanClick. setValue returns null for a
     * null model, so executeBindings only hands this holder to a view while it points at a model.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private FormViewModel value;
        public OnClickListenerImpl setValue(FormViewModel value) {
            this.value = value;
            return value == null ? null : this;
                    }
        @Override
        public void onClick(android.view.View arg0) { 
            this.value.onPlanClick(arg0); 
        }
    }
    /**
     * Works the same way as the plan holder but forwards to onMedicalGroupClick. It is set on the
     * medicalGroups text view.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private FormViewModel value;
        public OnClickListenerImpl1 setValue(FormViewModel value) {
            this.value = value;
            return value == null ? null : this;
                    }
        @Override
        public void onClick(android.view.View arg0) { 
            this.value.onMedicalGroupClick(arg0); 
        }
    }
    /**
     * Works the same way but forwards to onLogOutClick. It is set on activityButton inside
     * activityBar.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private FormViewModel value;
        public OnClickListenerImpl2 setValue(FormViewModel value) {
            this.value = value;
            return value == null ? null : this;
                    }
        @Override
        public void onClick(android.view.View arg0) { 
            this.value.onLogOutClick(arg0); 
        }
    }
    /**
     * Works the same way but forwards to onSearchClick. It is set on providerSearchSearchButton.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private FormViewModel value;
        public OnClickListenerImpl3 setValue(FormViewModel value) {
            this.value = value;
            return value == null ? null : this;
                    }
        @Override
        public void onClick(android.view.View arg0) { 
            this.value.onSearchClick(arg0); 
        }
    }
        /**
         * Uses the default binding component and otherwise behaves like the four-argument
         * overload.
         */
        public static ProviderSearchBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
            return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
        }
        /**
         * Inflates R.layout.provider_search under root. attachToRoot has the usual LayoutInflater
         * meaning, and the result is cast to this binding type.
         */
        public static ProviderSearchBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
            return (ProviderSearchBinding)android.databinding.DataBindingUtil.<ProviderSearchBinding>inflate(inflater, com.drarivo.hncom.R.layout.provider_search, root, attachToRoot, bindingComponent);
        }
        public static ProviderSearchBinding inflate(android.view.LayoutInflater inflater) {
            return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
        }
        /**
         * Inflates with no parent and no attachment, then goes through bind, so the root tag check
         * below still applies.
         */
        public static ProviderSearchBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
            return bind(inflater.inflate(com.drarivo.hncom.R.layout.provider_search, null, false), bindingComponent);
        }
        public static ProviderSearchBinding bind(android.view.View view) {
            return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
        }
        public static ProviderSearchBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
            // Accepts only a root whose tag equals "layout/provider_search_0". A view inflated
            // from another layout fails this check and causes a RuntimeException that includes the
            // tag it found.
            if (!"layout/provider_search_0".equals(view.getTag())) {
                throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
            }
            return new ProviderSearchBinding(bindingComponent, view);
        }
}
