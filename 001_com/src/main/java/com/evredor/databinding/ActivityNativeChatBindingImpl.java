/*
 * Implements the native chat binding: the constructor locates every view once through mapBindings,
 * clears their binding tags, and schedules a first pass with invalidateAll. Its state is
 * mDirtyFlags, a bit mask guarded by synchronized(this), where 0x1 marks a changed click listener
 * and 0x2 a full refresh. executeBindings takes and clears the mask before acting on it. The
 * listener goes to thirteen clickable views when either bit is set, while the bold typeface calls
 * on three text views run only on a full refresh.
 */
package com.evredor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evredor.R;

public class ActivityNativeChatBindingImpl extends ActivityNativeChatBinding {

    /**
     * There are no included layouts, so mapBindings resolves no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have an id but no binding expression to slots 17 through 29 of
     * the bindings array. Slots 0 through 16 are filled from the views tagged for binding, which
     * together make the 30 slots given to mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_title, 17);
        sViewsWithIds.put(R.id.llBack, 18);
        sViewsWithIds.put(R.id.llAccount, 19);
        sViewsWithIds.put(R.id.imgCoins, 20);
        sViewsWithIds.put(R.id.imgMember, 21);
        sViewsWithIds.put(R.id.img_cover, 22);
        sViewsWithIds.put(R.id.recycler_view_chat, 23);
        sViewsWithIds.put(R.id.cl_bottom_action, 24);
        sViewsWithIds.put(R.id.tv_tips, 25);
        sViewsWithIds.put(R.id.fl_input_voice, 26);
        sViewsWithIds.put(R.id.ll_end, 27);
        sViewsWithIds.put(R.id.ll_recharge_action, 28);
        sViewsWithIds.put(R.id.voicearcview, 29);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * The text view in slot 6 has no public field but still needs its typeface, so the class keeps
     * its own reference to it.
     */
    @NonNull
    private final android.widget.TextView mboundView6;

    /**
     * 30 is the size of the bindings array: tagged slots 0 to 16 plus the id-mapped slots 17 to
     * 29.
     */
    public ActivityNativeChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivityNativeChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing observable is bound, which is why onFieldChange
        // returns false. Each cast index must match that view's slot, for example imgBack in
        // tagged slot 1 and llBack in slot 18 from sViewsWithIds.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[20]
            , (com.evredor.freeTalk.ui.widget.NativeChatTopImageView) bindings[22]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[13]
            , (com.evredor.view.roundview.RoundLinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[7]
            , (com.evredor.view.roundview.RoundLinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[28]
            , (com.evredor.view.roundview.RoundLinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[2]
            , (com.evredor.freeTalk.ui.widget.voiceview.StudyChatVoiceArcView) bindings[29]
            );
        // Clears the tags that mapBindings used to find the bound views, so the app can use setTag
        // on these views for its own data.
        this.imgBack.setTag(null);
        this.imgMemberClose.setTag(null);
        this.llChangeRole.setTag(null);
        this.llChatAgain.setTag(null);
        this.llCoins.setTag(null);
        this.llJumpNextScene.setTag(null);
        this.llMember.setTag(null);
        this.llMemberTip.setTag(null);
        this.llOpenVip.setTag(null);
        this.llRechargeShowCoins.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.tvCoins.setTag(null);
        this.tvCustomContent.setTag(null);
        this.tvCustomTranslate.setTag(null);
        this.tvReadTips.setTag(null);
        this.tvTitle.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding can return it later.
        setRootTag(root);
        // Starts the first pass; until executeBindings runs, no listener or typeface is applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 alone still makes executeBindings run both blocks,
                // because 0x2 falls inside the 0x3 listener mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that setOnClick and executeBindings use when writing the
            // mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 7 is handled here; any other id returns false and changes nothing. A
        // non-listener value for id 7 fails with ClassCastException at the cast.
        if (7 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        // The field is written outside the lock; the dirty bit set next tells executeBindings to
        // read it again.
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies this binding's observers using id 7, the same id that setVariable routes here.
        notifyPropertyChanged(7);
        // Schedules executeBindings instead of running it now, so several setOnClick calls before
        // the pass end in one update with the last listener.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the mask in one locked step means a setOnClick that arrives during
        // this pass sets a fresh bit and gets another pass, rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;

        // Example: right after construction the mask is 0x2, and 0x2 & 0x3 is nonzero, so the
        // still-null listener is set. After a later setOnClick the mask is 0x1, so this block runs
        // but the typeface block does not.
        if ((dirtyFlags & 0x3L) != 0) {
            this.imgBack.setOnClickListener(onClick);
            this.imgMemberClose.setOnClickListener(onClick);
            this.llChangeRole.setOnClickListener(onClick);
            this.llChatAgain.setOnClickListener(onClick);
            this.llCoins.setOnClickListener(onClick);
            this.llJumpNextScene.setOnClickListener(onClick);
            this.llMember.setOnClickListener(onClick);
            this.llMemberTip.setOnClickListener(onClick);
            this.llOpenVip.setOnClickListener(onClick);
            this.llRechargeShowCoins.setOnClickListener(onClick);
            this.tvCustomContent.setOnClickListener(onClick);
            this.tvCustomTranslate.setOnClickListener(onClick);
            this.tvReadTips.setOnClickListener(onClick);
        }
        // Runs only after invalidateAll, since no variable feeds these calls; the constant 65 goes
        // to the adapter unchanged for all three views.
        if ((dirtyFlags & 0x2L) != 0) {
            com.evredor.bind_adapter.CommonBindingAdapter.setTypefaceBold115Or55(this.mboundView6, 65);
            com.evredor.bind_adapter.CommonBindingAdapter.setTypefaceBold115Or55(this.tvCoins, 65);
            com.evredor.bind_adapter.CommonBindingAdapter.setTypefaceBold115Or55(this.tvTitle, 65);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClick
        flag 1 (0x2L): null
    flag mapping end*/
}
