/*
 * Concrete binding for activity_brainwash_and_follow. The constructor maps the inflated tree into
 * an eight-slot array, passes the typed views to the base class, clears the tags used for mapping
 * and marks the binding dirty. executeBindings later reads and clears the dirty bits under a lock
 * and, when bit 0x2 is set, applies CommonBindingAdapter.setTypefaceBold115Or55 to two text views.
 * setOnClick only stores the listener.
 */
package com.evredor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.bind_adapter.CommonBindingAdapter;
import com.evredor.freeTalk.ui.widget.voiceview.StudyChatVoiceArcView;

public class ActivityBrainwashAndFollowBindingImpl extends ActivityBrainwashAndFollowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids of views without expressions to slots 3 to 7 of the bindings array; slots 0 to
        // 2 are taken from tagged views, so bindings[1] becomes tvTitle.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_root, 3);
        sViewsWithIds.put(R.id.img_back, 4);
        sViewsWithIds.put(R.id.rvList, 5);
        sViewsWithIds.put(R.id.fl_input_voice, 6);
        sViewsWithIds.put(R.id.voicearcview, 7);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final TextView mboundView2;

    public ActivityBrainwashAndFollowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityBrainwashAndFollowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[6]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[3]
            , (RecyclerView) bindings[5]
            , (TextView) bindings[1]
            , (StudyChatVoiceArcView) bindings[7]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Tags on the bound views are cleared after mapping, as is done for tvTitle below;
        // setRootTag then links the root to this binding.
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field initializer has already set every bit; this overwrite leaves only 0x2,
                // the one bit executeBindings tests.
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
        // Only variable id 7 is recognized and routed to setOnClick; any other id returns false,
        // so the caller knows it was not set.
        if (7 == variableId) {
            setOnClick((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClick(@Nullable View.OnClickListener OnClick) {
        // Only stores the listener for getOnClick; no dirty bit is raised and executeBindings
        // never reads it.
        this.mOnClick = OnClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are registered and there is no
        // change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so bits set while the bindings run are kept for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With the 0x2 left by the constructor, the first pass styles both mboundView2 and
        // tvTitle; later passes do so only after another invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            CommonBindingAdapter.setTypefaceBold115Or55(this.mboundView2, 65);
            CommonBindingAdapter.setTypefaceBold115Or55(this.tvTitle, 65);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
