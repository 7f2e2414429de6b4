/*
 * Concrete binding for layout_talk_home_switcher_item with no variables and no observed fields, so
 * its binding pass only clears the dirty flags. The public constructor maps the inflated tree into
 * a four-slot array: slot 0 holds the root LinearLayout, and slots 1 to 3 hold the ids listed in
 * sViewsWithIds. It then passes those views to the parent constructor and schedules a first
 * rebind.
 */
package com.evredor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evredor.R;

public class LayoutTalkHomeSwitcherItemBindingImpl extends LayoutTalkHomeSwitcherItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each id its slot in the array mapBindings fills. For example, tv_bilingual_content
        // lands in slot 3, which the constructor casts to TextView and passes as
        // tvBilingualContent.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_bilingual, 1);
        sViewsWithIds.put(R.id.tv_bilingual_name, 2);
        sViewsWithIds.put(R.id.tv_bilingual_content, 3);
    }

    public LayoutTalkHomeSwitcherItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the slot count: the root plus the three ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutTalkHomeSwitcherItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.evredor.view.CircleImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tag on the root that was used during mapping, then setRootTag records this
        // binding on the root view.
        this.llBilingual.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets one bit instead of the all-ones starting value; any non-zero value counts
                // as pending.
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
        // No variables exist, yet every variableId is answered with true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
