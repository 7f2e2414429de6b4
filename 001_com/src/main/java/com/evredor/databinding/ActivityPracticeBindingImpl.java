/*
 * Binds the activity_practice layout: a 58-slot array is filled from the view tree, with slots 0
 * to 36 coming from views tagged in the layout and slots 37 to 57 from the id table below. The
 * constructor casts those slots into the parent's fields and into private fields for tagged views
 * without ids, clears their tags, stores itself on the root and requests a full bind. Two dirty
 * bits drive executeBindings: bit 0 for a changed click listener and bit 1 for the initial full
 * bind. A listener change reapplies the listener to 15 views, while the font setup on 24 text
 * views runs only on a full bind.
 */
package com.evredor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evredor.R;

public class ActivityPracticeBindingImpl extends ActivityPracticeBinding  {

    /**
     * Null because no included layouts need their own bindings created here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; mapBindings uses it to place views
     * found by id that have no binding tag. The highest slot, 57, is why 58 is passed to
     * mapBindings.
     */
    @NonNull
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llTitle, 37);
        sViewsWithIds.put(R.id.llBack, 38);
        sViewsWithIds.put(R.id.llAccount, 39);
        sViewsWithIds.put(R.id.imgCoins, 40);
        sViewsWithIds.put(R.id.imgMember, 41);
        sViewsWithIds.put(R.id.imgCover, 42);
        sViewsWithIds.put(R.id.img_tips, 43);
        sViewsWithIds.put(R.id.imgLevelEnter, 44);
        sViewsWithIds.put(R.id.imgSpeedEnter, 45);
        sViewsWithIds.put(R.id.imgListenMode, 46);
        sViewsWithIds.put(R.id.rvChat, 47);
        sViewsWithIds.put(R.id.rvCrossTopic, 48);
        sViewsWithIds.put(R.id.llAction, 49);
        sViewsWithIds.put(R.id.imgInnerExampleAuthor, 50);
        sViewsWithIds.put(R.id.recordLayout, 51);
        sViewsWithIds.put(R.id.timer, 52);
        sViewsWithIds.put(R.id.wave_view, 53);
        sViewsWithIds.put(R.id.llFinishRecording, 54);
        sViewsWithIds.put(R.id.llOutExample, 55);
        sViewsWithIds.put(R.id.imgOutExampleAuthor, 56);
        sViewsWithIds.put(R.id.imgOutExampleVoice, 57);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView22;
    @NonNull
    private final android.widget.TextView mboundView31;
    @NonNull
    private final android.widget.TextView mboundView6;

    /**
     * mapBindings walks the tree once and returns the filled array, which the private constructor
     * then consumes.
     */
    public ActivityPracticeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 58, sIncludes, sViewsWithIds));
    }
    /**
     * The casts must follow the parent constructor's parameter order, e.g. imgBack comes from slot
     * 1 and tvTitle from slot 2; the 0 is the local observable field count, so no fields are
     * observed.
     */
    private ActivityPracticeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[42]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[50]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[8]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[56]
            , (android.widget.ImageView) bindings[32]
            , (com.evredor.ielts.ui.view.IeltsPlayView) bindings[57]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.LinearLayout) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[49]
            , (android.widget.FrameLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[55]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[37]
            , (com.evredor.ielts.ui.view.PracticeAudioRecordLayout) bindings[51]
            , (androidx.recyclerview.widget.RecyclerView) bindings[47]
            , (androidx.recyclerview.widget.RecyclerView) bindings[48]
            , (android.widget.Chronometer) bindings[52]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (com.evredor.view.LineWaveRecordView) bindings[53]
            );
        // Views found through layout tags have those tags cleared once mapped, leaving their tag
        // free for other use; views found through sViewsWithIds are not touched.
        this.imgBack.setTag(null);
        this.imgInnerExampleClose.setTag(null);
        this.imgMemberClose.setTag(null);
        this.imgOutExampleClose.setTag(null);
        this.llCoins.setTag(null);
        this.llInnerExample.setTag(null);
        this.llLevel.setTag(null);
        this.llListenMode.setTag(null);
        this.llMember.setTag(null);
        this.llMemberTip.setTag(null);
        this.llRecord.setTag(null);
        this.llSpeed.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView31 = (android.widget.TextView) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.tvCancelRecording.setTag(null);
        this.tvCoins.setTag(null);
        this.tvFinishRecording.setTag(null);
        this.tvInnerExample.setTag(null);
        this.tvInnerExampleAuthor.setTag(null);
        this.tvInnerExampleChange.setTag(null);
        this.tvInnerExampleTip.setTag(null);
        this.tvInnerExampleTrans.setTag(null);
        this.tvLevel.setTag(null);
        this.tvOutExample.setTag(null);
        this.tvOutExampleAuthor.setTag(null);
        this.tvOutExampleChange.setTag(null);
        this.tvOutExampleTip.setTag(null);
        this.tvOutExampleTrans.setTag(null);
        this.tvRecord.setTag(null);
        this.tvSpeed.setTag(null);
        this.tvTitle.setTag(null);
        this.tvTopicCross.setTag(null);
        // Storing this binding on the root lets later lookups on the same root find this instance
        // instead of binding again.
        setRootTag(root);
        // Marks a full bind as pending so the first executeBindings applies both the listener and
        // the fonts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: any pending onClick bit is overwritten, which is
                // harmless because the listener block's mask 0x3 also matches bit 1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 7 is the one this binding handles, the same id passed to
        // notifyPropertyChanged in setOnClick; other ids return false so the caller can tell the
        // variable was not accepted. A value that is not an OnClickListener throws
        // ClassCastException.
        if (7 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // OR keeps a full-bind bit that is still pending, so setting the listener early does
            // not cancel the initial font setup.
            mDirtyFlags |= 0x1L;
        }
        // Observers are told right away, but the views change only when the scheduled rebind runs
        // executeBindings, not inside this call.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable local fields, no field change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are read and cleared under the lock, so a setter that runs during binding sets a
        // fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener is read once, so all 15 views get the same instance even if it changes
        // while this method runs.
        android.view.View.OnClickListener onClick = mOnClick;
        // Runs for either bit: after only setOnClick the flags are 0x1 and 0x1 & 0x3 is nonzero,
        // so listeners update; after invalidateAll they are 0x2 and also match.
        if ((dirtyFlags & 0x3L) != 0) {
            this.imgBack.setOnClickListener(onClick);
            this.imgInnerExampleClose.setOnClickListener(onClick);
            this.imgMemberClose.setOnClickListener(onClick);
            this.imgOutExampleClose.setOnClickListener(onClick);
            this.llCoins.setOnClickListener(onClick);
            this.llInnerExample.setOnClickListener(onClick);
            this.llLevel.setOnClickListener(onClick);
            this.llListenMode.setOnClickListener(onClick);
            this.llMember.setOnClickListener(onClick);
            this.llMemberTip.setOnClickListener(onClick);
            this.llRecord.setOnClickListener(onClick);
            this.llSpeed.setOnClickListener(onClick);
            this.tvInnerExampleChange.setOnClickListener(onClick);
            this.tvOutExampleChange.setOnClickListener(onClick);
            this.tvOutExampleTip.setOnClickListener(onClick);
        }
        // Only bit 1 enters this block: after only setOnClick, 0x1 & 0x2 is 0, so fonts are
        // skipped. Each view's second argument is a fixed value of 55, 65 or 115, so nothing here
        // depends on the listener.
        if ((dirtyFlags & 0x2L) != 0) {
                com.evredor.bind_adapter.CommonBindingAdapter.setTypefaceBold115Or55(this.mboundView10, 65);
                com.evredor.bind_adapter.CommonBindingAdapter.setTypefaceBold115Or55(this.mboundView13, 65);
                com.evredor.bind_adapter.CommonBindingAdapter.setTypefaceBold115Or55(this.mboundView16, 65);
                com.evredor.bind_adapter.CommonBindingAdapter.setTypefaceBold115Or55(this.mboundView22, 115);
                com.evredor.bind_adapter.CommonBindingAdapter.setTypefaceBold115Or55(this.mboundView31, 115);
                com.evredor.bind_adapter.CommonBindingAdapter.setTypefaceBold115Or55(this.mboundView6, 65);
                com.evredor.bind_adapter.CommonBindingAdapter.setTypefaceBold115Or55(this.tvCancelRecording, 65);
                com.evredor.bind_adapter.CommonBindingAdapter.setTypefaceBold115Or55(this.tvCoins, 65);
                com.evredor.bind_adapter.CommonBindingAdapter.setTypefaceBold115Or55(this.tvFinishRecording, 65);
                com.evredor.bind_adapter.CommonBindingAdapter.setTypefaceBold115Or55(this.tvInnerExample, 115);
                com.evredor.bind_adapter.CommonBindingAdapter.setTypefaceBold115Or55(this.tvInnerExampleAuthor, 55);
                com.evredor.bind_adapter.CommonBindingAdapter.setTypefaceBold115Or55(this.tvInnerExampleChange, 65);
                com.evredor.bind_adapter.CommonBindingAdapter.setTypefaceBold115Or55(this.tvInnerExampleTip, 65);
                com.evredor.bind_adapter.CommonBindingAdapter.setTypefaceBold115Or55(this.tvInnerExampleTrans, 55);
                com.evredor.bind_adapter.CommonBindingAdapter.setTypefaceBold115Or55(this.tvLevel, 65);
                com.evredor.bind_adapter.CommonBindingAdapter.setTypefaceBold115Or55(this.tvOutExample, 115);
                com.evredor.bind_adapter.CommonBindingAdapter.setTypefaceBold115Or55(this.tvOutExampleAuthor, 55);
                com.evredor.bind_adapter.CommonBindingAdapter.setTypefaceBold115Or55(this.tvOutExampleChange, 65);
                com.evredor.bind_adapter.CommonBindingAdapter.setTypefaceBold115Or55(this.tvOutExampleTip, 65);
                com.evredor.bind_adapter.CommonBindingAdapter.setTypefaceBold115Or55(this.tvOutExampleTrans, 55);
                com.evredor.bind_adapter.CommonBindingAdapter.setTypefaceBold115Or55(this.tvRecord, 65);
                com.evredor.bind_adapter.CommonBindingAdapter.setTypefaceBold115Or55(this.tvSpeed, 65);
                com.evredor.bind_adapter.CommonBindingAdapter.setTypefaceBold115Or55(this.tvTitle, 65);
                com.evredor.bind_adapter.CommonBindingAdapter.setTypefaceBold115Or55(this.tvTopicCross, 65);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClick
        flag 1 (0x2L): null
    flag mapping end*/
}
