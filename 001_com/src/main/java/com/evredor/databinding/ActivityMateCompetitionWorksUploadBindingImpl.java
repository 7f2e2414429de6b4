/*
 * Concrete binding for the competition works upload layout. The constructor locates 19 views with
 * mapBindings, passes them to the abstract parent by position, and schedules a first pass.
 * mDirtyFlags holds the state: bit 0x1 marks a new onClick and bit 0x2 a full rebind. setOnClick
 * and invalidateAll set bits under the object lock and request a rebind. executeBindings takes and
 * clears the bits, then assigns the current listener to nine views. No observable fields exist, so
 * onFieldChange reports no change.
 */
package com.evredor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evredor.R;

public class ActivityMateCompetitionWorksUploadBindingImpl extends ActivityMateCompetitionWorksUploadBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Gives views that have ids but no binding expression slots 9 to 18. Slots 0 to 8 are the
        // views tagged for binding, starting with the root at slot 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_title, 9);
        sViewsWithIds.put(R.id.tv_title, 10);
        sViewsWithIds.put(R.id.img_video, 11);
        sViewsWithIds.put(R.id.video_progress, 12);
        sViewsWithIds.put(R.id.img_cover, 13);
        sViewsWithIds.put(R.id.et_input_title, 14);
        sViewsWithIds.put(R.id.et_input_content, 15);
        sViewsWithIds.put(R.id.tv_content_num, 16);
        sViewsWithIds.put(R.id.recyclerView, 17);
        sViewsWithIds.put(R.id.tv_bottom_tips, 18);
    }

    public ActivityMateCompetitionWorksUploadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the bindings array size, slots 0 to 18, matching the highest index 18 used above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityMateCompetitionWorksUploadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the layout root, is passed as llRoot, so the root view itself is one of the
        // views that receives the click listener.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[14]
            , (com.evredor.view.roundview.RoundFrameLayout) bindings[5]
            , (com.evredor.view.roundview.RoundFrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (com.evredor.view.RoundAngleImageView) bindings[13]
            , (com.evredor.view.RoundAngleImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (com.evredor.view.roundview.RoundTextView) bindings[7]
            , (com.evredor.view.roundview.RoundTextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ProgressBar) bindings[12]
            );
        // Clears the lookup tag on each bound view now that mapBindings has found it.
        this.flReuploadCover.setTag(null);
        this.flReuploadWork.setTag(null);
        this.imgAddCover.setTag(null);
        this.imgAddVideo.setTag(null);
        this.imgBack.setTag(null);
        this.llPublish.setTag(null);
        this.llRoot.setTag(null);
        this.tvPreviewCover.setTag(null);
        this.tvPreviewVideo.setTag(null);
        // setRootTag links the root to this binding. invalidateAll sets bit 0x2 so the first pass
        // assigns the listener even before setOnClick is called.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial all-ones value with 0x2 alone, which the 0x3 mask in
                // executeBindings still matches.
                mDirtyFlags = 0x2L;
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
        // Only id 1, the onClick property id also sent to notifyPropertyChanged, is accepted.
        // Other ids return false, and a value that is not a listener throws ClassCastException.
        if (1 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // Sets just the listener bit. For example, flags of 0 after a pass become 0x1, and 0x1
            // & 0x3 is nonzero, so the next pass reassigns the listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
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
            // Snapshots and resets the flags inside the lock. A setOnClick that follows sets its
            // bit again, so its change waits for the next pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;
        // Either bit triggers the same nine setOnClickListener calls, because the listener is the
        // only bound value.
        if ((dirtyFlags & 0x3L) != 0) {

            this.flReuploadCover.setOnClickListener(onClick);
            this.flReuploadWork.setOnClickListener(onClick);
            this.imgAddCover.setOnClickListener(onClick);
            this.imgAddVideo.setOnClickListener(onClick);
            this.imgBack.setOnClickListener(onClick);
            this.llPublish.setOnClickListener(onClick);
            this.llRoot.setOnClickListener(onClick);
            this.tvPreviewCover.setOnClickListener(onClick);
            this.tvPreviewVideo.setOnClickListener(onClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClick
        flag 1 (0x2L): null
    flag mapping end*/
}
