/*
 * Fills the interactive record item from a ClockInInteractiveRecordBean. It loads an avatar and a
 * gift image by URL, shows the ISO code and nickname as text, and passes the gift content through
 * a custom adapter. setBean and invalidateAll each set a dirty bit and request a rebind.
 * executeBindings later takes and clears the bits under the lock, reads the bean and its user info
 * with null checks, and pushes the values to the five views. The bean is seen only through
 * setBean, so changes made inside it after that call appear only after the next setBean or
 * invalidateAll.
 */
package com.evredor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evredor.R;
import com.evredor.clockin.bean.ClockInInteractiveRecordBean;

public class ItemClockInInteractiveRecordBindingImpl extends ItemClockInInteractiveRecordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only fl_avatar is found by id, in slot 6. Slots 0 to 5 hold the root and the five views
        // whose tags the constructor clears.
        sViewsWithIds.put(R.id.fl_avatar, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Bit 0x1 marks a new bean and bit 0x2 a full invalidation; every bit is set at first.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemClockInInteractiveRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, indexes 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemClockInInteractiveRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[6]
            , (com.evredor.view.CircleImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.imgAvatar.setTag(null);
        this.imgGift.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCode.setTag(null);
        this.tvGift.setTag(null);
        this.tvNickname.setTag(null);
        setRootTag(root);
        // Queues the first rebind, which runs even if no bean was ever set and then passes null to
        // every setter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidation bit. That bit still matches the 0x3 mask in
                // executeBindings, so all views are refreshed.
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
        // Only variable id 2 is accepted, the same id that setBean notifies. A value of another
        // type throws ClassCastException on the cast, and any other id returns false.
        if (2 == variableId) {
            setBean((ClockInInteractiveRecordBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable ClockInInteractiveRecordBean Bean) {
        // The field is stored before the dirty bit is set under the lock, so a rebind that sees
        // the bit also sees the new bean.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that variable id 2 changed, before the rebind is queued.
        notifyPropertyChanged(2);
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
        // Read once, after the flags are taken, so every view below is set from the same bean.
        ClockInInteractiveRecordBean bean = mBean;
        java.lang.String beanUserInfoPhoto = null;
        java.lang.String beanUserInfoNickname = null;
        java.lang.String beanIsoCode = null;
        java.lang.String beanIcon_url = null;
        com.evredor.clockin.bean.ClockInInteractiveRecordBean.RecordUserInfo beanUserInfo = null;

        // Mask 0x3 covers both the bean bit and the invalidation bit. For example, setBean alone
        // leaves the flags at 0x1, and 0x1 & 0x3 is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean, every value stays null.
                if (bean != null) {
                    // read bean.userInfo
                    beanUserInfo = bean.getUserInfo();
                    // read bean.isoCode
                    beanIsoCode = bean.getIsoCode();
                    // read bean.icon_url
                    beanIcon_url = bean.getIcon_url();
                }


                // A bean without user info still yields its ISO code and icon URL; only the photo
                // and nickname stay null.
                if (beanUserInfo != null) {
                    // read bean.userInfo.photo
                    beanUserInfoPhoto = beanUserInfo.getPhoto();
                    // read bean.userInfo.nickname
                    beanUserInfoNickname = beanUserInfo.getNickname();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.evredor.bind_adapter.CommonBindingAdapter.loadImage(this.imgAvatar, beanUserInfoPhoto);
            com.evredor.bind_adapter.CommonBindingAdapter.loadImage(this.imgGift, beanIcon_url);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCode, beanIsoCode);
            // Receives the whole bean, possibly null, rather than a single field.
            com.evredor.bind_adapter.CommonBindingAdapter.loadInteractiveRecordContent(this.tvGift, bean);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickname, beanUserInfoNickname);
        }
    }

}
