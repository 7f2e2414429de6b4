/*
 * Attaches a left-side study voice row to its two-field binding by mapping the inflated hierarchy
 * into three slots. Slots 1 and 2 go to the parent constructor, and the root LinearLayout in slot
 * 0 is kept privately. No values are bound. invalidateAll sets the dirty flags, hasPendingBindings
 * reads them and executeBindings zeroes them, each under this object's lock.
 */
package com.evredor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evredor.R;

public class ItemStudyChatListLeftVoiceBindingImpl extends ItemStudyChatListLeftVoiceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The avatar and voice view are found by id in slots 1 and 2; the root takes slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_avatar, 1);
        sViewsWithIds.put(R.id.voice_view, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout linearRoot;

    public ItemStudyChatListLeftVoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemStudyChatListLeftVoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.evredor.view.CircleImageView) bindings[1]
            , (com.evredor.freeTalk.ui.widget.StudyChatLeftVoiceView) bindings[2]
            );
        // The root is not a parent field, so it is cast from slot 0 and held here.
        this.linearRoot = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the root, the only view not found by id.
        this.linearRoot.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x1, so hasPendingBindings returns true until executeBindings runs.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables in this binding, any id is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Example: after invalidateAll the flags are 0x1; zeroing them here makes
        // hasPendingBindings return false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
