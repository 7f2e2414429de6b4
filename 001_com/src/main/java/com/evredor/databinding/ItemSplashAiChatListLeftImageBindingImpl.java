/*
 * Concrete binding for item_splash_ai_chat_list_left_image with no variables and no binding
 * expressions, so it only locates views and tracks a dirty flag. mapBindings fills a three-slot
 * array: the root comes from its tag at slot 0, and the two image views come from the id table at
 * slots 1 and 2. The dirty-flag handshake still keeps hasPendingBindings accurate, but
 * executeBindings changes no view.
 */
package com.evredor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evredor.R;
import com.evredor.view.CircleImageView;
import com.evredor.view.RoundAngleImageView;

public class ItemSplashAiChatListLeftImageBindingImpl extends ItemSplashAiChatListLeftImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps the two image ids to their array slots; the casts in the constructor depend on
        // these numbers.
        sViewsWithIds.put(R.id.img_avatar, 1);
        sViewsWithIds.put(R.id.img_content, 2);
    }

    private long mDirtyFlags = -1L;
    public ItemSplashAiChatListLeftImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSplashAiChatListLeftImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CircleImageView) bindings[1]
            , (RoundAngleImageView) bindings[2]
            , (LinearLayout) bindings[0]
            );
        // Only the root was found by tag, so only its tag is cleared.
        this.rlTvRoot.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and requests a rebind, even though the rebind changes no view.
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
            // Clearing the flags is all this does, and it makes hasPendingBindings return false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
}
