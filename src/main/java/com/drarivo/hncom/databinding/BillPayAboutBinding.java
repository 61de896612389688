/*
 * Binds the about layout to an AboutViewModel: it looks up nine views once, shows or hides some of
 * them from the model's isLoggedIn flag, and connects the two buttons to the model's proceed and
 * log-out handlers. Changes are recorded as bits in mDirtyFlags, and each one requests a rebind:
 * 0x1 when isLoggedIn changes, 0x2 when a new model is set, and 0x4 on invalidateAll.
 * executeBindings later takes and clears those bits and refreshes only what they cover. Until a
 * model is set through setViewModel or setVariable, neither button has a click listener.
 */
package com.drarivo.hncom.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drarivo.hncom.BR;
import com.drarivo.hncom.R;
import com.drarivo.hncom.billpay.viewmodel.AboutViewModel;

public class BillPayAboutBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.logo, 5);
        sViewsWithIds.put(R.id.divider, 6);
        sViewsWithIds.put(R.id.header, 7);
        sViewsWithIds.put(R.id.about_text, 8);
    }

    // views
    public final TextView aboutText;

    public final TextView aboutTextProceed;
    public final RelativeLayout activityBar;
    public final Button activityButton;
    public final Button billpayProceed;
    public final ImageView divider;
    public final TextView header;
    public final ImageView logo;
    private final LinearLayout rootLayout;
    // variables
    private AboutViewModel mViewModel;
    // listeners
    private BillPayAboutBinding.OnClickListenerImpl mProceedClickListener;

    /**
     * Each listener is created on the first bind that has a model and then reused; later binds
     * only swap the model inside it.
     */
    private BillPayAboutBinding.OnClickListenerImpl1 mLogOutClickListener;
    // runtime
    private long mDirtyFlags = -1;

    /**
     * Gives the base class one observed-field slot, slot 0, which holds isLoggedIn. Each mapped
     * view is cast to its type, and the bound views have their lookup tag cleared. The final
     * invalidateAll makes the first pass refresh everything.
     */
    public BillPayAboutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.aboutText = (TextView) bindings[8];
        this.aboutTextProceed = (TextView) bindings[3];
        this.aboutTextProceed.setTag(null);
        this.activityBar = (RelativeLayout) bindings[1];
        this.activityBar.setTag(null);
        this.activityButton = (Button) bindings[2];
        this.activityButton.setTag(null);
        this.billpayProceed = (Button) bindings[4];
        this.billpayProceed.setTag(null);
        this.divider = (ImageView) bindings[6];
        this.header = (TextView) bindings[7];
        this.logo = (ImageView) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. 0x4 alone matches every mask in executeBindings, and
            // the assignment also replaces the all-ones starting value of -1.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until the first executeBindings, because mDirtyFlags
            // starts at -1 and then holds 0x4.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.viewModel is accepted. Any other id leaves the binding unchanged and returns
        // false, and a value of another type fails the cast.
        boolean variableSet = true;
        switch (variableId) {
            case BR.viewModel:
                setViewModel((com.drarivo.hncom.billpay.viewmodel.AboutViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable AboutViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 refreshes both the click listeners and the visibilities on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public AboutViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed slot; updateRegistration fills it in executeBindings. Any
        // other id is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeIsLoggedIn((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIsLoggedIn(ObservableBoolean IsLoggedIn, int fieldId) {
        switch (fieldId) {
            // ObservableBoolean.set reports its change under BR._all, so this case marks bit 0x1.
            // Returning true asks the base class for a rebind.
            case BR._all:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits and causes another pass, so it is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.drarivo.hncom.billpay.viewmodel.AboutViewModel viewModel = mViewModel;
        int activityBarVisibility = 0;
        boolean viewModelIsLoggedInGet = false;
        int proceedVisibility = 0;
        android.view.View.OnClickListener viewModelOnProceedClickAndroidViewViewOnClickListener = null;
        ObservableBoolean viewModelIsLoggedIn = null;
        android.view.View.OnClickListener viewModelOnLogOutClickAndroidViewViewOnClickListener = null;
        if ((dirtyFlags & 0x7L) != 0) {
            // Listeners depend only on which model is set, so an isLoggedIn change alone (0x1)
            // skips this block. With no model, both stay null and the buttons lose their click
            // handlers.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                // read viewModel::onProceedClick
                viewModelOnProceedClickAndroidViewViewOnClickListener = (((mProceedClickListener == null) ? (mProceedClickListener = new BillPayAboutBinding.OnClickListenerImpl()) : mProceedClickListener).setValue(viewModel));
                // read viewModel::onLogOutClick
                viewModelOnLogOutClickAndroidViewViewOnClickListener = (((mLogOutClickListener == null) ? (mLogOutClickListener = new BillPayAboutBinding.OnClickListenerImpl1()) : mLogOutClickListener).setValue(viewModel));
            }
            if (viewModel != null) {
                // read viewModel.isLoggedIn
                viewModelIsLoggedIn = viewModel.isLoggedIn;
            }
            // Re-registers slot 0 on the current model's isLoggedIn, so a swapped-in model's flag
            // is observed from now on. Passing null, when there is no model, drops the
            // observation.
            updateRegistration(0, viewModelIsLoggedIn);
            if (viewModelIsLoggedIn != null) {
                // read viewModel.isLoggedIn.get()
                viewModelIsLoggedInGet = viewModelIsLoggedIn.get();
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelIsLoggedInGet) {
                    dirtyFlags |= 0x10L | 0x40L;
                } else {
                    dirtyFlags |= 0x8L | 0x20L;
                }
            }
            // the activity bar shows only when logged in; the proceed views are hidden then
            activityBarVisibility = viewModelIsLoggedInGet ? android.view.View.VISIBLE : android.view.View.GONE;
            // INVISIBLE keeps the proceed views' space in the layout while logged in, whereas the
            // bar uses GONE and takes no space when logged out. Example: with no model,
            // viewModelIsLoggedInGet stays false, which gives the bar GONE and the text and button
            // VISIBLE.
            proceedVisibility = viewModelIsLoggedInGet ? android.view.View.INVISIBLE : android.view.View.VISIBLE;
        }
        // All three views are refreshed on any of the three bits, including the 0x1 that a login
        // toggle sets.
        if ((dirtyFlags & 0x7L) != 0) {
                this.aboutTextProceed.setVisibility(proceedVisibility);
                this.activityBar.setVisibility(activityBarVisibility);
                this.billpayProceed.setVisibility(proceedVisibility);
        }
        // Skipped when only 0x1 is set, so a login toggle leaves the click listeners as they are.
        if ((dirtyFlags & 0x6L) != 0) {
                this.activityButton.setOnClickListener(viewModelOnLogOutClickAndroidViewViewOnClickListener);
                this.billpayProceed.setOnClickListener(viewModelOnProceedClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private AboutViewModel value;
        /**
         * Returns null for a null model, so the button ends up with no listener rather than one
         * holding no model.
         */
        public OnClickListenerImpl setValue(AboutViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Runs when billpayProceed is clicked and passes the click to the model's proceed
            // handler, which asks the host to navigate to login.
            this.value.onProceedClick(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private AboutViewModel value;
        public OnClickListenerImpl1 setValue(AboutViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Attached to activityButton; forwards the click to the model's log-out handler, which
            // calls the host's logOff.
            this.value.onLogOutClick(arg0);
        }
    }

    @NonNull
    public static BillPayAboutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BillPayAboutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the returned root is not attached to any view; bind then
        // checks its tag.
        return bind(inflater.inflate(R.layout.bill_pay_about, null, false), bindingComponent);
    }
    @NonNull
    public static BillPayAboutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BillPayAboutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (BillPayAboutBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.bill_pay_about, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static BillPayAboutBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BillPayAboutBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag names the layout. A view from any other layout, or one with no tag, is
        // rejected here before any view is cast.
        if (!"layout/bill_pay_about_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BillPayAboutBinding(bindingComponent, view);
    }
}
