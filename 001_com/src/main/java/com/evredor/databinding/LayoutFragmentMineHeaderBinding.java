/*
 * Defines the data-binding type for layout_fragment_mine_header: fourteen final view references
 * from that layout plus one bindable click listener. The static inflate and bind methods pass the
 * layout id to ViewDataBinding, which creates the binding and fills the protected constructor with
 * the views. Callers then call setOnClick, and the concrete subclass applies that listener to the
 * clickable header views on its next rebind.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class LayoutFragmentMineHeaderBinding extends ViewDataBinding {
    @NonNull
    public final View dividerView;

    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView imgAvatar;

    @NonNull
    public final android.widget.ImageView imgEditProfile;

    @NonNull
    public final android.widget.ImageView imgMember;

    @NonNull
    public final android.widget.ImageView imgMemberSign;

    @NonNull
    public final android.widget.ImageView imgMessage;

    @NonNull
    public final android.widget.FrameLayout llMember;

    @NonNull
    public final android.widget.LinearLayout llTodaySpeak;

    @NonNull
    public final android.widget.LinearLayout llTodayStudy;

    @NonNull
    public final android.widget.TextView tvMemberValid;

    @NonNull
    public final android.widget.TextView tvName;

    @NonNull
    public final android.widget.TextView tvRecordSpeak;

    @NonNull
    public final android.widget.TextView tvRecordStudy;

    @NonNull
    public final android.widget.TextView tvTalkMateId;

    /**
     * Holds the listener last given to setOnClick. Only the subclass writes it, and getOnClick
     * returns it as is, so it is null until a listener is set.
     */
    @Bindable
    protected android.view.View.OnClickListener mOnClick;

    /**
     * Each view argument is stored in the field of the same name, so the argument order must match
     * the list the implementation passes. _localFieldCount is the number of observable fields the
     * binding watches.
     */
    protected LayoutFragmentMineHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View dividerView, CircleImageView imgAvatar, ImageView imgEditProfile, ImageView imgMember
        , ImageView imgMemberSign, ImageView imgMessage, FrameLayout llMember
        , LinearLayout llTodaySpeak, LinearLayout llTodayStudy, TextView tvMemberValid
        , TextView tvName, TextView tvRecordSpeak, TextView tvRecordStudy, TextView tvTalkMateId
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerView = dividerView;
        this.imgAvatar = imgAvatar;
        this.imgEditProfile = imgEditProfile;
        this.imgMember = imgMember;
        this.imgMemberSign = imgMemberSign;
        this.imgMessage = imgMessage;
        this.llMember = llMember;
        this.llTodaySpeak = llTodaySpeak;
        this.llTodayStudy = llTodayStudy;
        this.tvMemberValid = tvMemberValid;
        this.tvName = tvName;
        this.tvRecordSpeak = tvRecordSpeak;
        this.tvRecordStudy = tvRecordStudy;
        this.tvTalkMateId = tvTalkMateId;
    }

    /**
     * The subclass stores the listener, marks it dirty and schedules a rebind. It does not attach
     * the listener to the views at once.
     */
    public abstract void setOnClick(@Nullable android.view.View.OnClickListener OnClick);

    @Nullable
    public android.view.View.OnClickListener getOnClick() {
        return mOnClick;
    }

    /**
     * Uses the application's default binding component. When root is given but attachToRoot is
     * false, the inflated view is created against root but not added to it.
     */
    @NonNull
    public static LayoutFragmentMineHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutFragmentMineHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal returns ViewDataBinding, so the binding it creates for this layout id is
        // cast back to this type.
        return (LayoutFragmentMineHeaderBinding)ViewDataBinding.<LayoutFragmentMineHeaderBinding>inflateInternal(inflater, com.evredor.R.layout.layout_fragment_mine_header, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutFragmentMineHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and no attaching, so the layout_ attributes on the layout's
        // root take effect only once the caller adds the view to a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutFragmentMineHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (LayoutFragmentMineHeaderBinding)ViewDataBinding.<LayoutFragmentMineHeaderBinding>inflateInternal(inflater, com.evredor.R.layout.layout_fragment_mine_header, null, false, component);
    }
    /**
     * Wraps a view that was already inflated from layout_fragment_mine_header, using the default
     * component.
     */
    public static LayoutFragmentMineHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutFragmentMineHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes the layout id so ViewDataBinding can pick the binding for this layout. The result
        // is then narrowed to this type.
        return (LayoutFragmentMineHeaderBinding)bind(component, view, com.evredor.R.layout.layout_fragment_mine_header);
    }
}
