/*
 * Implements the guest-mode dialog binding, which only records the root LinearLayout. mapBindings
 * fills a one-slot array with the root, and the private constructor keeps it, clears its tag and
 * stores this binding on it. The dirty flag only marks a rebind as pending until executeBindings
 * clears it.
 */
package com.solrino.module_main.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Has no variables, bound expressions or views with ids; only the root is mapped.
 */
public class MainGuestModeDialogBindingImpl extends MainGuestModeDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view ids are looked up, so the bindings array holds only the root.
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * Any non-zero value, including this start and the 1 set by invalidateAll, makes
     * hasPendingBindings true.
     */
    private long mDirtyFlags = -1L;

    public MainGuestModeDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private MainGuestModeDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variables exist, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // nothing to bind
    }
}
