/*
 * Concrete binding for fragment_iq_exotica: it resolves the view tree into an index-addressed
 * array and hands the pieces to the abstract parent. Its only own bindings are three fixed
 * typeface calls on text views. Two bits in mDirtyFlags drive the work: 0x1 marks a change
 * reported by the included header binding and 0x2 marks a full invalidation. invalidateAll or a
 * header change requests a rebind, and executeBindings then snapshots and clears the flags under
 * the lock. It applies the typeface calls only when 0x2 was set and always runs the header's
 * pending bindings. The lifecycle owner is passed on to the nested binding, and the header's
 * pending work counts in hasPendingBindings.
 */
package com.evredor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentIqExoticaBindingImpl extends FragmentIqExoticaBinding  {

    /**
     * Describes the include: under the view in slot 2 (the app bar), layout
     * include_iq_exotica_header fills slot 5 of a 20-slot bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(2, 
            new String[] {"include_iq_exotica_header"},
            new int[] {5},
            new int[] {com.evredor.R.layout.include_iq_exotica_header});
        // Views found by id get fixed slots 6 to 19. Slots 0 to 4 are the views found by binding
        // tags, and slot 5 is the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.evredor.R.id.toolbar, 6);
        sViewsWithIds.put(com.evredor.R.id.imgTitle, 7);
        sViewsWithIds.put(com.evredor.R.id.ll_create_room, 8);
        sViewsWithIds.put(com.evredor.R.id.refreshLayout, 9);
        sViewsWithIds.put(com.evredor.R.id.collapsingToolbar, 10);
        sViewsWithIds.put(com.evredor.R.id.llTabScene, 11);
        sViewsWithIds.put(com.evredor.R.id.imgTabScene, 12);
        sViewsWithIds.put(com.evredor.R.id.imgSceneIndicator, 13);
        sViewsWithIds.put(com.evredor.R.id.llTabStudy, 14);
        sViewsWithIds.put(com.evredor.R.id.imgTabStudy, 15);
        sViewsWithIds.put(com.evredor.R.id.imgStudyIndicator, 16);
        sViewsWithIds.put(com.evredor.R.id.vpRoom, 17);
        sViewsWithIds.put(com.evredor.R.id.footer, 18);
        sViewsWithIds.put(com.evredor.R.id.multipleStatusContainer, 19);
    }
    /**
     * Root FrameLayout in slot 0; it is kept so its binding tag can be cleared.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * mapBindings walks root once and returns the 20-slot array of views and the header binding;
     * the private constructor unpacks it.
     */
    public FragmentIqExoticaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentIqExoticaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 covers the observed header binding (local field 0). Each slot is
        // cast to the type its parent field expects, so a layout change that alters a slot's view
        // type fails here with ClassCastException.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[10]
            , (com.scwang.smart.refresh.footer.ClassicsFooter) bindings[18]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (com.evredor.databinding.IncludeIqExoticaHeaderBinding) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (com.evredor.component.multiStatus.MultipleStatusContainer) bindings[19]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.viewpager2.widget.ViewPager2) bindings[17]
            );
        // Clears the binding tags on the tagged views once they are resolved; the root gets this
        // binding's own tag through setRootTag instead.
        this.appBarLayout.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCreateRoom.setTag(null);
        this.tvTabScene.setTag(null);
        this.tvTabStudy.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the typeface calls run without any outside trigger.
        invalidateAll();
    }

    /**
     * Assigns 0x2 rather than OR-ing it, then invalidates the header as well, so both are rebound
     * on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        llHeader.invalidateAll();
        requestRebind();
    }

    /**
     * Reports work pending if this binding has any dirty bit or the header binding does; the
     * header is checked outside the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (llHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Nothing is stored because executeBindings reads no variable; the result is true for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    /**
     * Gives the header binding the same lifecycle owner as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        llHeader.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local field 0, the header binding, is observed; any other id returns false and causes
     * no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLlHeader((com.evredor.databinding.IncludeIqExoticaHeaderBinding) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the header binding as a whole changed. That sets bit 0x1 and returns true so
     * a rebind follows; other field ids return false.
     */
    private boolean onChangeLlHeader(com.evredor.databinding.IncludeIqExoticaHeaderBinding LlHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshot-and-clear under the lock means changes that arrive during the bind set fresh bits
     * for the next pass instead of being wiped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-invalidation bit triggers the typeface calls. Example: after construction
        // the flags are 0x2, so 0x2 & 0x2 is non-zero and all three calls run; a later header
        // change sets only 0x1, which skips them and rebinds just the header.
        if ((dirtyFlags & 0x2L) != 0) {

            com.evredor.bind_adapter.CommonBindingAdapter.setTypefaceBold115Or55(this.tvCreateRoom, (int) 115);
            com.evredor.bind_adapter.CommonBindingAdapter.setTypefaceBold115Or55(this.tvTabScene, (int) 65);
            com.evredor.bind_adapter.CommonBindingAdapter.setTypefaceBold115Or55(this.tvTabStudy, (int) 65);
        }
        // Runs on every pass, whatever the flags, so the header's own pending bindings are applied
        // in the same pass.
        executeBindingsOn(llHeader);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x2 before
     * any bind runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): llHeader
        flag 1 (0x2L): null
    flag mapping end*/
}
