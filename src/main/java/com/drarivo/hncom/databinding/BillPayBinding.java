/*
 * Binds the bill summary layout to a SummaryViewModel: three observable strings fill three text
 * views, and two buttons call the model's pay-bill and log-out handlers. Each observed field has
 * its own slot and dirty bit (amountDue slot 0, bit 0x1; dueDate slot 1, bit 0x2; planName slot 2,
 * bit 0x4). Setting a new model sets 0x8, and invalidateAll sets 0x10. executeBindings takes and
 * clears the bits, then re-reads and redraws only the parts whose mask matches, so a single field
 * change touches a single text view.
 */
package com.drarivo.hncom.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drarivo.hncom.BR;
import com.drarivo.hncom.R;
import com.drarivo.hncom.billpay.viewmodel.SummaryViewModel;

public class BillPayBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots 6 to 8 hold views that are looked up by id only; slots 0 to 5 are the root and the
     * bound views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.activityBar, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.name, 8);
    }

    // views
    public final RelativeLayout activityBar;

    public final Button activityButton;
    public final TextView billpayAmountDue;
    public final TextView billpayDueDate;
    public final TextView billpayPlanName;
    public final Button billpaySubmit;
    private final LinearLayout rootLayout;
    public final TextView name;
    public final TextView title;
    // variables
    private SummaryViewModel mViewModel;
    // listeners
    private BillPayBinding.OnClickListenerImpl mPayBillClickListener;

    /**
     * Created on the first bind that has a model and reused afterwards; later binds only swap the
     * model inside it.
     */
    private BillPayBinding.OnClickListenerImpl1 mLogOutClickListener;
    // runtime
    private long mDirtyFlags = -1;

    /**
     * Reserves three observed slots, one per string field, and maps nine views. It clears the
     * lookup tag on the five bound views, then invalidates so the first pass fills everything.
     */
    public BillPayBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        // activityBar is looked up by id only; no binding expression in this class changes it.
        this.activityBar = (RelativeLayout) bindings[6];
        this.activityButton = (Button) bindings[1];
        this.activityButton.setTag(null);
        this.billpayAmountDue = (TextView) bindings[4];
        this.billpayAmountDue.setTag(null);
        this.billpayDueDate = (TextView) bindings[3];
        this.billpayDueDate.setTag(null);
        this.billpayPlanName = (TextView) bindings[2];
        this.billpayPlanName.setTag(null);
        this.billpaySubmit = (Button) bindings[5];
        this.billpaySubmit.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.name = (TextView) bindings[8];
        this.title = (TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is part of every mask in executeBindings (0x19, 0x1a, 0x1c and 0x18), so it
            // alone forces a full refresh. Assigning also replaces the starting value of -1.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until the first executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.viewModel is accepted. Other ids return false without changing anything, and a
        // value of the wrong type fails the cast.
        boolean variableSet = true;
        switch (variableId) {
            case BR.viewModel:
                setViewModel((com.drarivo.hncom.billpay.viewmodel.SummaryViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable SummaryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x8 also appears in every mask, so swapping the model re-reads all three fields and
            // rebuilds both listeners.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public SummaryViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot ids match the updateRegistration calls in executeBindings. Each slot only ever
        // holds an ObservableField<String>, which the casts rely on.
        switch (localFieldId) {
            case 0:
                return onChangeAmountDue((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeDueDate((ObservableField<String>) object, fieldId);
            case 2:
                return onChangePlanName((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeAmountDue(ObservableField<String> AmountDue, int fieldId) {
        switch (fieldId) {
            // ObservableField.set reports its change under BR._all. This marks amountDue dirty,
            // and returning true makes the base class schedule a rebind.
            case BR._all:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeDueDate(ObservableField<String> DueDate, int fieldId) {
        switch (fieldId) {
            // Same pattern for dueDate, using bit 0x2.
            case BR._all:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangePlanName(ObservableField<String> PlanName, int fieldId) {
        switch (fieldId) {
            // Same pattern for planName, using bit 0x4.
            case BR._all:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means bits set during this pass trigger
        // another pass instead of being dropped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener viewModelOnPayBillClickAndroidViewViewOnClickListener = null;
        com.drarivo.hncom.billpay.viewmodel.SummaryViewModel viewModel = mViewModel;
        java.lang.String viewModelDueDateGet = null;
        java.lang.String viewModelPlanNameGet = null;
        java.lang.String viewModelAmountDueGet = null;
        android.view.View.OnClickListener viewModelOnLogOutClickAndroidViewViewOnClickListener = null;
        ObservableField<String> viewModelDueDate = null;
        ObservableField<String> viewModelPlanName = null;
        ObservableField<String> viewModelAmountDue = null;
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 combines the amountDue bit, the model bit and the full-refresh bit. Example:
            // setDueDate leaves the flags at 0x2, and 0x2 & 0x19 is 0, so amountDue is neither
            // read nor redrawn.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.amountDue
                        viewModelAmountDue = viewModel.amountDue;
                    }
                    // Registering slot 0 routes later amountDue changes to onChangeAmountDue.
                    // Passing null, when there is no model, clears the slot.
                    updateRegistration(0, viewModelAmountDue);


                    if (viewModelAmountDue != null) {
                        // read viewModel.amountDue.get()
                        viewModelAmountDueGet = viewModelAmountDue.get();
                    }
            }
            // 0x1a covers dueDate (0x2) plus 0x8 and 0x10. In the 0x2 example, this is the only
            // field block that runs.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dueDate
                        viewModelDueDate = viewModel.dueDate;
                    }
                    updateRegistration(1, viewModelDueDate);


                    if (viewModelDueDate != null) {
                        // read viewModel.dueDate.get()
                        viewModelDueDateGet = viewModelDueDate.get();
                    }
            }
            // 0x1c covers planName (0x4) together with the same model and full-refresh bits.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.planName
                        viewModelPlanName = viewModel.planName;
                    }
                    updateRegistration(2, viewModelPlanName);


                    if (viewModelPlanName != null) {
                        // read viewModel.planName.get()
                        viewModelPlanNameGet = viewModelPlanName.get();
                    }
            }
            // Listeners change only with the model or a full refresh, never on a field bit. With
            // no model, both stay null.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::onPayBillClick
                        viewModelOnPayBillClickAndroidViewViewOnClickListener = (((mPayBillClickListener == null) ? (mPayBillClickListener = new BillPayBinding.OnClickListenerImpl()) : mPayBillClickListener).setValue(viewModel));
                        // read viewModel::onLogOutClick
                        viewModelOnLogOutClickAndroidViewViewOnClickListener = (((mLogOutClickListener == null) ? (mLogOutClickListener = new BillPayBinding.OnClickListenerImpl1()) : mLogOutClickListener).setValue(viewModel));
                    }
            }
        }
        // A null listener here removes the button's click handling.
        if ((dirtyFlags & 0x18L) != 0) {

                this.activityButton.setOnClickListener(viewModelOnLogOutClickAndroidViewViewOnClickListener);
                this.billpaySubmit.setOnClickListener(viewModelOnPayBillClickAndroidViewViewOnClickListener);
        }
        // Uses the same mask as the read above, so the value drawn was read in this pass. With no
        // model, the text is set from null.
        if ((dirtyFlags & 0x19L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.billpayAmountDue, viewModelAmountDueGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.billpayDueDate, viewModelDueDateGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.billpayPlanName, viewModelPlanNameGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private SummaryViewModel value;
        /**
         * Returns null for a null model, so billpaySubmit ends up with no listener instead of one
         * holding no model.
         */
        public OnClickListenerImpl setValue(SummaryViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Fired by billpaySubmit; forwards the click to the model, which asks the host to
            // navigate to the bill matrix.
            this.value.onPayBillClick(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private SummaryViewModel value;
        public OnClickListenerImpl1 setValue(SummaryViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Fired by activityButton; forwards the click to the model's log-out handler, which
            // calls the host's logOff.
            this.value.onLogOutClick(arg0);
        }
    }

    @NonNull
    public static BillPayBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BillPayBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then bind checks that the root carries this layout's tag.
        return bind(inflater.inflate(R.layout.bill_pay, null, false), bindingComponent);
    }
    @NonNull
    public static BillPayBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BillPayBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (BillPayBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.bill_pay, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static BillPayBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BillPayBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not this layout's, including an untagged one, before any
        // view lookup or cast.
        if (!"layout/bill_pay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BillPayBinding(bindingComponent, view);
    }
}
