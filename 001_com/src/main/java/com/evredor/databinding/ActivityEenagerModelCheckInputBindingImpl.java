/*
 * Implements the check-input binding. The constructor collects the layout's views into a five-slot
 * array through mapBindings, passes them to the base class and schedules a first bind. mDirtyFlags
 * records what changed: bit 0x1 when the click listener is set, bit 0x2 for a full invalidation.
 * executeBindings takes and clears the flags under the object's lock, then sets imgBack's click
 * listener when either bit is set, so a new listener reaches the view on the next rebind.
 */
package com.evredor.databinding;

import android.util.SparseIntArray;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.evredor.R;

public class ActivityEenagerModelCheckInputBindingImpl extends ActivityEenagerModelCheckInputBinding {
    
    /**
     * Starts with all bits set, so hasPendingBindings reports true from construction.
     * invalidateAll in the constructor then replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;
    private final FrameLayout mboundView0;
    
    @SuppressWarnings("unchecked")
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = null;
    }

    @SuppressWarnings("unchecked")
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps view ids to array slots 2 to 4. Slot 0 holds the FrameLayout root, and slot 1 holds
        // imgBack, which is not listed here.
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_content, 3);
        sViewsWithIds.put(R.id.mCodeInputView, 4);
    }
    
    public ActivityEenagerModelCheckInputBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final android.view.View root) {
        // Five is the array size, covering slots 0 to 4 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityEenagerModelCheckInputBindingImpl(final DataBindingComponent bindingComponent, final android.view.View root_, final java.lang.Object[] bindings) {
        super(bindingComponent, root_, 0
            , (android.widget.ImageView) bindings[1]
            , (com.evredor.profile.view.CodeInputView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags on the root and imgBack that mapBindings used to locate them.
        this.imgBack.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root_);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, replacing any pending bits with the full-invalidation
                // bit, which executeBindings still treats as requiring the listener to be applied.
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
        // Id 7 is the same id setOnClick passes to notifyPropertyChanged. Any other id returns
        // false, so the caller learns the variable is not part of this layout.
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
            // The flag is set before the rebind request, so the scheduled executeBindings sees the
            // change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout observes no fields, so no field change ever causes a rebind.
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a setter racing with this method
        // either lands in this snapshot or sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;
        // 0x3 covers both bits. After construction the flags are 0x2, so the listener is applied
        // even when it is still null. After setOnClick, 0x1 applies the new one.
        if ((dirtyFlags & 0x3L) != 0) {
            this.imgBack.setOnClickListener(onClick);
        }
    }
    /* flag mapping
        flag 0 (0x1L): onClick
        flag 1 (0x2L): null
    flag mapping end*/
}
