/*
 * Connects the views of a right-side AI chat row to fields and applies a typeface to its two text
 * views. The constructor maps the inflated row into a seven-slot array, passes the slots to the
 * parent class, tags the root with this binding and marks it dirty. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags under this object's lock. invalidateAll
 * raises bit 0 and hasPendingBindings reports it. executeBindings clears the flags and, when bit 0
 * was set, restyles both text views.
 */
package com.evredor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evredor.R;

public class ItemSplashAiChatListRightBindingImpl extends ItemSplashAiChatListRightBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id fill slots 3 to 6 of the bindings array; slot 0 is the root, and slots
        // 1 and 2 hold the two text views that have no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_ai_content, 3);
        sViewsWithIds.put(R.id.ll_right_play, 4);
        sViewsWithIds.put(R.id.rightPlayerView, 5);
        sViewsWithIds.put(R.id.tv_tips, 6);
    }

    public ItemSplashAiChatListRightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 must be one more than the highest slot used below (6), otherwise reading
        // bindings[6] fails.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemSplashAiChatListRightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.evredor.view.roundview.RoundLinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (com.evredor.freeTalk.ui.widget.SplashAIChatRightPlayView) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags on the three views held in fixed slots 0 to 2, so after binding they
        // carry no tag from inflation.
        this.rlTvRoot.setTag(null);
        this.tvContent.setTag(null);
        this.tvTranslateText.setTag(null);
        // Stores this binding on the root view so the library can hand it back for that view
        // later.
        setRootTag(root);
        // Sets bit 0 so that the first executeBindings pass applies the typeface.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads the flags and zeroes them in one locked step, so an invalidateAll that arrives
        // after this point raises the bit again for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after invalidateAll the flags are 0x1, 0x1 & 0x1 is non-zero, and both views
        // are restyled with 55; a pass that finds the flags at 0 skips them.
        if ((dirtyFlags & 0x1L) != 0) {
            com.evredor.bind_adapter.CommonBindingAdapter.setTypefaceBold115Or55(this.tvContent, 55);
            com.evredor.bind_adapter.CommonBindingAdapter.setTypefaceBold115Or55(this.tvTranslateText, 55);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
