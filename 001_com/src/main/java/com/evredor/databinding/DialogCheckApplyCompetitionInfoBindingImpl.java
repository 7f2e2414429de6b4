/*
 * Holds seven bindable values, six strings and one click listener, and writes them into the
 * dialog's views. Each setter stores its value, raises one bit in mDirtyFlags under the object's
 * lock, notifies listeners and asks for a rebind. executeBindings then takes and clears all bits
 * at once and writes only the views whose bits were raised. Bit 0x80 belongs to no variable but is
 * part of every mask, so invalidateAll, which the constructor calls, makes the first pass write
 * every view.
 */
package com.evredor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evredor.R;

public class DialogCheckApplyCompetitionInfoBindingImpl extends DialogCheckApplyCompetitionInfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expression are found by id and put in fixed slots 9 to 12 of the
        // bindings array; slots 0 to 8 hold the root and the eight views whose values or listener
        // the code sets.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_info, 9);
        sViewsWithIds.put(R.id.img_robot, 10);
        sViewsWithIds.put(R.id.title_card_type, 11);
        sViewsWithIds.put(R.id.tv_tips2, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public DialogCheckApplyCompetitionInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DialogCheckApplyCompetitionInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which matches onFieldChange always
        // returning false; each cast reads the slot mapBindings filled, so this slot order must
        // agree with the layout.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            );
        this.etInputIdCard.setTag(null);
        this.etInputMajor.setTag(null);
        this.etInputName.setTag(null);
        this.etInputNickName.setTag(null);
        this.etInputSchool.setTag(null);
        this.etInputTeacher.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBackToEdit.setTag(null);
        this.tvConfirmApply.setTag(null);
        setRootTag(root);
        // Sets bit 0x80 and schedules the first executeBindings, so every view gets its initial
        // value even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping any raised variable bits; nothing is lost,
                // because 0x80 alone already passes every mask in executeBindings.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts as all ones, so this reports pending work before the first pass has
            // run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setNickName((String) variable);
        }
        else if (11 == variableId) {
            setTeacher((String) variable);
        }
        else if (3 == variableId) {
            setIdCard((String) variable);
        }
        else if (1 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else if (5 == variableId) {
            setName((String) variable);
        }
        else if (9 == variableId) {
            setShcool((String) variable);
        }
        else if (4 == variableId) {
            setMajor((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter stores its field before raising its bit, so executeBindings, which takes the
     * bits first and reads the fields afterwards, never sees a raised bit without the new value.
     */
    public void setNickName(@Nullable String NickName) {
        this.mNickName = NickName;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setTeacher(@Nullable String Teacher) {
        this.mTeacher = Teacher;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public void setIdCard(@Nullable String IdCard) {
        this.mIdCard = IdCard;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setName(@Nullable String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setShcool(@Nullable String Shcool) {
        this.mShcool = Shcool;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setMajor(@Nullable String Major) {
        this.mMajor = Major;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared in one locked step; a setter that runs after this raises its
        // bit again for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String nickName = mNickName;
        java.lang.String teacher = mTeacher;
        java.lang.String idCard = mIdCard;
        android.view.View.OnClickListener onClick = mOnClick;
        java.lang.String name = mName;
        java.lang.String shcool = mShcool;
        java.lang.String major = mMajor;
        // Each mask is one variable's bit plus 0x80. Example: after only setIdCard, dirtyFlags is
        // 0x4; 0x4 & 0x84 is nonzero while every other test gives 0, so only etInputIdCard is
        // rewritten.
        if ((dirtyFlags & 0x84L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etInputIdCard, idCard);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etInputMajor, major);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etInputName, name);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etInputNickName, nickName);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etInputSchool, shcool);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etInputTeacher, teacher);
        }
        // Both buttons share one listener, which receives the clicked view as its argument;
        // passing null removes the listener from both.
        if ((dirtyFlags & 0x88L) != 0) {
            this.tvBackToEdit.setOnClickListener(onClick);
            this.tvConfirmApply.setOnClickListener(onClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): nickName
        flag 1 (0x2L): teacher
        flag 2 (0x4L): idCard
        flag 3 (0x8L): onClick
        flag 4 (0x10L): name
        flag 5 (0x20L): shcool
        flag 6 (0x40L): major
        flag 7 (0x80L): null
    flag mapping end*/
}
