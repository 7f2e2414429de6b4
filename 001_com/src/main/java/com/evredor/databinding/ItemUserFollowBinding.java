/*
 * Binds the item_user_follow layout, a LinearLayout root holding a CircleImageView avatar, a
 * RecyclerView and two TextViews, all with camelCase IDs. inflate builds the tree and always
 * delegates to bind. bind resolves each child by ID in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. The references are then held in public
 * final fields for callers to fill and style.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemUserFollowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CircleImageView imageAvatar;

    /**
     * bind only stores this list view and sets no adapter on it. Whatever it shows is supplied by
     * the caller.
     */
    @NonNull
    public final RecyclerView rvLanguage;

    @NonNull
    public final TextView tvFollow;

    @NonNull
    public final TextView tvName;

    private ItemUserFollowBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView imageAvatar,
            @NonNull RecyclerView rvLanguage, @NonNull TextView tvFollow, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.imageAvatar = imageAvatar;
        this.rvLanguage = rvLanguage;
        this.tvFollow = tvFollow;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUserFollowBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, no container LayoutParams are applied and the root stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only informs LayoutParams here. The explicit addView below does the attaching
        // when requested.
        View root = inflater.inflate(R.layout.item_user_follow, parent, false);
        // A true flag with a null parent throws a NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUserFollowBinding bind(@NonNull View rootView) {

        // Missing identifiers
        String missingId;
        // Lookups run in field order. If imageAvatar and tvName were both absent, the exception
        // would name imageAvatar only.
        CircleImageView imageAvatar = rootView.findViewById(R.id.imageAvatar);
        if (imageAvatar == null) {
            missingId = rootView.getResources().getResourceName(R.id.imageAvatar);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The found view is cast to RecyclerView at this assignment. A view with this ID of
        // another type throws a ClassCastException instead of reaching the null check.
        RecyclerView rvLanguage = rootView.findViewById(R.id.rvLanguage);
        if (rvLanguage == null) {
            missingId = rootView.getResources().getResourceName(R.id.rvLanguage);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        TextView tvFollow = rootView.findViewById(R.id.tvFollow);
        if (tvFollow == null) {
            missingId = rootView.getResources().getResourceName(R.id.tvFollow);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        TextView tvName = rootView.findViewById(R.id.tvName);
        if (tvName == null) {
            missingId = rootView.getResources().getResourceName(R.id.tvName);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root must be a LinearLayout, or this cast throws after all four lookups have
        // succeeded.
        return new ItemUserFollowBinding((LinearLayout) rootView, imageAvatar, rvLanguage, tvFollow, tvName);
    }
}
