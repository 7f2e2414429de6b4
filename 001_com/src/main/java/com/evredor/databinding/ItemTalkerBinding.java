/*
 * Binds the item_talker layout, a LinearLayout root with an avatar, a profile container, and name
 * and position text views, to typed fields. inflate builds the tree and hands it to bind, which
 * resolves the four children by id and throws with the first missing id's name, so a returned
 * binding has no null fields.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * ItemTalkerBinding类，ViewBinding类，基于item_talker布局文件
 */
public final class ItemTalkerBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * CircleImageView here is the de.hdodenhof library class, so the layout's imgAvatar view must
     * be of that type or the typed lookup throws ClassCastException.
     */
    @NonNull
    public final CircleImageView imgAvatar;

    @NonNull
    public final LinearLayout llProfile;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPosition;

    private ItemTalkerBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView imgAvatar,
            @NonNull LinearLayout llProfile, @NonNull TextView tvName,
            @NonNull TextView tvPosition) {
        this.rootView = rootView;
        this.imgAvatar = imgAvatar;
        this.llProfile = llProfile;
        this.tvName = tvName;
        this.tvPosition = tvPosition;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTalkerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTalkerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies LayoutParams; attaching below needs a non-null parent when
        // attachToParent is true.
        View view = inflater.inflate(R.layout.item_talker, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return ItemTalkerBinding.bind(view);
    }

    /**
     * Looks up imgAvatar, llProfile, tvName and tvPosition in that order and stops at the first
     * that is absent.
     */
    @NonNull
    public static ItemTalkerBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id for the error message.
        int id;
        missingId: {
            id = R.id.imgAvatar;
            CircleImageView imgAvatar = rootView.findViewById(id);
            if (imgAvatar == null) {
                break missingId;
            }

            id = R.id.llProfile;
            LinearLayout llProfile = rootView.findViewById(id);
            if (llProfile == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvPosition;
            TextView tvPosition = rootView.findViewById(id);
            if (tvPosition == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after every child is found.
            return new ItemTalkerBinding((LinearLayout) rootView, imgAvatar, llProfile, tvName,
                    tvPosition);
        }
        // id is the one set before the failed lookup, so the message names exactly that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
