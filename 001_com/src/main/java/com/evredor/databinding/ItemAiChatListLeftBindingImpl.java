/*
 * Concrete data binding for the left-side AI chat list item. It maps the inflated layout into an
 * 18-slot array by view id and casts each slot to the view type that ItemAiChatListLeftBinding's
 * constructor expects. It tracks a single dirty flag under the instance lock. The constructor ends
 * with invalidateAll, which marks the binding dirty and requests a rebind. executeBindings then
 * clears the flag without writing to any view, so hasPendingBindings returns true only between
 * those two steps.
 */
package com.evredor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evredor.R;

public class ItemAiChatListLeftBindingImpl extends ItemAiChatListLeftBinding  {

    /**
     * No included layouts, so mapBindings resolves only the root and the ids listed below.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so
        // these ids fill slots 1 to 17; for example, tv_content goes to slot 5 and is later cast
        // to a TextView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_avatar, 1);
        sViewsWithIds.put(R.id.ll_ai_content, 2);
        sViewsWithIds.put(R.id.ll_play, 3);
        sViewsWithIds.put(R.id.img_left_voice, 4);
        sViewsWithIds.put(R.id.tv_content, 5);
        sViewsWithIds.put(R.id.tv_tips, 6);
        sViewsWithIds.put(R.id.tv_translate_text, 7);
        sViewsWithIds.put(R.id.fl_message_play, 8);
        sViewsWithIds.put(R.id.tv_message_play, 9);
        sViewsWithIds.put(R.id.rl_message_translate, 10);
        sViewsWithIds.put(R.id.img_message_translate, 11);
        sViewsWithIds.put(R.id.tv_message_translate, 12);
        sViewsWithIds.put(R.id.rl_message_tips, 13);
        sViewsWithIds.put(R.id.img_message_tips, 14);
        sViewsWithIds.put(R.id.tv_message_tips, 15);
        sViewsWithIds.put(R.id.llCopy, 16);
        sViewsWithIds.put(R.id.llReport, 17);
    }

    public ItemAiChatListLeftBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 18 is the array size: one root slot plus the 17 ids above. Adding an id to the table
        // needs this count raised, or its slot would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ItemAiChatListLeftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[8]
            , (com.evredor.view.CircleImageView) bindings[1]
            , (com.evredor.freeTalk.ui.widget.AIChatLeftVoiceView) bindings[4]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (com.evredor.freeTalk.ui.widget.StudyChatLeftPlayView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tag on the root layout, which is also slot 0, once mapping has read it.
        // setRootTag then records this binding on the root view so it can be found from that view.
        this.rlTvRoot.setTag(null);
        setRootTag(root);
        // Runs after every field is set, so the binding starts out with pending bindings and a
        // rebind requested.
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
