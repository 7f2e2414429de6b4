/*
 * Binds the study-chat screen's layout to one click listener and a bold typeface style. The
 * constructor resolves the inflated view tree into an array, passes most views to the parent
 * class, clears their tags and marks everything dirty so the first rebind runs. setOnClick stores
 * the listener, sets one dirty bit and schedules a rebind. executeBindings later reads and clears
 * the bits under the object's lock. It then applies the listener to thirteen views, and applies
 * the typeface to three text views only after a full invalidation.
 */
package com.evredor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evredor.R;

public class ActivityStudyChatBindingImpl extends ActivityStudyChatBinding  {

    /**
     * No included sub-layouts exist here, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 17 through 29 of the bindings array; mapBindings fills slots 0 to 16
     * for the views that carry bindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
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
     * Text view at slot 6 with no public field; it is kept here only so executeBindings can set
     * its typeface.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Bit 0x1 means the listener changed and bit 0x2 means a full invalidation; the all-ones start
     * value is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityStudyChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 is the array size, covering slots 0 to 29.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivityStudyChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are tracked, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[20]
            , (com.evredor.freeTalk.ui.widget.StudyChatTopImageView) bindings[22]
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
        // Clears the layout tags that mapBindings used to locate these views, so the views no
        // longer carry them.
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
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Sets dirty to 0x2 and requests a rebind, so the first executeBindings runs both blocks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping a pending 0x1; 0x2 alone still passes the 0x3
                // mask, so the listener is reapplied anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock the writers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 is the variable id used for onClick, the same one passed to notifyPropertyChanged; any
        // other id leaves state unchanged and returns false.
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
        // The field is written before the dirty bit is set and the rebind is requested, so the
        // next executeBindings reads the new value.
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear together, so a change arriving during this pass sets fresh bits
            // and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A null listener is passed through as is, which removes click handling from all thirteen
        // views.
        android.view.View.OnClickListener onClick = mOnClick;

        // The 0x3 mask runs this block on a listener change or a full invalidation; for example,
        // after only setOnClick, dirty is 0x1, so this block runs and the typeface block is
        // skipped.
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
        if ((dirtyFlags & 0x2L) != 0) {
            // The arguments are constants, so this runs only when 0x2 is set, after invalidateAll.
            com.evredor.bind_adapter.CommonBindingAdapter.setTypefaceBold115Or55(this.mboundView6, 65);
            com.evredor.bind_adapter.CommonBindingAdapter.setTypefaceBold115Or55(this.tvCoins, 65);
            com.evredor.bind_adapter.CommonBindingAdapter.setTypefaceBold115Or55(this.tvTitle, 65);
        }
    }
}
