/*
 * Abstract data binding for the item_brainwash_and_follow layout. It holds final references to its
 * round containers, a selection frame and image, three play widgets, and the index and content
 * text. Static inflate and bind overloads supply DataBindingUtil's default component and forward
 * to deprecated versions. Those call ViewDataBinding.inflateInternal or bind with the layout id
 * and cast the result to this type. A subclass creates the instance and passes every view, in
 * field order, to the protected constructor.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evredor.R;

@SuppressWarnings("unchecked")
public abstract class ItemBrainwashAndFollowBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final com.evredor.view.roundview.RoundFrameLayout flScore;
    @NonNull
    public final android.widget.FrameLayout flSelect;
    /**
     * One of three play widgets, each of its own custom type; all are final and set once in the
     * constructor.
     */
    @NonNull
    public final com.evredor.freeTalk.ui.widget.BrainwashAndFollowIMGPlayView imgPlayLoop;
    @NonNull
    public final com.evredor.freeTalk.ui.widget.BrainwashAndFollowSinglePlayView imgPlaySingle;
    @NonNull
    public final android.widget.ImageView imgSelect;
    @NonNull
    public final com.evredor.view.roundview.RoundLinearLayout llRoot;
    @NonNull
    public final com.evredor.freeTalk.ui.widget.BrainwashAndFollowRightPlayView playRecord;
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    public final com.evredor.view.roundview.RoundTextView tvIndex;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields to track. Views are
     * assigned by position, so a subclass passing them in the wrong order would bind fields to the
     * wrong views wherever the types still match.
     */
    protected ItemBrainwashAndFollowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.evredor.view.roundview.RoundFrameLayout flScore
        , android.widget.FrameLayout flSelect
        , com.evredor.freeTalk.ui.widget.BrainwashAndFollowIMGPlayView imgPlayLoop
        , com.evredor.freeTalk.ui.widget.BrainwashAndFollowSinglePlayView imgPlaySingle
        , android.widget.ImageView imgSelect
        , com.evredor.view.roundview.RoundLinearLayout llRoot
        , com.evredor.freeTalk.ui.widget.BrainwashAndFollowRightPlayView playRecord
        , android.widget.TextView tvContent
        , com.evredor.view.roundview.RoundTextView tvIndex
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flScore = flScore;
        this.flSelect = flSelect;
        this.imgPlayLoop = imgPlayLoop;
        this.imgPlaySingle = imgPlaySingle;
        this.imgSelect = imgSelect;
        this.llRoot = llRoot;
        this.playRecord = playRecord;
        this.tvContent = tvContent;
        this.tvIndex = tvIndex;
    }
    @NonNull
    public static ItemBrainwashAndFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so this form behaves like the four-argument one given
        // DataBindingUtil's current default.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemBrainwashAndFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on inflateInternal producing a binding of this type for
        // R.layout.item_brainwash_and_follow.
        return (ItemBrainwashAndFollowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_brainwash_and_follow, root, attachToRoot, component);
    }
    @NonNull
    public static ItemBrainwashAndFollowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemBrainwashAndFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Detached inflation: the caller must add getRoot() to a parent.
        return (ItemBrainwashAndFollowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_brainwash_and_follow, null, false, component);
    }
    public static ItemBrainwashAndFollowBinding bind(@NonNull View view) {
        // Meant for a view already inflated from this layout; a view from another layout would not
        // yield this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemBrainwashAndFollowBinding bind(@NonNull View view, @Nullable Object component) {
        // This bind is ViewDataBinding's static helper, which takes the component first and the
        // layout id last.
        return (ItemBrainwashAndFollowBinding) bind(component, view, R.layout.item_brainwash_and_follow);
    }
}
