/*
 * Concrete binding for item_splash_ai_chat_list_left with no variables and no observed fields.
 * mapBindings fills a nine-slot array: slots 0 to 2 come from the layout's binding tags and slots
 * 3 to 8 from the id table built in the static block. The constructor casts each slot into its
 * field. The single binding step runs in executeBindings when bit 0x1 is dirty and passes the
 * constant 65 to CommonBindingAdapter.setTypefaceBold115Or55 for both tvContent and
 * tvTranslateText.
 */
package com.evredor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.bind_adapter.CommonBindingAdapter;
import com.evredor.freeTalk.ui.widget.SplashAIChatLeftPlayView;
import com.evredor.view.CircleImageView;
import com.evredor.view.roundview.RoundLinearLayout;

public class ItemSplashAiChatListLeftBindingImpl extends ItemSplashAiChatListLeftBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each id-only view to its array slot; numbering starts at 3 because slots 0 to 2 are
        // filled by tag. Changing a number requires changing the matching cast in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_avatar, 3);
        sViewsWithIds.put(R.id.ll_ai_content, 4);
        sViewsWithIds.put(R.id.ll_play, 5);
        sViewsWithIds.put(R.id.playerView, 6);
        sViewsWithIds.put(R.id.tv_tips, 7);
        sViewsWithIds.put(R.id.recyclerview, 8);
    }

    private long mDirtyFlags = -1L;
    public ItemSplashAiChatListLeftBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 9 must exceed the largest slot used, which is 8 for the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemSplashAiChatListLeftBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CircleImageView) bindings[3]
            , (RoundLinearLayout) bindings[4]
            , (LinearLayout) bindings[5]
            , (SplashAIChatLeftPlayView) bindings[6]
            , (RecyclerView) bindings[8]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[1]
            , (View) bindings[7]
            , (TextView) bindings[2]
            );
        // Only the three views found by tag have their tags cleared; the views found by id keep
        // whatever tags they carry.
        this.rlTvRoot.setTag(null);
        this.tvContent.setTag(null);
        this.tvTranslateText.setTag(null);
        setRootTag(root);
        // Marks the typeface step as pending and schedules it through requestRebind.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Because the flags are reset under the lock before the typeface calls run, an
            // invalidateAll that arrives during those calls sets the bit again and is handled in
            // the next pass.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            CommonBindingAdapter.setTypefaceBold115Or55(this.tvContent, 65);
            CommonBindingAdapter.setTypefaceBold115Or55(this.tvTranslateText, 65);
        }
    }
}
