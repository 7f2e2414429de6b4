/*
 * Concrete data binding for the right-side AI chat list item. It maps the inflated layout into a
 * 13-slot array by view id, casts each slot to the type ItemAiChatListRightBinding declares, and
 * hands them to that class's constructor. A single dirty flag, read and written under the instance
 * lock, is set by invalidateAll and cleared by executeBindings, which writes to no view.
 * hasPendingBindings reports whether the flag is non-zero.
 */
package com.evredor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evredor.R;

public class ItemAiChatListRightBindingImpl extends ItemAiChatListRightBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 holds the root RelativeLayout, so these ids fill slots 1 to 12. For example,
        // ll_right_play lands at slot 9 and is cast to StudyChatRightPlayView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_ai_content, 1);
        sViewsWithIds.put(R.id.ll_right_play_content, 2);
        sViewsWithIds.put(R.id.img_right_voice, 3);
        sViewsWithIds.put(R.id.tv_content, 4);
        sViewsWithIds.put(R.id.tv_tips, 5);
        sViewsWithIds.put(R.id.tv_translate_text, 6);
        sViewsWithIds.put(R.id.ll_action, 7);
        sViewsWithIds.put(R.id.fl_right_play, 8);
        sViewsWithIds.put(R.id.ll_right_play, 9);
        sViewsWithIds.put(R.id.rl_message_translate, 10);
        sViewsWithIds.put(R.id.img_message_translate, 11);
        sViewsWithIds.put(R.id.tv_message_translate, 12);
    }

    public ItemAiChatListRightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array size: the root slot plus the 12 ids. It must grow along with the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemAiChatListRightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (com.evredor.freeTalk.ui.widget.AIChatRightVoiceView) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (com.evredor.freeTalk.ui.widget.StudyChatRightPlayView) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the root's tag once mapping has read it, then stores this binding on the root so
        // it can be looked up from the view.
        this.rlTvRoot.setTag(null);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and value without storing them, and reports true.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
