/*
 * Keeps the views of the route layout in step with a MapViewModel and sends filter-text edits back
 * to it. Changes are tracked as bits in mDirtyFlags: 0x1 showFilterEdit, 0x2 showFilter, 0x4
 * clearableKeywordFilterText, 0x8 keywordFilterText, 0x10 the view model reference, and 0x20 a
 * full rebind. setViewModel, invalidateAll and the observable change callbacks set these bits and
 * request a rebind. executeBindings then takes and clears the bits under a lock, reads the needed
 * values, and pushes them only to the views whose inputs changed. The static inflate and bind
 * methods create instances, and bind accepts only a view carrying the route layout's root tag.
 */
package com.drarivo.hncom.databinding;

import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drarivo.hncom.BR;
import com.drarivo.hncom.R;
import com.drarivo.hncom.providersearch.viewmodel.MapViewModel;

/**
 * Holds one reference per view of the route layout, each taken from a fixed slot of the array that
 * mapBindings returns, plus the current view model and the pending change bits.
 */
public class RouteBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final Button button4;
    @NonNull
    public final ImageView chevron;
    @NonNull
    public final ImageView clearFilterButton;
    @NonNull
    public final Button filterButton;
    @NonNull
    public final EditText filterEdit;
    @NonNull
    public final RelativeLayout filterTextSection;
    @NonNull
    public final TextView keywordFilterText;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    public final Button redoSearchButton;
    @NonNull
    public final RelativeLayout relativeLayout2;
    /**
     * Reads the current text of filterEdit and stores it into viewModel.keywordFilterText. If the
     * view model or that field is null, the edit is dropped and nothing is written.
     */
    private android.databinding.InverseBindingListener filterEditAndroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.keywordFilterText.get()
            //         is viewModel.keywordFilterText.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(filterEdit);
            // viewModel.keywordFilterText
            android.databinding.ObservableField<java.lang.String> viewModelKeywordFilterText = null;
            // viewModel
            com.drarivo.hncom.providersearch.viewmodel.MapViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.keywordFilterText != null
            boolean viewModelKeywordFilterTextJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelKeywordFilterText = viewModel.keywordFilterText;

                viewModelKeywordFilterTextJavaLangObjectNull = (viewModelKeywordFilterText) != (null);
                if (viewModelKeywordFilterTextJavaLangObjectNull) {




                    viewModelKeywordFilterText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Click wrappers are created on first use and then reused, with setValue pointing them at the
     * current view model.
     */
    private RouteBinding.OnClickListenerImpl mAndroidViewViewOnCl;
    private RouteBinding.OnClickListenerImpl1 mAndroidViewViewOnCl1;
    private RouteBinding.OnClickListenerImpl2 mAndroidViewViewOnCl2;
    // variables
    @Nullable
    private MapViewModel mViewModel;
    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces this with 0x20
     * before any bind runs.
     */
    private long mDirtyFlags = -1;

    static {
        // Binding slots 8 and 9 are the two views looked up by id; slots 0 to 7 are matched
        // through tags in the layout.
        sViewsWithIds.put(R.id.relativeLayout2, 8);
        sViewsWithIds.put(R.id.redo_search_button, 9);
    }

    public RouteBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 passed to the base class is the number of observable slots this binding watches,
        // numbered 0 to 3 in onFieldChange and updateRegistration.
        super(bindingComponent, root, 4);
        // Ten slots are filled. Index 0 is the root ConstraintLayout, 1 to 7 are tagged views and
        // 8 to 9 are views found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.button4 = ((Button) bindings[7]);
        // Clearing the tag removes the binding marker used to find the view, leaving the tag free
        // for other uses.
        this.button4.setTag(null);
        this.chevron = ((ImageView) bindings[4]);
        this.chevron.setTag(null);
        this.clearFilterButton = ((ImageView) bindings[3]);
        this.clearFilterButton.setTag(null);
        this.filterButton = ((Button) bindings[5]);
        this.filterButton.setTag(null);
        this.filterEdit = ((EditText) bindings[6]);
        this.filterEdit.setTag(null);
        this.filterTextSection = ((RelativeLayout) bindings[1]);
        this.filterTextSection.setTag(null);
        this.keywordFilterText = ((TextView) bindings[2]);
        this.keywordFilterText.setTag(null);
        this.mboundView0 = ((ConstraintLayout) bindings[0]);
        this.redoSearchButton = ((Button) bindings[9]);
        this.relativeLayout2 = ((RelativeLayout) bindings[8]);
        // setRootTag links this binding to the root view. invalidateAll then schedules the first
        // full bind, so the views get their initial state.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value is assigned rather than ORed. This is harmless because every mask tested
            // in executeBindings contains 0x20, so a full rebind runs every branch anyway.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including one still waiting for a scheduled rebind, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Variable id 1 is the view model. Any other id returns false, so a caller can tell
            // that the variable does not belong to this layout.
            case 1:
                setViewModel((com.drarivo.hncom.providersearch.viewmodel.MapViewModel) variable);
                break;

            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable MapViewModel ViewModel) {
        // The reference is stored before taking the lock. Bit 0x10 then makes the next bind rewire
        // the click listeners and re-register all four observables on the new model.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers of this binding that its view model property changed, then schedules
        // executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public MapViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by observable slot: 0 showFilterEdit, 1 showFilter, 2
        // clearableKeywordFilterText, 3 keywordFilterText. Unknown slots return false, so they do
        // not count as a change.
        switch (localFieldId) {
            case 0:
                return onChangeShowFilterEd((android.databinding.ObservableBoolean) object, fieldId);
            case 1:
                return onChangeShowFilterVi((android.databinding.ObservableBoolean) object, fieldId);
            case 2:
                return onChangeClearableKey((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3:
                return onChangeKeywordFilte((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeShowFilterEd(android.databinding.ObservableBoolean ShowFilterEditViewModel, int fieldId) {
        switch (fieldId) {
            // Only the whole-object change id counts. An observable's set notifies with it, and
            // any other field id is ignored and returns false.
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeShowFilterVi(android.databinding.ObservableBoolean ShowFilterViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeClearableKey(android.databinding.ObservableField<java.lang.String> ClearableKeywordFilterTextViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeKeywordFilte(android.databinding.ObservableField<java.lang.String> KeywordFilterTextViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying the bits and zeroing them inside one lock means a change arriving during this
        // bind sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelShowFilterGet = false;
        android.databinding.ObservableBoolean viewModelShowFilter = null;
        java.lang.String viewModelClearableKeywordFilterTextGet = null;
        int viewModelShowFilterVisibility = 0;
        java.lang.String viewModelKeywordFilterTextGet = null;
        android.view.View.OnClickListener viewModelOpenCloseFilterEditClick = null;
        android.graphics.drawable.Drawable chevronBackground = null;
        int viewModelShowFilterEditVisibility = 0;
        android.view.View.OnClickListener viewModelApplyClick = null;
        boolean viewModelShowFilterEditGet = false;
        android.databinding.ObservableField<java.lang.String> clearableKeywordFilterText = null;
        android.view.View.OnClickListener viewModelClearFilterClick = null;
        com.drarivo.hncom.providersearch.viewmodel.MapViewModel viewModel = mViewModel;
        android.databinding.ObservableBoolean viewModelShowFilterEdit = null;
        android.databinding.ObservableField<java.lang.String> viewModelKeywordFilterText = null;
        // 0x3f covers all six tracked bits. With none set, nothing is read, and every view update
        // below is skipped as well.
        if ((dirtyFlags & 0x3fL) != 0) {

            // Listeners are rebuilt only on a model change or a full rebind. With a null model
            // they stay null, so the views below get no click listener.
            if ((dirtyFlags & 0x30L) != 0) {
                if (viewModel != null) {
                    // read viewModel::onApplyClick
                    viewModelApplyClick = (((mAndroidViewViewOnCl == null) ? (mAndroidViewViewOnCl = new RouteBinding.OnClickListenerImpl()) : mAndroidViewViewOnCl).setValue(viewModel));
                    // read viewModel::onClearFilterClick
                    viewModelClearFilterClick = (((mAndroidViewViewOnCl1 == null) ? (mAndroidViewViewOnCl1 = new RouteBinding.OnClickListenerImpl1()) : mAndroidViewViewOnCl1).setValue(viewModel));
                    // read viewModel::onOpenCloseFilterEditClick
                    viewModelOpenCloseFilterEditClick = (((mAndroidViewViewOnCl2 == null) ? (mAndroidViewViewOnCl2 = new RouteBinding.OnClickListenerImpl2()) : mAndroidViewViewOnCl2).setValue(viewModel));
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {


                if (viewModel != null) {
                    // read viewModel.showFilterEdit
                    viewModelShowFilterEdit = viewModel.showFilterEdit;
                }
                // Registration runs even with a null field. This moves slot 0 from the old
                // observable to the new one, or clears it, so later changes reach
                // onChangeShowFilterEd.
                updateRegistration(0, viewModelShowFilterEdit);


                if (viewModelShowFilterEdit != null) {
                    // read viewModel.showFilterEdit.get()
                    viewModelShowFilterEditGet = viewModelShowFilterEdit.get();
                }
                if ((dirtyFlags & 0x31L) != 0) {
                    // These local bits record which side of the showFilterEdit condition was
                    // taken.
                    if (viewModelShowFilterEditGet) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                    }
                }


                // read viewModel.showFilterEdit.get() ? @drawable/ic_expand_more_blue_24dp : @drawable/ic_expand_less_blue_24dp
                chevronBackground = viewModelShowFilterEditGet ? DynamicUtil.getDrawableFromResource(chevron, R.drawable.ic_expand_more_blue_24dp) : DynamicUtil.getDrawableFromResource(chevron, R.drawable.ic_expand_less_blue_24dp);
                // read viewModel.showFilterEdit.get() ? View.VISIBLE : View.GONE
                viewModelShowFilterEditVisibility = viewModelShowFilterEditGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x32L) != 0) {


                if (viewModel != null) {
                    // read viewModel.showFilter
                    viewModelShowFilter = viewModel.showFilter;
                }
                // Slot 1 follows showFilter. With no model or field, the value defaults to false,
                // so filterTextSection becomes GONE.
                updateRegistration(1, viewModelShowFilter);


                if (viewModelShowFilter != null) {
                    // read viewModel.showFilter.get()
                    viewModelShowFilterGet = viewModelShowFilter.get();
                }
                if ((dirtyFlags & 0x32L) != 0) {
                    if (viewModelShowFilterGet) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }


                // read viewModel.showFilter.get() ? View.VISIBLE : View.GONE
                viewModelShowFilterVisibility = viewModelShowFilterGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x34L) != 0) {


                if (viewModel != null) {
                    // read viewModel.clearableKeywordFilterText
                    clearableKeywordFilterText = viewModel.clearableKeywordFilterText;
                }
                // Slot 2 follows clearableKeywordFilterText, which feeds the keywordFilterText
                // TextView rather than the edit box.
                updateRegistration(2, clearableKeywordFilterText);


                if (clearableKeywordFilterText != null) {
                    // read viewModel.clearableKeywordFilterText.get()
                    viewModelClearableKeywordFilterTextGet = clearableKeywordFilterText.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {


                if (viewModel != null) {
                    // read viewModel.keywordFilterText
                    viewModelKeywordFilterText = viewModel.keywordFilterText;
                }
                // Slot 3 follows keywordFilterText, the same field that the inverse listener
                // writes when filterEdit changes.
                updateRegistration(3, viewModelKeywordFilterText);


                if (viewModelKeywordFilterText != null) {
                    // read viewModel.keywordFilterText.get()
                    viewModelKeywordFilterTextGet = viewModelKeywordFilterText.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x31L) != 0) {

            // button4 and filterEdit share one visibility, so the apply button shows and hides
            // together with the edit box.
            this.button4.setVisibility(viewModelShowFilterEditVisibility);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.chevron, chevronBackground);
            this.filterEdit.setVisibility(viewModelShowFilterEditVisibility);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // chevron and filterButton get the same toggle listener, so both open and close the
            // filter editor.
            this.button4.setOnClickListener(viewModelApplyClick);
            this.chevron.setOnClickListener(viewModelOpenCloseFilterEditClick);
            this.clearFilterButton.setOnClickListener(viewModelClearFilterClick);
            this.filterButton.setOnClickListener(viewModelOpenCloseFilterEditClick);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Pushes the model's keywordFilterText into the edit box. A null model or field yields
            // null text here.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.filterEdit, ((viewModelKeywordFilterTextGet)));
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The watcher is attached only on a full rebind. It carries
            // filterEditAndroidTextAttrChanged, so typing writes the text back to the model.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.filterEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null
                    , (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null
                    , (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null
                    , filterEditAndroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.filterTextSection.setVisibility(viewModelShowFilterVisibility);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The TextView shows clearableKeywordFilterText, a field distinct from the
            // keywordFilterText that is edited in filterEdit.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.keywordFilterText, ((viewModelClearableKeywordFilterTextGet)));
        }
    }

    @NonNull
    public static RouteBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component. The four-argument overload does the
        // inflation.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RouteBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the route layout under the given parent and returns the binding
        // attached to its root.
        return android.databinding.DataBindingUtil.<RouteBinding>inflate(inflater, com.drarivo.hncom.R.layout.route, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RouteBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RouteBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds through the tag check in bind.
        return bind(inflater.inflate(com.drarivo.hncom.R.layout.route, null, false), bindingComponent);
    }

    @NonNull
    public static RouteBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RouteBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the route layout's binding tag. Any other view throws a
        // RuntimeException that reports the tag it actually found.
        if (!"layout/route_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RouteBinding(bindingComponent, view);
    }

    /**
     * Forwards clicks to the view model's apply handler. setValue returns null for a null model,
     * so a view is never given a wrapper without a target.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private MapViewModel value;

        public RouteBinding.OnClickListenerImpl setValue(MapViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here, because executeBindings calls setValue only with a non-null
            // model.
            this.value.onApplyClick(arg0);
        }
    }

    /**
     * Same pattern as OnClickListenerImpl, but forwards to the model's clear-filter handler, used
     * by clearFilterButton.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private MapViewModel value;

        public RouteBinding.OnClickListenerImpl1 setValue(MapViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClearFilterClick(arg0);
        }
    }

    /**
     * Same pattern, forwarding to the model's open/close handler. One instance serves both chevron
     * and filterButton.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener {
        private MapViewModel value;

        public RouteBinding.OnClickListenerImpl2 setValue(MapViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onOpenCloseFilterEditClick(arg0);
        }
    }
}
