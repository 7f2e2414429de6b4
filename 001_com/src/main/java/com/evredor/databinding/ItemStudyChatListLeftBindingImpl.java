/*
 * Attaches a left-side study chat row to its nine-field binding. The inflated hierarchy is mapped
 * into ten slots: the nine fields are passed to the parent, and the root LinearLayout is kept
 * privately. No values are bound. The dirty flags set by invalidateAll are read by
 * hasPendingBindings and zeroed by executeBindings, each under this object's lock.
 */
package com.evredor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evredor.R;

public class ItemStudyChatListLeftBindingImpl extends ItemStudyChatListLeftBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Even the relative layout in slot 1 is found by id; slot 0, the root, is the only view
        // without an entry here.
        sViewsWithIds.put(R.id.rl_tv_root, 1);
        sViewsWithIds.put(R.id.img_avatar, 2);
        sViewsWithIds.put(R.id.ll_ai_content, 3);
        sViewsWithIds.put(R.id.ll_play_content, 4);
        sViewsWithIds.put(R.id.tv_content, 5);
        sViewsWithIds.put(R.id.tv_tips, 6);
        sViewsWithIds.put(R.id.tv_translate_text, 7);
        sViewsWithIds.put(R.id.ll_play, 8);
        sViewsWithIds.put(R.id.ll_end, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout linearRoot;

    public ItemStudyChatListLeftBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root plus the nine id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemStudyChatListLeftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The bindings slots are not in field order, so each cast has to match the slot assigned
        // to that id above, for example llEnd comes from slot 9.
        super(bindingComponent, root, 0
            , (com.evredor.view.CircleImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (com.evredor.freeTalk.ui.widget.StudyChatLeftPlayView) bindings[8]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // The root is not one of the parent's fields, so it is kept here from slot 0.
        this.linearRoot = (android.widget.LinearLayout) bindings[0];
        // Only the root has its tag cleared; every other view was found by id.
        this.linearRoot.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x1, so hasPendingBindings reports a pending pass.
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
        // This binding has no variables, so every id is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Example: the flags drop from 0x1 to 0, and hasPendingBindings returns false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
