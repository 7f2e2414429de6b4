/*
 * Concrete binding for the audio input layout. The constructor resolves all tagged views in one
 * pass, then marks itself dirty and asks for a rebind. Its one variable, the click listener, can
 * be set directly or by numeric id through setVariable. Pending work is tracked in a single long
 * of dirty flags guarded by the instance lock, and executeBindings only clears those flags.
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

import com.evredor.R;
import com.evredor.view.LineWaveRecordView;

public class LayoutAudioInputStudyChatBindingImpl extends LayoutAudioInputStudyChatBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is left for the root, so the
        // nine ids fill slots 1 to 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_cancle_input, 1);
        sViewsWithIds.put(R.id.audio_wave_view, 2);
        sViewsWithIds.put(R.id.ll_confirm_input, 3);
        sViewsWithIds.put(R.id.tv_content, 4);
        sViewsWithIds.put(R.id.tv_translate, 5);
        sViewsWithIds.put(R.id.audio_wave_view_white, 6);
        sViewsWithIds.put(R.id.tv_delete_tips, 7);
        sViewsWithIds.put(R.id.img_delete, 8);
        sViewsWithIds.put(R.id.img_bottom, 9);
    }

    public LayoutAudioInputStudyChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 10 slots, one for the root plus one for each of the nine
        // ids above, before the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutAudioInputStudyChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are watched, which is why
        // onFieldChange can always return false.
        super(bindingComponent, root, 0
            , (LineWaveRecordView) bindings[2]
            , (LineWaveRecordView) bindings[6]
            , (ImageView) bindings[9]
            , (ImageView) bindings[8]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[3]
            , (FrameLayout) bindings[0]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            );
        // Clears any tag on the root view, then setRootTag links the root back to this binding.
        this.llRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A nonzero value makes hasPendingBindings report true until executeBindings runs;
                // writes happen under the same lock as the reads.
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
        // Only variable id 8 is accepted and handed to setOnclick. Any other id returns false, so
        // the caller knows it was not applied. A value of the wrong type throws ClassCastException
        // at the cast.
        if (8 == variableId) {
            setOnclick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnclick(@Nullable android.view.View.OnClickListener Onclick) {
        this.mOnclick = Onclick;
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
     * Starts with every bit set; the constructor's invalidateAll then sets it to 0x2L, and
     * executeBindings resets it to 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
