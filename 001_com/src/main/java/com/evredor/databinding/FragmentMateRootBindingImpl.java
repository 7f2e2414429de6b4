/*
 * Concrete binding for fragment_mate_root, which has no variables and no expressions. The
 * constructor maps the layout's views into three slots and passes them to the parent class. The
 * dirty-flag methods only track whether a rebind is pending, because executeBindings has nothing
 * to apply beyond clearing the flags.
 */
package com.evredor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentMateRootBindingImpl extends FragmentMateRootBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Assigns ll_root to slot 1 and view_pager to slot 2, so mapBindings fills a three-element
        // array in which slot 0 holds the root view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evredor.R.id.ll_root, 1);
        sViewsWithIds.put(com.evredor.R.id.view_pager, 2);
    }

    public FragmentMateRootBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentMateRootBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, becomes multipleStatusContainer; the zero means no observable local
        // fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (com.evredor.component.multiStatus.MultipleStatusContainer) bindings[0]
            , (com.evredor.view.NoScrollViewPager) bindings[2]
            );
        // Clears the tag on the status container before setRootTag puts the binding's own tag on
        // the root.
        this.multipleStatusContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a single bit, so hasPendingBindings reports true until executeBindings runs
                // and clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags, because the layout has no expressions to re-evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
