/*
 * Concrete binding for the interactive record layout. It maps the layout's views into the parent's
 * fields and tracks whether a rebind is pending. The static id table tells mapBindings which array
 * slot each id-bearing view goes into, with slot 0 holding the LinearLayout root. The layout has
 * no variables or observed fields, so executeBindings only clears the dirty flags and never
 * touches a view.
 */
package com.evredor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evredor.R;

public class ActivityClockInInteractiveRecordBindingImpl extends ActivityClockInInteractiveRecordBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 6 follow the order the superclass constructor's arguments are read from, so
        // R.id.footer in slot 6 becomes the footer field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.img_close, 2);
        sViewsWithIds.put(R.id.multipleStatusContainer, 3);
        sViewsWithIds.put(R.id.srl, 4);
        sViewsWithIds.put(R.id.rvList, 5);
        sViewsWithIds.put(R.id.footer, 6);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityClockInInteractiveRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size: the root in slot 0 plus the six id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityClockInInteractiveRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.scwang.smart.refresh.footer.ClassicsFooter) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (com.evredor.component.multiStatus.MultipleStatusContainer) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared, then setRootTag stores this binding on it, so a later lookup
        // of the binding for this view finds this instance.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules a rebind, so hasPendingBindings reports true until
        // the first executeBindings runs.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll then narrows it to 0x1, the only
     * flag this layout uses.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
