/*
 * Concrete binding for fragment_mine. It maps the root, an inner LinearLayout, five included
 * layouts and a scroll view into eight slots, then tracks changes with a bitmask of dirty flags.
 * Calls to invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings are passed on
 * to each included binding, so the five child layouts refresh together with this one.
 * onFieldChange turns a change in an included binding into a dirty bit and reports whether a
 * rebind is needed.
 */
package com.evredor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentMineBindingImpl extends FragmentMineBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots in all: slot 1, the inner LinearLayout, holds five includes placed in slots
        // 2 to 6, in the order header, gift, tool, usual, footer. Slot 7 is scroll_root, and slot
        // 0 is the root.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"layout_fragment_mine_header", "layout_mine_tab_gift", "layout_mine_tab_tool", "layout_mine_tab_usual", "layout_mine_tab_footer"},
            new int[] {2, 3, 4, 5, 6},
            new int[] {com.evredor.R.layout.layout_fragment_mine_header, com.evredor.R.layout.layout_mine_tab_gift,
                com.evredor.R.layout.layout_mine_tab_tool, com.evredor.R.layout.layout_mine_tab_usual, com.evredor.R.layout.layout_mine_tab_footer});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evredor.R.id.scroll_root, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable local fields, one per included binding, matching the
        // five cases handled in onFieldChange.
        super(bindingComponent, root, 5
            , (com.evredor.databinding.LayoutMineTabFooterBinding) bindings[6]
            , (com.evredor.databinding.LayoutMineTabGiftBinding) bindings[3]
            , (com.evredor.databinding.LayoutFragmentMineHeaderBinding) bindings[2]
            , (com.evredor.databinding.LayoutMineTabToolBinding) bindings[4]
            , (com.evredor.databinding.LayoutMineTabUsualBinding) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            );
        // Both plain LinearLayouts have their tags cleared so that only the root carries the
        // binding tag set next.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is bit 6, which does not belong to any included layout, so this marks the
                // whole binding for rebind without implying a specific child changed. Each child
                // is then invalidated as well, so every included layout re-evaluates too.
                mDirtyFlags = 0x40L;
        }
        llTitle.invalidateAll();
        llGift.invalidateAll();
        llTool.invalidateAll();
        llUsual.invalidateAll();
        llFooter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work is reported if this binding's own flags are set or if any of the five
        // children still has pending bindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (llTitle.hasPendingBindings()) {
            return true;
        }
        if (llGift.hasPendingBindings()) {
            return true;
        }
        if (llTool.hasPendingBindings()) {
            return true;
        }
        if (llUsual.hasPendingBindings()) {
            return true;
        }
        if (llFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 7 is the only one accepted here; any other id returns false so the caller
        // knows this binding lacks that variable.
        if (7 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        // Only stores the listener: no dirty bit is set and no rebind is requested here.
        this.mOnClick = OnClick;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Children receive the same owner so that LiveData in the included layouts follows the
        // same lifecycle as this binding.
        llTitle.setLifecycleOwner(lifecycleOwner);
        llGift.setLifecycleOwner(lifecycleOwner);
        llTool.setLifecycleOwner(lifecycleOwner);
        llUsual.setLifecycleOwner(lifecycleOwner);
        llFooter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the flag mapping below, not the constructor order: 0 tool, 1
        // gift, 2 footer, 3 usual, 4 title. For example, a whole-binding change in llGift arrives
        // as localFieldId 1 and sets 0x2. A true return tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeLlTool((com.evredor.databinding.LayoutMineTabToolBinding) object, fieldId);
            case 1 :
                return onChangeLlGift((com.evredor.databinding.LayoutMineTabGiftBinding) object, fieldId);
            case 2 :
                return onChangeLlFooter((com.evredor.databinding.LayoutMineTabFooterBinding) object, fieldId);
            case 3 :
                return onChangeLlUsual((com.evredor.databinding.LayoutMineTabUsualBinding) object, fieldId);
            case 4 :
                return onChangeLlTitle((com.evredor.databinding.LayoutFragmentMineHeaderBinding) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole included binding changed
    private boolean onChangeLlTool(com.evredor.databinding.LayoutMineTabToolBinding LlTool, int fieldId) {
        // Any other fieldId returns false, so changes inside the child leave this binding's flags
        // untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLlGift(com.evredor.databinding.LayoutMineTabGiftBinding LlGift, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLlFooter(com.evredor.databinding.LayoutMineTabFooterBinding LlFooter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLlUsual(com.evredor.databinding.LayoutMineTabUsualBinding LlUsual, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLlTitle(com.evredor.databinding.LayoutFragmentMineHeaderBinding LlTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children execute, so a change raised during their
            // execution sets new bits and is not lost.
            mDirtyFlags = 0;
        }
        // Children run in the order header, gift, tool, usual, footer; executeBindingsOn runs a
        // child's bindings only if that child has pending work.
        executeBindingsOn(llTitle);
        executeBindingsOn(llGift);
        executeBindingsOn(llTool);
        executeBindingsOn(llUsual);
        executeBindingsOn(llFooter);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): llTool
        flag 1 (0x2L): llGift
        flag 2 (0x4L): llFooter
        flag 3 (0x8L): llUsual
        flag 4 (0x10L): llTitle
    flag mapping end*/
}
