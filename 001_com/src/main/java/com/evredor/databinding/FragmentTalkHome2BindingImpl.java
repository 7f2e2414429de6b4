/*
 * Implements the fragment_talk_home_2 binding. The public constructor calls mapBindings to collect
 * 23 views into an array: slots 7 to 22 come from the id table below and slots 0 to 6 from the
 * layout's binding tags. The private constructor passes most slots to the superclass and keeps
 * three in its own fields. Bit 0x1 of mDirtyFlags drives all the work: invalidateAll sets it and
 * requests a rebind, and executeBindings clears it and applies fixed typeface values to six views.
 * mDirtyFlags is private and only invalidateAll sets it, so no other path marks the binding dirty.
 */
package com.evredor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evredor.R;

public class FragmentTalkHome2BindingImpl extends FragmentTalkHome2Binding  {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; for example, R.id.vpRoom maps to
        // 11, so the private constructor reads the ViewPager from bindings[11]. Slots 0 to 6 are
        // absent because those views are found by tag instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.imgTitle, 8);
        sViewsWithIds.put(R.id.ll_create_room, 9);
        sViewsWithIds.put(R.id.refreshLayout, 10);
        sViewsWithIds.put(R.id.vpRoom, 11);
        sViewsWithIds.put(R.id.app_bar_layout, 12);
        sViewsWithIds.put(R.id.collapsingToolbar, 13);
        sViewsWithIds.put(R.id.ll_speaky, 14);
        sViewsWithIds.put(R.id.speaky_progress, 15);
        sViewsWithIds.put(R.id.view_bilingual, 16);
        sViewsWithIds.put(R.id.img_speaky_action, 17);
        sViewsWithIds.put(R.id.ll_advance_notice, 18);
        sViewsWithIds.put(R.id.recyclerview, 19);
        sViewsWithIds.put(R.id.tabLayout, 20);
        sViewsWithIds.put(R.id.footer, 21);
        sViewsWithIds.put(R.id.multipleStatusContainer, 22);
    }
    /**
     * The root FrameLayout (slot 0) and the TextViews in slots 4 and 6 have no public field, but
     * executeBindings still needs them, so they are kept here.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView6;

    public FragmentTalkHome2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the array size, one more than the highest slot, 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentTalkHome2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[12]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[13]
            , (com.scwang.smart.refresh.footer.ClassicsFooter) bindings[21]
            , (com.evredor.view.RoundAngleImageView) bindings[17]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[14]
            , (com.evredor.component.multiStatus.MultipleStatusContainer) bindings[22]
            , (com.evredor.component.recyclerview.AutoPollRecyclerView) bindings[19]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[10]
            , (android.widget.ProgressBar) bindings[15]
            , (com.evredor.talklive.weight.talkhometablayout.TalkHomeTabLayout) bindings[20]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.evredor.view.TalkHomeSecondCounterView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ViewSwitcher) bindings[16]
            , (androidx.viewpager.widget.ViewPager) bindings[11]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tags that mapBindings used to locate these views once mapping is done, so the
        // binding markers are no longer left on the views.
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.tvCreateRoom.setTag(null);
        this.tvSpeakyContent.setTag(null);
        this.tvTime.setTag(null);
        this.tvViewAll.setTag(null);
        // setRootTag links the root view with this binding object; invalidateAll then schedules
        // the first execution.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Written under the same lock that executeBindings uses to read and clear the flags, so a
        // set here cannot be lost between that read and that clear.
        synchronized(this) {
                // Overwrites any earlier value, including the all-ones initial value, with the
                // single bit that executeBindings tests.
                mDirtyFlags = 0x1L;
        }
        // Schedules the pass that ends in executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones value the field starts
            // with.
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
        long dirtyFlags = 0;
        // Reading and resetting the flags in one locked step means an invalidateAll that arrives
        // during the work below sets the bit again, and the next pass handles it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x1 is tested: with flags at 0x1 all six calls run, and with 0 none do.
        if ((dirtyFlags & 0x1L) != 0) {
            com.evredor.bind_adapter.CommonBindingAdapter.setTypefaceBold115Or55(this.mboundView4, 115);
            com.evredor.bind_adapter.CommonBindingAdapter.setTypefaceBold115Or55(this.mboundView6, 115);
            com.evredor.bind_adapter.CommonBindingAdapter.setTypefaceBold115Or55(this.tvCreateRoom, 115);
            com.evredor.bind_adapter.CommonBindingAdapter.setTypefaceBold115Or55(this.tvSpeakyContent, 115);
            com.evredor.bind_adapter.CommonBindingAdapter.setTypefaceBold115Or55(this.tvTime, 115);
            // tvViewAll receives 55, while the other five views receive 115.
            com.evredor.bind_adapter.CommonBindingAdapter.setTypefaceBold115Or55(this.tvViewAll, 55);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
