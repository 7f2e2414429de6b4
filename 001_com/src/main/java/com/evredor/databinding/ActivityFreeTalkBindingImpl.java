/*
 * Wires one click listener to the free talk screen's views through data binding. mapBindings fills
 * a 27-slot array: slot 0 is the root RelativeLayout, slots 1 to 10 are the views found by their
 * binding tags, and slots 11 to 26 are the other views found by id through sViewsWithIds. Setting
 * the listener, through setOnClick or setVariable, marks a dirty bit and asks for a rebind.
 * executeBindings later reads and clears the bits under the lock and hands the listener to all ten
 * tagged views.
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
 * Free talk screen: the onClick variable is set on the back, input toggle, send, coin and member views.
 */
public class ActivityFreeTalkBindingImpl extends ActivityFreeTalkBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, so mapBindings can place the views
        // that carry only an id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_bottom_action, 11);
        sViewsWithIds.put(R.id.edit_btn, 12);
        sViewsWithIds.put(R.id.fl_input_toggle, 13);
        sViewsWithIds.put(R.id.fl_input_voice, 14);
        sViewsWithIds.put(R.id.fl_send, 15);
        sViewsWithIds.put(R.id.img_coins, 16);
        sViewsWithIds.put(R.id.img_cover, 17);
        sViewsWithIds.put(R.id.img_member, 18);
        sViewsWithIds.put(R.id.ll_input_text, 19);
        sViewsWithIds.put(R.id.ll_recharge_action, 20);
        sViewsWithIds.put(R.id.ll_title, 21);
        sViewsWithIds.put(R.id.recycler_view_chat, 22);
        sViewsWithIds.put(R.id.tv_coins, 23);
        sViewsWithIds.put(R.id.tv_input_voice, 24);
        sViewsWithIds.put(R.id.tv_title, 25);
        sViewsWithIds.put(R.id.voicearcview, 26);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityFreeTalkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the slot count, one more than the highest index, 26, so every mapped slot fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityFreeTalkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.EditText) bindings[12]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[16]
            , (com.evredor.freeTalk.ui.widget.NativeChatTopImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (com.evredor.view.roundview.RoundLinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[20]
            , (com.evredor.view.roundview.RoundLinearLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[25]
            , (com.evredor.freeTalk.ui.widget.voiceview.StudyChatVoiceArcView) bindings[26]
            );
        // The binding tags have done their job in mapBindings, so the tags on the root and the ten
        // bound views are cleared. setRootTag then marks the root as owned by this binding.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.imgBack.setTag(null);
        this.imgMemberClose.setTag(null);
        this.inputTextToggle.setTag(null);
        this.inputVoiceToggle.setTag(null);
        this.llCoins.setTag(null);
        this.llMember.setTag(null);
        this.llMemberTip.setTag(null);
        this.llOpenVip.setTag(null);
        this.llRechargeShowCoins.setTag(null);
        this.tvSend.setTag(null);
        setRootTag(root);
        // The first invalidateAll schedules an initial bind, which applies whatever listener is
        // set by the time it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 is the whole-rebind bit, and a pending 0x1 is
                // covered anyway, because the mask in executeBindings includes both bits.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a bind is still owed; the read uses the same lock as the setters.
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
        // 7 is the id this binding uses for onClick, the same id that setOnClick notifies. Any
        // other id returns false, so the caller knows the variable was not taken.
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
        // Stores the listener, then marks bit 0x1 so the next executeBindings applies it;
        // notifyPropertyChanged lets observers of the binding hear of the change.
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags in one locked step, so a setter running during the bind
        // leaves its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;
        // Mask 0x3 covers both bits. After setOnClick the flags are 0x1 and after invalidateAll
        // they are 0x2, and either makes the test nonzero, so all ten views get the current
        // listener. A null listener is passed on as is and removes their listeners.
        if ((dirtyFlags & 0x3L) != 0) {
            this.imgBack.setOnClickListener(onClick);
            this.imgMemberClose.setOnClickListener(onClick);
            this.inputTextToggle.setOnClickListener(onClick);
            this.inputVoiceToggle.setOnClickListener(onClick);
            this.llCoins.setOnClickListener(onClick);
            this.llMember.setOnClickListener(onClick);
            this.llMemberTip.setOnClickListener(onClick);
            this.llOpenVip.setOnClickListener(onClick);
            this.llRechargeShowCoins.setOnClickListener(onClick);
            this.tvSend.setOnClickListener(onClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClick
        flag 1 (0x2L): null
    flag mapping end*/
}
