/*
 * Concrete binding for fragment_mate_competition: it maps the inflated tree into a 22-slot array,
 * passes the views to the abstract parent, and wires one click listener onto seven views. Its
 * state is the mOnClick field and two dirty bits: setOnClick sets 0x1 and invalidateAll sets 0x2.
 * Setting the listener, either directly or through setVariable with id 1, marks the bit, notifies
 * observers of property 1 and requests a rebind. executeBindings then snapshots and clears the
 * flags, and it reattaches the current listener if either bit is set. No observable fields are
 * tracked, so onFieldChange never reports a change.
 */
package com.evredor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentMateCompetitionBindingImpl extends FragmentMateCompetitionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings only needs the id table.
        sIncludes = null;
        // Views found by id get slots 8 to 21. Slots 0 to 7 are the tagged root and the seven
        // views that receive the click listener.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.evredor.R.id.refreshLayout, 8);
        sViewsWithIds.put(com.evredor.R.id.app_bar_layout, 9);
        sViewsWithIds.put(com.evredor.R.id.collapsingToolbar, 10);
        sViewsWithIds.put(com.evredor.R.id.ll_competition, 11);
        sViewsWithIds.put(com.evredor.R.id.fl_action, 12);
        sViewsWithIds.put(com.evredor.R.id.toolbar, 13);
        sViewsWithIds.put(com.evredor.R.id.ll_top, 14);
        sViewsWithIds.put(com.evredor.R.id.tv_mate_competition, 15);
        sViewsWithIds.put(com.evredor.R.id.img_banner_bottom, 16);
        sViewsWithIds.put(com.evredor.R.id.tabLayout, 17);
        sViewsWithIds.put(com.evredor.R.id.view_pager, 18);
        sViewsWithIds.put(com.evredor.R.id.footer, 19);
        sViewsWithIds.put(com.evredor.R.id.img_bg, 20);
        sViewsWithIds.put(com.evredor.R.id.tv_vote, 21);
    }
    /**
     * Root FrameLayout in slot 0; it is kept so its binding tag can be cleared.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * 22 is the highest slot index, 21, plus one.
     */
    public FragmentMateCompetitionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentMateCompetitionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing in this layout is observed for changes. Each slot is
        // cast to the parent field's type, so a changed view type fails here with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[9]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[7]
            , (com.scwang.smart.refresh.footer.ClassicsFooter) bindings[19]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[8]
            , (com.evredor.talklive.weight.talkhometablayout.MateTabLayout) bindings[17]
            , (androidx.appcompat.widget.Toolbar) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[21]
            , (com.evredor.view.NoScrollViewPager) bindings[18]
            );
        // Clears the binding tags on the tagged views once they are resolved; the root instead
        // gets this binding's tag through setRootTag.
        this.flVote.setTag(null);
        this.imgAction.setTag(null);
        this.imgBack.setTag(null);
        this.imgCover.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCompetitionDetial.setTag(null);
        this.tvCompetitionInvite.setTag(null);
        this.tvDiscover.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first bind calls setOnClickListener with whatever mOnClick holds,
        // which is null if setOnClick has not run.
        invalidateAll();
    }

    /**
     * Assigns 0x2, replacing any pending bits rather than adding to them, then schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Id 1 is routed to setOnClick, so the value must be a View.OnClickListener or null, or the
     * cast throws. Any other id returns false, telling the caller the variable is not part of this
     * layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The listener is stored before the bit is set, so the pass that follows reads the new value.
     * notifyPropertyChanged(1) informs observers of the bindable property, and requestRebind
     * schedules the view update.
     */
    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * The switch has no cases because no observable local fields exist, so every call returns
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Snapshot-and-clear under the lock keeps a setOnClick that arrives during the bind from being
     * wiped; its bit survives for the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mOnClick is read after the snapshot, so a listener set mid-bind is applied now and again
        // on the next pass, never skipped.
        android.view.View.OnClickListener onClick = mOnClick;

        // Mask 0x3 covers both bits. Example: after setOnClick the flags are 0x1, and 0x1 & 0x3 =
        // 1, so all seven views get the listener; with flags 0 no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {
                this.flVote.setOnClickListener(onClick);
                this.imgAction.setOnClickListener(onClick);
                this.imgBack.setOnClickListener(onClick);
                this.imgCover.setOnClickListener(onClick);
                this.tvCompetitionDetial.setOnClickListener(onClick);
                this.tvCompetitionInvite.setOnClickListener(onClick);
                this.tvDiscover.setOnClickListener(onClick);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x2 before
     * any bind runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClick
        flag 1 (0x2L): null
    flag mapping end*/
}
