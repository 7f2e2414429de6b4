/*
 * Drives the status screen: two text views form a toggle pair whose visibility follows a Boolean
 * status, and both share one click listener. setStatus and setOnClick each store their value, OR a
 * dirty bit under the instance lock, notify observers and request a rebind. executeBindings later
 * takes and clears the bits in one locked step and updates only the views those bits cover. The
 * constructor maps eight view slots, clears the binding tags on the root and both toggled views,
 * then invalidates everything, so the first pass sets both the visibility and the listeners.
 */
package com.evredor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evredor.R;

public class ActivityEenagerModelStatusBindingImpl extends ActivityEenagerModelStatusBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 7 hold views that have ids but no expressions; slots 0 to 2 come from binding
        // tags and hold the root, tvClose and tvOpen.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.img_back, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.tv_content_1, 6);
        sViewsWithIds.put(R.id.tv_content_2, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityEenagerModelStatusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityEenagerModelStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvClose.setTag(null);
        this.tvOpen.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns only 0x4, which both masks in executeBindings include, so every binding
                // runs on the next pass.
                mDirtyFlags = 0x4L;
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
        // Id 10 goes to setStatus and 7 to setOnClick; those setters pass the same ids to
        // notifyPropertyChanged.
        if (10 == variableId) {
            setStatus((java.lang.Boolean) variable);
        }
        else if (7 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatus(@Nullable java.lang.Boolean Status) {
        this.mStatus = Status;
        synchronized(this) {
            // Bit 0x1 marks status as dirty; the OR keeps any bit another setter set before the
            // next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean status = mStatus;
        int statusInt8StatusInt0Int8Int8 = 0;
        android.view.View.OnClickListener onClick = mOnClick;
        int statusInt0Int8 = 0;

        // 0x5 means status changed (0x1) or a full invalidation (0x4). Example: status true gives
        // tvOpen 8 (View.GONE) and tvClose 0 (View.VISIBLE); false or null gives the reverse, so
        // exactly one of the two is shown.
        if ((dirtyFlags & 0x5L) != 0) {

                // a null status counts as false
                boolean statusValue = androidx.databinding.ViewDataBinding.safeUnbox(status);

                // read status ? 8 : 0
                statusInt8StatusInt0Int8Int8 = ((statusValue) ? (8) : (0));
            if((dirtyFlags & 0x5L) != 0) {
                if(statusValue) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read status ? 0 : 8
                statusInt0Int8 = ((statusValue) ? (0) : (8));
        }
        // Both views get the same listener, so a shared handler can only tell them apart by the
        // View it receives.
        if ((dirtyFlags & 0x6L) != 0) {
            this.tvClose.setOnClickListener(onClick);
            this.tvOpen.setOnClickListener(onClick);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.tvClose.setVisibility(statusInt0Int8);
            this.tvOpen.setVisibility(statusInt8StatusInt0Int8Int8);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): status
        flag 1 (0x2L): onClick
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
