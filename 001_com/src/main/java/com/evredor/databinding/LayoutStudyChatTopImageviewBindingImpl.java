/*
 * Concrete data binding for layout_study_chat_top_imageview, with no variables and no expressions
 * to evaluate. The constructor maps the tree into a three-slot array, index 0 holding the root
 * FrameLayout and indices 1 and 2 the two images, then tags the root and marks it dirty.
 * mDirtyFlags is the only state: invalidateAll sets it, requestRebind schedules executeBindings,
 * which clears it, and hasPendingBindings reports whether it is non-zero.
 */
package com.evredor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evredor.R;

public class LayoutStudyChatTopImageviewBindingImpl extends LayoutStudyChatTopImageviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to their slots in the bindings array; the root is always slot 0 and needs
        // no entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_cover, 1);
        sViewsWithIds.put(R.id.img_tips, 2);
    }

    public LayoutStudyChatTopImageviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutStudyChatTopImageviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are tracked.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (FrameLayout) bindings[0]
            );
        // Clears the tag that the data binding layout processor left on the root, before
        // setRootTag stores this binding there.
        this.llRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value counts as pending; 0x1 is the single flag this binding uses.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because with no observed fields there is nothing to rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions to evaluate, so running bindings only clears the dirty flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with all bits set until the constructor's invalidateAll replaces it with 0x1; it
     * returns to 0 after executeBindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
