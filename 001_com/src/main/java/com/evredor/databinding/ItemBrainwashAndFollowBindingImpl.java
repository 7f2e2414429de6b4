/*
 * Binds a list item layout to its views and, on the first rebind after each invalidation, sets
 * bold typefaces on two text views. The constructor collects views into a ten-slot array through
 * mapBindings and hands nine of them to the base class. It then calls invalidateAll so that a
 * rebind is queued. executeBindings later takes the dirty bit under the object lock and calls the
 * adapter. With no variables and no observed fields, nothing else marks this binding dirty.
 */
package com.evredor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evredor.R;
import com.evredor.bind_adapter.CommonBindingAdapter;

public class ItemBrainwashAndFollowBindingImpl extends ItemBrainwashAndFollowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps each layout id to its slot in the bindings array. Slots 0 to 2 are not in this
        // table; they hold the root and the two text views.
        sViewsWithIds.put(R.id.ll_root, 3);
        sViewsWithIds.put(R.id.img_play_single, 4);
        sViewsWithIds.put(R.id.img_play_loop, 5);
        sViewsWithIds.put(R.id.fl_select, 6);
        sViewsWithIds.put(R.id.img_select, 7);
        sViewsWithIds.put(R.id.fl_score, 8);
        sViewsWithIds.put(R.id.play_record, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to the single bit 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemBrainwashAndFollowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, indexes 0 to 9, matching the highest slot, 9, in the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemBrainwashAndFollowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.evredor.view.roundview.RoundFrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[6]
            , (com.evredor.freeTalk.ui.widget.BrainwashAndFollowIMGPlayView) bindings[5]
            , (com.evredor.freeTalk.ui.widget.BrainwashAndFollowSinglePlayView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (com.evredor.view.roundview.RoundLinearLayout) bindings[3]
            , (com.evredor.freeTalk.ui.widget.BrainwashAndFollowRightPlayView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (com.evredor.view.roundview.RoundTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Tags are cleared only on the views taken from slots 0 to 2.
        this.mboundView0.setTag(null);
        this.tvContent.setTag(null);
        this.tvIndex.setTag(null);
        setRootTag(root);
        // Queues the first rebind, which applies the typefaces.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit executeBindings tests.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings still has work to run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for every variableId and value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, since the local field count passed to super is 0 and no
        // observable fields are tracked.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags under the lock means a rebind requested while this
            // runs sets fresh bits and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Runs only when bit 0x1 was set, so these two calls repeat only after another
            // invalidateAll. tvContent gets 115 and tvIndex gets 65.
            CommonBindingAdapter.setTypefaceBold115Or55(this.tvContent, 115);
            CommonBindingAdapter.setTypefaceBold115Or55(this.tvIndex, 65);
        }
    }

}
