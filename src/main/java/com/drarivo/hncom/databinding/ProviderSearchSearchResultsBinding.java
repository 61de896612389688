/*
 * Binds the provider search results layout to a ListViewModel: it caches the layout's views,
 * watches nine observable fields of the view model, and pushes their values into texts, typefaces,
 * visibilities, a chevron drawable and click listeners. Each observable change, or a new view
 * model, ORs a bit into mDirtyFlags and requests a rebind. executeBindings later takes and clears
 * those bits under the lock and refreshes only the views whose inputs changed. The keyword filter
 * edit box is two-way: its text watcher writes typed text back into viewModel.keywordFilterText.
 * Instances come from the static inflate and bind factories, and until setViewModel supplies a
 * model the buttons get no click listeners and typed text is not stored.
 */
package com.drarivo.hncom.databinding;

import android.databinding.DynamicUtil;
import android.view.View;

import com.drarivo.hncom.R;

/**
 * Extends ViewDataBinding, which runs executeBindings after requestRebind and calls onFieldChange
 * when an observable registered through updateRegistration reports a change.
 */
public class ProviderSearchSearchResultsBinding extends android.databinding.ViewDataBinding  {

    /**
     * Null because the layout includes no other bound layouts, so mapBindings has nothing to merge
     * in.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have no binding expressions to their slots in the bindings array,
     * so mapBindings can place them by id rather than by binding tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    public final android.widget.Button alphaButton;
    public final android.widget.Button button4;
    public final android.widget.ImageView chevron;
    public final android.widget.ImageView clearFilterButton;
    public final android.widget.TextView currentDisplayCount;
    public final android.widget.Button distanceButton;
    public final android.widget.Button filterButton;
    public final android.widget.EditText filterEdit;
    public final android.widget.RelativeLayout filterSortBox;
    public final android.widget.RelativeLayout filterTextSection;
    public final android.widget.TextView keywordFilterText;
    private final android.support.constraint.ConstraintLayout rootLayout;
    /**
     * providerList and the other id-only views at slots 13 to 16 receive no values from this
     * binding; callers reach them through these public fields.
     */
    public final android.widget.ListView providerList;
    public final android.widget.RelativeLayout resultsCountDisplay;
    public final android.widget.TextView resultsTotalCount;
    public final android.widget.Button reverseAlphaButton;
    public final android.widget.TextView sortByLabel;
    // variables
    private com.drarivo.hncom.providersearch.viewmodel.ListViewModel mViewModel;
    // listeners
    private OnClickListenerImpl mApplyClickListener;
    /**
     * Each listener field starts null, is created the first time executeBindings needs it and is
     * reused after that; only the view model it forwards to is swapped through setValue.
     */
    private OnClickListenerImpl1 mClearFilterClickListener;
    private OnClickListenerImpl2 mOpenCloseFilterClickListener;
    private OnClickListenerImpl3 mReverseAlphaClickListener;
    private OnClickListenerImpl4 mDistanceClickListener;
    private OnClickListenerImpl5 mAlphaClickListener;
    // Inverse Binding Event Handlers

    private android.databinding.InverseBindingListener filterEditTextWatcher = new android.databinding.InverseBindingListener() {
        // Called by the text watcher installed in executeBindings after filterEdit's text changes;
        // it copies the current text into viewModel.keywordFilterText. With no view model, or a
        // model whose keywordFilterText is null, the typed text is not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of viewModel.keywordFilterText.get()
            //         is viewModel.keywordFilterText.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(filterEdit);
            // localize variables for thread safety
            // viewModel
            com.drarivo.hncom.providersearch.viewmodel.ListViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.keywordFilterText
            android.databinding.ObservableField<java.lang.String> viewModelKeywordFilterText = null;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                // viewModel.keywordFilterText
                viewModelKeywordFilterText = viewModel.keywordFilterText;

                if (viewModelKeywordFilterText != null) {
                    // When the value differs, ObservableField notifies its callbacks, and this
                    // binding, registered on it as local field 7, marks bit 0x80 so the next pass
                    // sends the text back to filterEdit.
                    viewModelKeywordFilterText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // one bit per observed field, 0x200 for viewModel, 0x400 for a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The values 13 to 16 are the slots of the bindings array where mapBindings puts these
        // four id-only views; the constructor reads them back from the same slots.
        sViewsWithIds.put(R.id.results_count_display, 13);
        sViewsWithIds.put(R.id.provider_list, 14);
        sViewsWithIds.put(R.id.filter_sort_box, 15);
        sViewsWithIds.put(R.id.sort_by_label, 16);
    }

    public ProviderSearchSearchResultsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 9 is the number of observable slots, matching local field ids 0 to 8 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 9);
        // mapBindings walks the view tree once and returns 17 slots: the root at slot 0, tagged
        // views at slots 1 to 12, and the ids listed in sViewsWithIds at 13 to 16.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.alphaButton = (android.widget.Button) bindings[7];
        // Each tagged view's tag is cleared once its slot is read; the four id-only views at slots
        // 13 to 16 are left as they are.
        this.alphaButton.setTag(null);
        this.button4 = (android.widget.Button) bindings[12];
        this.button4.setTag(null);
        this.chevron = (android.widget.ImageView) bindings[9];
        this.chevron.setTag(null);
        this.clearFilterButton = (android.widget.ImageView) bindings[5];
        this.clearFilterButton.setTag(null);
        this.currentDisplayCount = (android.widget.TextView) bindings[1];
        this.currentDisplayCount.setTag(null);
        this.distanceButton = (android.widget.Button) bindings[6];
        this.distanceButton.setTag(null);
        this.filterButton = (android.widget.Button) bindings[10];
        this.filterButton.setTag(null);
        this.filterEdit = (android.widget.EditText) bindings[11];
        this.filterEdit.setTag(null);
        this.filterSortBox = (android.widget.RelativeLayout) bindings[15];
        this.filterTextSection = (android.widget.RelativeLayout) bindings[3];
        this.filterTextSection.setTag(null);
        this.keywordFilterText = (android.widget.TextView) bindings[4];
        this.keywordFilterText.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.providerList = (android.widget.ListView) bindings[14];
        this.resultsCountDisplay = (android.widget.RelativeLayout) bindings[13];
        this.resultsTotalCount = (android.widget.TextView) bindings[2];
        this.resultsTotalCount.setTag(null);
        this.reverseAlphaButton = (android.widget.Button) bindings[8];
        this.reverseAlphaButton.setTag(null);
        this.sortByLabel = (android.widget.TextView) bindings[16];
        // Links the root view to this binding so the binding can be found from the root view
        // later.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings installs the text watcher and writes
        // every view, even before any view model is set.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x400, which every mask in executeBindings contains, so the
     * next pass refreshes every view and installs the text watcher, whose test uses 0x400 alone.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit still waits for executeBindings; the read takes the same
     * lock the writers use.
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
     * Generic setter keyed by variable id: id 1 is the view model and goes to setViewModel; any
     * other id changes nothing and returns false, so callers can tell the variable was not
     * accepted.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 1 :
                setViewModel((com.drarivo.hncom.providersearch.viewmodel.ListViewModel) variable);
                break;
            default:
                variableSet = false;
                break;

        }
        return variableSet;
    }

    /**
     * Stores the reference before marking bit 0x200, so the pass triggered by requestRebind reads
     * the new model. Every mask in executeBindings includes 0x200, so all nine fields are re-read
     * and re-registered against the new model and every listener is re-pointed at it.
     */
    public void setViewModel(com.drarivo.hncom.providersearch.viewmodel.ListViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Tells this binding's own property observers that variable 1, the view model, changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public com.drarivo.hncom.providersearch.viewmodel.ListViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Maps the local field id given to updateRegistration back to its handler: 0
     * reverseAlphaTextStyle, 1 currentDisplayCount, 2 resultsTotalCount, 3 alphaTextStyle, 4
     * showFilterEdit, 5 showFilter, 6 clearableKeywordFilterText, 7 keywordFilterText, 8
     * distanceTextStyle. Any other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeReverseAlpha((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeCurrentDispl((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeResultsTotal((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeAlphaTextSty((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeShowFilterEd((android.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeShowFilterVi((android.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeClearableKey((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeKeywordFilte((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeDistanceText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below marks one dirty bit, doubling from 0x1 for field 0 up to 0x100 for field
     * 8, only when fieldId is 0, and returns true so the base class schedules a rebind; any other
     * fieldId leaves the flags alone and returns false.
     */
    private boolean onChangeReverseAlpha(android.databinding.ObservableField<java.lang.String> ReverseAlphaTextStyleViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeCurrentDispl(android.databinding.ObservableField<java.lang.String> CurrentDisplayCountViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeResultsTotal(android.databinding.ObservableField<java.lang.String> ResultsTotalCountViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeAlphaTextSty(android.databinding.ObservableField<java.lang.String> AlphaTextStyleViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x10 drives three views at once: the visibility of button4 and filterEdit, and the
     * chevron's background drawable.
     */
    private boolean onChangeShowFilterEd(android.databinding.ObservableBoolean ShowFilterEditViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeShowFilterVi(android.databinding.ObservableBoolean ShowFilterViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeClearableKey(android.databinding.ObservableField<java.lang.String> ClearableKeywordFilterTextViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x80 is also set after the user types, because the inverse listener writes this same
     * field.
     */
    private boolean onChangeKeywordFilte(android.databinding.ObservableField<java.lang.String> KeywordFilterTextViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeDistanceText(android.databinding.ObservableField<java.lang.String> DistanceTextStyleViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Works in two phases. First, for each dirty group, it reads the observable from the view
     * model, re-registers it under its local id and takes its current value; then it writes only
     * to the views whose masks match. Locals default to null, false or 0, so with no view model
     * the texts get null, visibilities become GONE and click listeners are removed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the field once keeps every step of this pass on the same view model instance
        // even if setViewModel runs meanwhile.
        com.drarivo.hncom.providersearch.viewmodel.ListViewModel viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelCurrentDisplayCount = null;
        boolean viewModelShowFilterEditGet = false;
        int viewModelShowFilterEditViewViewGONEViewVISIBLE = 0;
        android.databinding.ObservableField<java.lang.String> viewModelAlphaTextStyle = null;
        android.databinding.ObservableField<java.lang.String> viewModelResultsTotalCount = null;
        java.lang.String viewModelKeywordFilterTextGet = null;
        android.graphics.drawable.Drawable chevronAndroidDrawableExpandMoreBlue24dpChevronAndroidDrawableExpandLessBlue24dpDynamicUtilGetDrawableFromResourceChevronViewGetContextR_drawable_ic_expand_more_blue_24dpR_drawable_ic_expand_less_blue_24dp = null;
        android.databinding.ObservableField<java.lang.String> viewModelKeywordFilterText = null;
        android.databinding.ObservableField<java.lang.String> viewModelClearableKeywordFilterText = null;
        java.lang.String viewModelClearableKeywordFilterTextGet = null;
        java.lang.String viewModelDistanceTextStyleGet = null;
        java.lang.String viewModelReverseAlphaTextStyleGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelReverseAlphaTextStyle = null;
        android.view.View.OnClickListener viewModelApplyClickList = null;
        java.lang.String viewModelResultsTotalCountGet = null;
        java.lang.String viewModelAlphaTextStyleGet = null;
        java.lang.String viewModelCurrentDisplayCountGet = null;
        boolean viewModelShowFilterGet = false;
        android.databinding.ObservableField<java.lang.String> viewModelDistanceTextStyle = null;
        android.databinding.ObservableBoolean viewModelShowFilterEdit = null;
        android.view.View.OnClickListener viewModelOpenCloseFilter = null;
        android.view.View.OnClickListener viewModelClearFilterCli = null;
        android.view.View.OnClickListener viewModelReverseAlphaC = null;
        android.view.View.OnClickListener viewModelAlphaClick = null;
        android.view.View.OnClickListener viewModelDistanceClick = null;
        android.databinding.ObservableBoolean viewModelShowFilter = null;
        int viewModelShowFilterViewViewGONEViewVISIBLE = 0;

        // 0x7ff covers the nine field bits plus 0x200 and 0x400; if none of them is set, no value
        // is read.
        if ((dirtyFlags & 0x7ffL) != 0) {

            // Each mask is the field's own bit plus 0x200 and 0x400. For example, 0x601 = 0x400 |
            // 0x200 | 0x1, so this group runs on a full rebind, a new view model or a
            // reverseAlphaTextStyle change, and on nothing else.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.reverseAlphaTextStyle
                        viewModelReverseAlphaTextStyle = viewModel.reverseAlphaTextStyle;
                    }
                    // Re-registering on every pass of this group ties local id 0 to the current
                    // model's field, so later changes to that field reach onChangeReverseAlpha.
                    updateRegistration(0, viewModelReverseAlphaTextStyle);

                    if (viewModelReverseAlphaTextStyle != null) {
                        // read viewModel.reverseAlphaTextStyle.get()
                        viewModelReverseAlphaTextStyleGet = viewModelReverseAlphaTextStyle.get();
                    }
            }
            if ((dirtyFlags & 0x602L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currentDisplayCount
                        viewModelCurrentDisplayCount = viewModel.currentDisplayCount;
                    }
                    updateRegistration(1, viewModelCurrentDisplayCount);

                    if (viewModelCurrentDisplayCount != null) {
                        // read viewModel.currentDisplayCount.get()
                        viewModelCurrentDisplayCountGet = viewModelCurrentDisplayCount.get();
                    }
            }
            // 0x600 holds no field bit: the listeners depend only on the view model reference, so
            // they are rebuilt only on a full rebind or a new model.
            if ((dirtyFlags & 0x600L) != 0) {

                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                // Each listener object is made once and then reused, with setValue pointing it at
                // the current model. With a null model this block is skipped and the locals stay
                // null, so the views end up with no click listener.
                if (viewModelJavaLangObjectNull) {

                    // read viewModel::onApplyClick
                    viewModelApplyClickList = (((mApplyClickListener == null) ? (mApplyClickListener = new OnClickListenerImpl()) : mApplyClickListener).setValue(viewModel));
                    // read viewModel::onClearFilterClick
                    viewModelClearFilterCli = (((mClearFilterClickListener == null) ? (mClearFilterClickListener = new OnClickListenerImpl1()) : mClearFilterClickListener).setValue(viewModel));
                    // read viewModel::onOpenCloseFilterEditClick
                    viewModelOpenCloseFilter = (((mOpenCloseFilterClickListener == null) ? (mOpenCloseFilterClickListener = new OnClickListenerImpl2()) : mOpenCloseFilterClickListener).setValue(viewModel));
                    // read viewModel::onReverseAlphaClick
                    viewModelReverseAlphaC = (((mReverseAlphaClickListener == null) ? (mReverseAlphaClickListener = new OnClickListenerImpl3()) : mReverseAlphaClickListener).setValue(viewModel));
                    // read viewModel::onDistanceClick
                    viewModelDistanceClick = (((mDistanceClickListener == null) ? (mDistanceClickListener = new OnClickListenerImpl4()) : mDistanceClickListener).setValue(viewModel));
                    // read viewModel::onAlphaClick
                    viewModelAlphaClick = (((mAlphaClickListener == null) ? (mAlphaClickListener = new OnClickListenerImpl5()) : mAlphaClickListener).setValue(viewModel));
                }
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.resultsTotalCount
                        viewModelResultsTotalCount = viewModel.resultsTotalCount;
                    }
                    updateRegistration(2, viewModelResultsTotalCount);

                    if (viewModelResultsTotalCount != null) {
                        // read viewModel.resultsTotalCount.get()
                        viewModelResultsTotalCountGet = viewModelResultsTotalCount.get();
                    }
            }
            if ((dirtyFlags & 0x608L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.alphaTextStyle
                        viewModelAlphaTextStyle = viewModel.alphaTextStyle;
                    }
                    updateRegistration(3, viewModelAlphaTextStyle);

                    if (viewModelAlphaTextStyle != null) {
                        // read viewModel.alphaTextStyle.get()
                        viewModelAlphaTextStyleGet = viewModelAlphaTextStyle.get();
                    }
            }
            if ((dirtyFlags & 0x610L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showFilterEdit
                        viewModelShowFilterEdit = viewModel.showFilterEdit;
                    }
                    updateRegistration(4, viewModelShowFilterEdit);

                    if (viewModelShowFilterEdit != null) {
                        // read viewModel.showFilterEdit.get()
                        viewModelShowFilterEditGet = viewModelShowFilterEdit.get();
                    }
                if((dirtyFlags & 0x610L) != 0) {
                    if(viewModelShowFilterEditGet) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                    } else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read viewModel.showFilterEdit.get() ? @drawable/ic_expand_more_blue_24dp : @drawable/ic_expand_less_blue_24dp
                    if (viewModelShowFilterEditGet) {
                        // Example: showFilterEdit true gives the expand_more drawable and VISIBLE
                        // for button4 and filterEdit; false, which includes a missing model or
                        // field, gives expand_less and GONE.
                        chevronAndroidDrawableExpandMoreBlue24dpChevronAndroidDrawableExpandLessBlue24dpDynamicUtilGetDrawableFromResourceChevronViewGetContextR_drawable_ic_expand_more_blue_24dpR_drawable_ic_expand_less_blue_24dp = DynamicUtil.getDrawableFromResource(chevron, R.drawable.ic_expand_more_blue_24dp);
                    } else {
                        chevronAndroidDrawableExpandMoreBlue24dpChevronAndroidDrawableExpandLessBlue24dpDynamicUtilGetDrawableFromResourceChevronViewGetContextR_drawable_ic_expand_more_blue_24dpR_drawable_ic_expand_less_blue_24dp = DynamicUtil.getDrawableFromResource(chevron, R.drawable.ic_expand_less_blue_24dp);
                    }
                    // read viewModel.showFilterEdit.get() ? View.VISIBLE : View.GONE
                    viewModelShowFilterEditViewViewGONEViewVISIBLE = viewModelShowFilterEditGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x620L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showFilter
                        viewModelShowFilter = viewModel.showFilter;
                    }
                    // showFilter alone controls filterTextSection; a missing model or field reads
                    // as false and hides it.
                    updateRegistration(5, viewModelShowFilter);

                    if (viewModelShowFilter != null) {
                        // read viewModel.showFilter.get()
                        viewModelShowFilterGet = viewModelShowFilter.get();
                    }
                if((dirtyFlags & 0x620L) != 0) {
                    if(viewModelShowFilterGet) {
                            dirtyFlags |= 0x1000L;
                    } else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read viewModel.showFilter.get() ? View.VISIBLE : View.GONE
                    viewModelShowFilterViewViewGONEViewVISIBLE = viewModelShowFilterGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // clearableKeywordFilterText feeds the keywordFilterText TextView, which is separate
            // from the editable filterEdit fed by keywordFilterText below.
            if ((dirtyFlags & 0x640L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.clearableKeywordFilterText
                        viewModelClearableKeywordFilterText = viewModel.clearableKeywordFilterText;
                    }
                    updateRegistration(6, viewModelClearableKeywordFilterText);

                    if (viewModelClearableKeywordFilterText != null) {
                        // read viewModel.clearableKeywordFilterText.get()
                        viewModelClearableKeywordFilterTextGet = viewModelClearableKeywordFilterText.get();
                    }
            }
            // This value goes back into filterEdit, the same view whose watcher writes the field,
            // which closes the two-way loop.
            if ((dirtyFlags & 0x680L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.keywordFilterText
                        viewModelKeywordFilterText = viewModel.keywordFilterText;
                    }
                    updateRegistration(7, viewModelKeywordFilterText);

                    if (viewModelKeywordFilterText != null) {
                        // read viewModel.keywordFilterText.get()
                        viewModelKeywordFilterTextGet = viewModelKeywordFilterText.get();
                    }
            }
            if ((dirtyFlags & 0x700L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.distanceTextStyle
                        viewModelDistanceTextStyle = viewModel.distanceTextStyle;
                    }
                    updateRegistration(8, viewModelDistanceTextStyle);

                    if (viewModelDistanceTextStyle != null) {
                        // read viewModel.distanceTextStyle.get()
                        viewModelDistanceTextStyleGet = viewModelDistanceTextStyle.get();
                    }
            }
        }
        // Chevron and filterButton get the same listener, so a click on either one calls
        // onOpenCloseFilterEditClick.
        if ((dirtyFlags & 0x600L) != 0) {

            this.alphaButton.setOnClickListener(viewModelAlphaClick);
            this.button4.setOnClickListener(viewModelApplyClickList);
            this.chevron.setOnClickListener(viewModelOpenCloseFilter);
            this.clearFilterButton.setOnClickListener(viewModelClearFilterCli);
            this.distanceButton.setOnClickListener(viewModelDistanceClick);
            this.filterButton.setOnClickListener(viewModelOpenCloseFilter);
            this.reverseAlphaButton.setOnClickListener(viewModelReverseAlphaC);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            // The style string goes to HNBindingAdapter.setTypeface as read; null is passed when
            // there is no model or no field.
            com.drarivo.hncom.HNBindingAdapter.setTypeface(this.alphaButton, viewModelAlphaTextStyleGet);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            // button4 carries the apply listener and is shown or hidden together with filterEdit.
            this.button4.setVisibility(viewModelShowFilterEditViewViewGONEViewVISIBLE);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.chevron, chevronAndroidDrawableExpandMoreBlue24dpChevronAndroidDrawableExpandLessBlue24dpDynamicUtilGetDrawableFromResourceChevronViewGetContextR_drawable_ic_expand_more_blue_24dpR_drawable_ic_expand_less_blue_24dp);
            this.filterEdit.setVisibility(viewModelShowFilterEditViewViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.currentDisplayCount, viewModelCurrentDisplayCountGet);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            com.drarivo.hncom.HNBindingAdapter.setTypeface(this.distanceButton, viewModelDistanceTextStyleGet);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.filterEdit, viewModelKeywordFilterTextGet);
        }
        // Only a full rebind installs the watcher; it keeps working across view model changes
        // because filterEditTextWatcher reads mViewModel at each change.
        if ((dirtyFlags & 0x400L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.filterEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, filterEditTextWatcher);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            this.filterTextSection.setVisibility(viewModelShowFilterViewViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.keywordFilterText, viewModelClearableKeywordFilterTextGet);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.resultsTotalCount, viewModelResultsTotalCountGet);
        }
        // Like alphaButton and distanceButton, reverseAlphaButton gets its typeface from its own
        // style field, so each sort button can be restyled on its own.
        if ((dirtyFlags & 0x601L) != 0) {

            com.drarivo.hncom.HNBindingAdapter.setTypeface(this.reverseAlphaButton, viewModelReverseAlphaTextStyleGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model that clicks are forwarded to, replaced by setValue each time the
         * listeners are refreshed.
         */
        private com.drarivo.hncom.providersearch.viewmodel.ListViewModel value;
        /**
         * Returns this listener only when a model is given; a null model yields null, so the
         * caller sets no listener on the view.
         */
        public OnClickListenerImpl setValue(com.drarivo.hncom.providersearch.viewmodel.ListViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Relies on value being non-null, which holds because executeBindings installs this
         * listener only when setValue returned it.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onApplyClick(arg0); 
        }
    }
    /**
     * Forwards clicks to the view model's onClearFilterClick; installed on clearFilterButton.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.drarivo.hncom.providersearch.viewmodel.ListViewModel value;
        public OnClickListenerImpl1 setValue(com.drarivo.hncom.providersearch.viewmodel.ListViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClearFilterClick(arg0); 
        }
    }
    /**
     * Forwards clicks to onOpenCloseFilterEditClick; the one instance is shared by chevron and
     * filterButton.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.drarivo.hncom.providersearch.viewmodel.ListViewModel value;
        public OnClickListenerImpl2 setValue(com.drarivo.hncom.providersearch.viewmodel.ListViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onOpenCloseFilterEditClick(arg0); 
        }
    }
    /**
     * Forwards clicks to onReverseAlphaClick; installed on reverseAlphaButton.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.drarivo.hncom.providersearch.viewmodel.ListViewModel value;
        public OnClickListenerImpl3 setValue(com.drarivo.hncom.providersearch.viewmodel.ListViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onReverseAlphaClick(arg0); 
        }
    }
    /**
     * Forwards clicks to onDistanceClick; installed on distanceButton.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.drarivo.hncom.providersearch.viewmodel.ListViewModel value;
        public OnClickListenerImpl4 setValue(com.drarivo.hncom.providersearch.viewmodel.ListViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onDistanceClick(arg0); 
        }
    }
    /**
     * Forwards clicks to onAlphaClick; installed on alphaButton.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.drarivo.hncom.providersearch.viewmodel.ListViewModel value;
        public OnClickListenerImpl5 setValue(com.drarivo.hncom.providersearch.viewmodel.ListViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onAlphaClick(arg0); 
        }
    }
    /**
     * Uses the default DataBindingComponent held by DataBindingUtil.
     */
    public static ProviderSearchSearchResultsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates the layout into root and builds the binding for it; attachToRoot
     * decides whether the inflated view is added to root.
     */
    public static ProviderSearchSearchResultsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ProviderSearchSearchResultsBinding)android.databinding.DataBindingUtil.<ProviderSearchSearchResultsBinding>inflate(inflater, R.layout.provider_search_search_results, root, attachToRoot, bindingComponent);
    }
    public static ProviderSearchSearchResultsBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and no attachment, then builds the binding through bind, which
     * checks the layout tag.
     */
    public static ProviderSearchSearchResultsBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.provider_search_search_results, null, false), bindingComponent);
    }
    /**
     * Uses the default component, like the inflate overloads without a component argument.
     */
    public static ProviderSearchSearchResultsBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Accepts only the root view of this layout, recognised by its layout tag; any other view,
     * including one with no tag, raises RuntimeException.
     */
    public static ProviderSearchSearchResultsBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/provider_search_search_results_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The constructor maps the views and marks everything dirty, so the first pass writes
        // every view.
        return new ProviderSearchSearchResultsBinding(bindingComponent, view);
    }
}
