/*
 * Implements the certificate binding. It maps the inflated tree into twelve slots, passes nine of
 * them to the base class as named views and keeps three unnamed ones for itself. The only work
 * executeBindings does is a one-time font setup on five text views, guarded by dirty bit 0x2,
 * which invalidateAll sets. setOnClick only stores the listener, and executeBindings reads no
 * listener.
 */
package com.evredor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evredor.R;

public class ActivityStudyCertificateBindingImpl extends ActivityStudyCertificateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views reached only through plain ids take fixed slots 6 to 11; slots 0 to 5 are filled
        // from the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llCert, 6);
        sViewsWithIds.put(R.id.imgTop, 7);
        sViewsWithIds.put(R.id.tvName, 8);
        sViewsWithIds.put(R.id.imgBottom, 9);
        sViewsWithIds.put(R.id.imgBack, 10);
        sViewsWithIds.put(R.id.tvDownload, 11);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ActivityStudyCertificateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots, indices 0 to 11, is the size of the bindings array that the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityStudyCertificateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the base constructor's parameter at the same position; the 0 means
        // no observable fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The tags that were used during mapping are cleared, which frees them for other code.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvContent.setTag(null);
        this.tvLevel.setTag(null);
        this.tvNumber.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only bit with work attached to it, so setting it is what makes
                // the font block run on the next pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 is the only id accepted, and it maps to onClick; any other id returns false.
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
        // The listener is kept only for getOnClick. executeBindings never reads it, so no flag is
        // set and no rebind is requested.
        this.mOnClick = OnClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed under the lock, so a concurrent invalidateAll sets the bit
        // again for a later pass rather than being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Example: after construction the flags are 0x2, so this block runs once and the flags
        // drop to 0, and later passes skip it until another invalidateAll. mboundView2 and
        // tvContent get 55 and the other three get 65, each passed to the adapter as written.
        if ((dirtyFlags & 0x2L) != 0) {
            com.evredor.bind_adapter.CommonBindingAdapter.setTypefaceBold115Or55(this.mboundView2, 55);
            com.evredor.bind_adapter.CommonBindingAdapter.setTypefaceBold115Or55(this.mboundView3, 65);
            com.evredor.bind_adapter.CommonBindingAdapter.setTypefaceBold115Or55(this.tvContent, 55);
            com.evredor.bind_adapter.CommonBindingAdapter.setTypefaceBold115Or55(this.tvLevel, 65);
            com.evredor.bind_adapter.CommonBindingAdapter.setTypefaceBold115Or55(this.tvNumber, 65);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClick
        flag 1 (0x2L): null
    flag mapping end*/
}
