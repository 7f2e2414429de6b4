/*
 * Wires the splash AI chat layout to its views and keeps them in step with one bindable value, the
 * click listener. The constructor maps the inflated tree into fifteen slots, passes thirteen of
 * them to the base class, clears the binding tags and marks the binding dirty. Setters record what
 * changed in mDirtyFlags and ask for a rebind. executeBindings later reads and clears those flags
 * under the lock and updates only the views whose bit is set. Bit 0x1 stands for the listener and
 * bit 0x2 for the one-time font setup.
 */
package com.evredor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evredor.R;

public class ActivitySplashAiChatBindingImpl extends ActivitySplashAiChatBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views with no binding expression are found by id and put in fixed slots 9 to 14 of the
        // bindings array; the other slots are filled from the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view_chat, 9);
        sViewsWithIds.put(R.id.ll_tips, 10);
        sViewsWithIds.put(R.id.fl_custom_play, 11);
        sViewsWithIds.put(R.id.custom_play, 12);
        sViewsWithIds.put(R.id.fl_input_voice, 13);
        sViewsWithIds.put(R.id.voicearcview, 14);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ActivitySplashAiChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen is the size of the bindings array, slots 0 through 14, so every index read in
        // the private constructor must stay below it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivitySplashAiChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the base constructor's parameter order; a swapped slot gives a
        // ClassCastException or puts the wrong view in a field. The 0 means no observable fields
        // are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[12]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (com.evredor.view.roundview.RoundLinearLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (com.evredor.freeTalk.ui.widget.voiceview.StudyChatVoiceArcView) bindings[14]
            );
        // The tags that mapBindings used to find these views are cleared, which leaves them free
        // for other code.
        this.flNext.setTag(null);
        this.llPlay.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvCustomContent.setTag(null);
        this.tvCustomTranslate.setTag(null);
        this.tvInputVoice.setTag(null);
        this.tvJump.setTag(null);
        this.tvNext.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the static bit is set here, yet the listener block below tests mask 0x3, so
                // a full invalidate also reapplies the listener.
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
        // Only id 7 is accepted, the same id setOnClick passes to notifyPropertyChanged; any other
        // id returns false so the caller can tell it was not used.
        boolean variableSet = true;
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
        this.mOnClick = OnClick;
        synchronized(this) {
            // Only the listener bit is marked, so the next pass rebinds the click handlers and
            // skips the font block.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, nothing can report a change here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a setter that runs during the pass
        // sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;

        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 is nonzero, so the
        // three views get the listener, which is still null at that point. After setOnClick alone
        // the flags are 0x1, so this block runs and the next one does not.
        if ((dirtyFlags & 0x3L) != 0) {
            this.flNext.setOnClickListener(onClick);
            this.llPlay.setOnClickListener(onClick);
            this.tvJump.setOnClickListener(onClick);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Runs only after a full invalidate. mboundView3 gets 115 and the five named text
            // views get 65, each value passed to the adapter as written.
            com.evredor.bind_adapter.CommonBindingAdapter.setTypefaceBold115Or55(this.mboundView3, 115);
            com.evredor.bind_adapter.CommonBindingAdapter.setTypefaceBold115Or55(this.tvCustomContent, 65);
            com.evredor.bind_adapter.CommonBindingAdapter.setTypefaceBold115Or55(this.tvCustomTranslate, 65);
            com.evredor.bind_adapter.CommonBindingAdapter.setTypefaceBold115Or55(this.tvInputVoice, 65);
            com.evredor.bind_adapter.CommonBindingAdapter.setTypefaceBold115Or55(this.tvJump, 65);
            com.evredor.bind_adapter.CommonBindingAdapter.setTypefaceBold115Or55(this.tvNext, 65);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClick
        flag 1 (0x2L): null
    flag mapping end*/
}
