/*
 * Concrete binding for the competition apply layout. The constructor locates views with
 * mapBindings, hands them to the abstract parent, and schedules a first binding pass. All state
 * lives in mDirtyFlags: bit 0x1 marks a changed onClick and bit 0x2 requests a full rebind.
 * setOnClick and invalidateAll set bits under the object lock and request a rebind.
 * executeBindings later clears the bits and assigns the current listener to seven views. No
 * observable fields are tracked, so onFieldChange reports no change.
 */
package com.evredor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evredor.R;

public class ActivityMateCompetitionApplyBindingImpl extends ActivityMateCompetitionApplyBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps ids of views without binding expressions to slots 8 to 15 of the bindings array.
        // Slots 0 to 7 hold the views tagged for binding, with slot 0 as the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_title, 8);
        sViewsWithIds.put(R.id.tv_title, 9);
        sViewsWithIds.put(R.id.et_input_nick_name, 10);
        sViewsWithIds.put(R.id.et_input_name, 11);
        sViewsWithIds.put(R.id.tv_title_card_type, 12);
        sViewsWithIds.put(R.id.et_input_id_card, 13);
        sViewsWithIds.put(R.id.et_input_teacher, 14);
        sViewsWithIds.put(R.id.tv_tips, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMateCompetitionApplyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the size of the bindings array, one slot per located view, indices 0 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityMateCompetitionApplyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[14]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            );
        // Clears the tag each bound view carried for lookup during mapBindings, now that the view
        // has been found.
        this.etInputMajor.setTag(null);
        this.etInputSchool.setTag(null);
        this.flApplyCompetition.setTag(null);
        this.imgBack.setTag(null);
        this.llRoot.setTag(null);
        this.llTips.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCardType.setTag(null);
        // The root tag links the root view back to this binding. invalidateAll then sets the
        // rebind bit, so the first pass runs even if no listener has been set yet.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. The initial all-ones value becomes just 0x2, which
                // executeBindings still accepts through its 0x3 mask.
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
        // Id 1 is the same property id that setOnClick passes to notifyPropertyChanged. Any other
        // id returns false, telling the caller the variable is not part of this layout. A
        // non-listener object here throws ClassCastException.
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
            // Marks only the listener bit. For example, after a pass leaves the flags at 0, this
            // call makes them 0x1, and 0x1 & 0x3 is nonzero, so the next pass reapplies the
            // listener.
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
            // Reads and resets the flags under the lock. A setOnClick arriving after this point
            // sets its bit again and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;
        // Either bit leads to the same work, since the listener is the only bound value. A null
        // listener is passed unchanged to setOnClickListener.
        if ((dirtyFlags & 0x3L) != 0) {

            this.etInputMajor.setOnClickListener(onClick);
            this.etInputSchool.setOnClickListener(onClick);
            this.flApplyCompetition.setOnClickListener(onClick);
            this.imgBack.setOnClickListener(onClick);
            this.llRoot.setOnClickListener(onClick);
            this.llTips.setOnClickListener(onClick);
            this.tvCardType.setOnClickListener(onClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClick
        flag 1 (0x2L): null
    flag mapping end*/
}
