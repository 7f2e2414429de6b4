/*
 * Keeps the user reply row's root RelativeLayout and five views found by id in fixed slots, and
 * binds no data. invalidateAll sets bit 0x1 and requests a rebind. hasPendingBindings reports true
 * until executeBindings runs, and executeBindings only clears the flag.
 */
package com.evredor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evredor.R;

/**
 * Binding for item_study_chat_list_right; it has no variables, so its views are found by id.
 */
public class ItemStudyChatListRightBindingImpl extends ItemStudyChatListRightBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 5 follow the ids in the same order as the base constructor's parameters. Slot
        // 0 is the root, so mapBindings is given 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_end, 1);
        sViewsWithIds.put(R.id.ll_right_play, 2);
        sViewsWithIds.put(R.id.tv_content, 3);
        sViewsWithIds.put(R.id.tv_error, 4);
        sViewsWithIds.put(R.id.tv_translate_text, 5);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemStudyChatListRightBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemStudyChatListRightBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the class of the view found at that id. For example, slot 2 throws
        // ClassCastException if ll_right_play is not a StudyChatRightPlayView.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (com.evredor.freeTalk.ui.widget.StudyChatRightPlayView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Only the root's tag is cleared; the five children are found by id.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value of mDirtyFlags with the single pending-rebind
                // bit.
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
        // Stores nothing and returns true for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no bound values, so the rebind clears the flag and changes nothing else.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
