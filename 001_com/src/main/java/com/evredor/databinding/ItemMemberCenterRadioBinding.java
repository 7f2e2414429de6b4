/*
 * Binds the item_member_center_radio layout, a LinearLayout root holding a CircleImageView avatar,
 * a cover image and five text views. Both inflate methods build the hierarchy and pass its root to
 * bind, which resolves the seven children by id in declaration order. The item field is the root
 * itself, so it is never searched for. A binding is returned only after every lookup has
 * succeeded.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemMemberCenterRadioBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CircleImageView imageAvatar;

    @NonNull
    public final ImageView imageCover;

    /**
     * Refers to the same LinearLayout as rootView.
     */
    @NonNull
    public final LinearLayout item;

    @NonNull
    public final TextView tvAuthorName;

    @NonNull
    public final TextView tvCourseName;

    @NonNull
    public final TextView tvFreeForMember;

    @NonNull
    public final TextView tvPlayCount;

    @NonNull
    public final TextView tvPrice;

    private ItemMemberCenterRadioBinding(@NonNull LinearLayout rootView,
            @NonNull CircleImageView imageAvatar, @NonNull ImageView imageCover,
            @NonNull LinearLayout item, @NonNull TextView tvAuthorName,
            @NonNull TextView tvCourseName, @NonNull TextView tvFreeForMember,
            @NonNull TextView tvPlayCount, @NonNull TextView tvPrice) {
        this.rootView = rootView;
        this.imageAvatar = imageAvatar;
        this.imageCover = imageCover;
        this.item = item;
        this.tvAuthorName = tvAuthorName;
        this.tvCourseName = tvCourseName;
        this.tvFreeForMember = tvFreeForMember;
        this.tvPlayCount = tvPlayCount;
        this.tvPrice = tvPrice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMemberCenterRadioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMemberCenterRadioBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent so its layout parameter rules apply, but without attaching.
        // Attachment happens only when attachToParent is true, and then parent must not be null or
        // addView fails.
        View root = inflater.inflate(R.layout.item_member_center_radio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMemberCenterRadioBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Seven lookups share one id variable. Whichever lookup returns null exits the block with
        // its id kept, so a layout lacking tvPlayCount reports that id even if tvPrice is also
        // missing.
        missingId: {
            id = R.id.imageAvatar;
            CircleImageView imageAvatar = rootView.findViewById(id);
            if (imageAvatar == null) {
                break missingId;
            }

            id = R.id.imageCover;
            ImageView imageCover = rootView.findViewById(id);
            if (imageCover == null) {
                break missingId;
            }

            // Taken from the root with a cast, not found by id, so no check is needed here. A root
            // of another class throws ClassCastException.
            LinearLayout item = (LinearLayout) rootView;

            id = R.id.tvAuthorName;
            TextView tvAuthorName = rootView.findViewById(id);
            if (tvAuthorName == null) {
                break missingId;
            }

            id = R.id.tvCourseName;
            TextView tvCourseName = rootView.findViewById(id);
            if (tvCourseName == null) {
                break missingId;
            }

            id = R.id.tvFreeForMember;
            TextView tvFreeForMember = rootView.findViewById(id);
            if (tvFreeForMember == null) {
                break missingId;
            }

            id = R.id.tvPlayCount;
            TextView tvPlayCount = rootView.findViewById(id);
            if (tvPlayCount == null) {
                break missingId;
            }

            id = R.id.tvPrice;
            TextView tvPrice = rootView.findViewById(id);
            if (tvPrice == null) {
                break missingId;
            }

            // Argument order must follow the private constructor's parameter list, since several
            // arguments share the TextView type and a swap would still compile.
            return new ItemMemberCenterRadioBinding((LinearLayout) rootView, imageAvatar, imageCover,
                    item, tvAuthorName, tvCourseName, tvFreeForMember, tvPlayCount, tvPrice);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
