/*
 * Holds typed references to the twelve views of the dialog_custom_atmosphere_gift layout and its
 * FrameLayout root, so callers reach each view through a field instead of repeated lookups. Either
 * inflate overload creates the layout and passes its root to bind. bind finds every required view
 * by ID and builds the holder through the private constructor. If a view is missing, binding stops
 * with a NullPointerException that names the first ID not found, so a layout edit that drops or
 * renames one of these IDs fails here rather than later.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogCustomAtmosphereGiftBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; bind fills it with the very view it was
     * given, cast to FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout flAvatar;

    @NonNull
    public final CircleImageView imgAvatar;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final LinearLayout llSenderName;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvCode;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvGetPeach;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPeach;

    @NonNull
    public final TextView tvRechargeShowCoins;

    @NonNull
    public final TextView tvShowCoins;

    /**
     * Private, so instances come only from bind, which has already checked that none of these
     * arguments is null.
     */
    private DialogCustomAtmosphereGiftBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flAvatar,
            @NonNull CircleImageView imgAvatar, @NonNull ImageView imgClose, @NonNull LinearLayout llSenderName,
            @NonNull RecyclerView recyclerView, @NonNull TextView tvCode, @NonNull TextView tvConfirm,
            @NonNull TextView tvGetPeach, @NonNull TextView tvName, @NonNull TextView tvPeach,
            @NonNull TextView tvRechargeShowCoins, @NonNull TextView tvShowCoins) {
        this.rootView = rootView;
        this.flAvatar = flAvatar;
        this.imgAvatar = imgAvatar;
        this.imgClose = imgClose;
        this.llSenderName = llSenderName;
        this.recyclerView = recyclerView;
        this.tvCode = tvCode;
        this.tvConfirm = tvConfirm;
        this.tvGetPeach = tvGetPeach;
        this.tvName = tvName;
        this.tvPeach = tvPeach;
        this.tvRechargeShowCoins = tvRechargeShowCoins;
        this.tvShowCoins = tvShowCoins;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the top-level view that was inflated or bound, which is the view a caller shows
        // or attaches.
        return rootView;
    }

    @NonNull
    public static DialogCustomAtmosphereGiftBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root gets no parent layout params and
        // the caller must attach it later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCustomAtmosphereGiftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false even when attachToParent is true. The parent still supplies layout params,
        // but inflate then returns the layout's own root instead of the parent, and bind needs
        // that root.
        View root = inflater.inflate(R.layout.dialog_custom_atmosphere_gift, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCustomAtmosphereGiftBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up. Each step sets it before findViewById, so after a break it
        // still names the view that was not found.
        int id;
        // Labeled block: a missing view breaks out to the error path below and skips the return,
        // while a full pass returns from inside and never reaches the throw.
        missingId: {
            id = R.id.fl_avatar;
            FrameLayout flAvatar = rootView.findViewById(id);
            if (flAvatar == null) {
                break missingId;
            }

            id = R.id.imgAvatar;
            // findViewById is generic, so the result is cast to CircleImageView on assignment; a
            // view with this ID but another type throws ClassCastException.
            CircleImageView imgAvatar = rootView.findViewById(id);
            if (imgAvatar == null) {
                break missingId;
            }

            id = R.id.imgClose;
            ImageView imgClose = rootView.findViewById(id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.ll_sender_name;
            LinearLayout llSenderName = rootView.findViewById(id);
            if (llSenderName == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_code;
            TextView tvCode = rootView.findViewById(id);
            if (tvCode == null) {
                break missingId;
            }

            id = R.id.tvConfirm;
            TextView tvConfirm = rootView.findViewById(id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_get_peach;
            TextView tvGetPeach = rootView.findViewById(id);
            if (tvGetPeach == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_peach;
            TextView tvPeach = rootView.findViewById(id);
            if (tvPeach == null) {
                break missingId;
            }

            id = R.id.tv_recharge_show_coins;
            TextView tvRechargeShowCoins = rootView.findViewById(id);
            if (tvRechargeShowCoins == null) {
                break missingId;
            }

            id = R.id.tv_show_coins;
            TextView tvShowCoins = rootView.findViewById(id);
            if (tvShowCoins == null) {
                break missingId;
            }

            // The root is cast to FrameLayout, so a view with a different root type throws
            // ClassCastException even after every child was found.
            return new DialogCustomAtmosphereGiftBinding((FrameLayout) rootView, flAvatar, imgAvatar, imgClose,
                    llSenderName, recyclerView, tvCode, tvConfirm, tvGetPeach, tvName, tvPeach, tvRechargeShowCoins,
                    tvShowCoins);
        }
        // getResourceName turns the numeric ID into its full package:type/name string, so a
        // missing tv_code gives a message ending in that readable name rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
