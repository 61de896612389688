/*
 * Is created by bind, which first checks the root tag; then mapBindings walks the view tree into a
 * two-slot array, with the root LinearLayout at 0 and the list at 1. Every inflate overload ends
 * in DataBindingUtil.inflate or bind, using the default component when none is passed. mDirtyFlags
 * marks a pending rebind: invalidateAll sets it and asks for a rebind, executeBindings clears it
 * under the same lock, and hasPendingBindings reports it.
 */
package com.drarivo.hncom.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.drarivo.hncom.R;

/**
 * Binding for group_list. The layout has no variables or expressions; it only exposes
 * the group list by id.
 */
public class GroupListBinding extends ViewDataBinding {
    /**
     * There are no included layouts, so mapBindings has none to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The id-only list takes index 1, after the root at 0.
        sViewsWithIds.put(R.id.group_list_view, 1);
    }

    // views
    public final ListView groupListView;
    private final LinearLayout mboundView0;
    // runtime
    private long mDirtyFlags = -1;

    public GroupListBinding(DataBindingComponent bindingComponent, View root) {
        // No observable fields.
        super(bindingComponent, root, 0);
        // Size 2 is the root plus the single id-only view; a new view with an id needs both a
        // larger size and a sViewsWithIds entry.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.groupListView = (ListView) bindings[1];
        setRootTag(root);
        // Starts with a rebind pending, so hasPendingBindings is true until executeBindings runs
        // once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag, as there are no variables or observables to track
            // separately.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing together under the lock keeps an invalidateAll from another thread
        // from being lost between the two steps.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // nothing to bind
    }

    @NonNull
    public static GroupListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GroupListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, then passed through bind, so the tag check still applies.
        return bind(inflater.inflate(R.layout.group_list, null, false), bindingComponent);
    }
    @NonNull
    public static GroupListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GroupListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (GroupListBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.group_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static GroupListBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GroupListBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Refuses views whose root tag is not from the group_list layout.
        if (!"layout/group_list_0".equals(view.getTag())) {
            // An untagged view fails too, with the tag printed as null.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GroupListBinding(bindingComponent, view);
    }
}
