/*
 * Binds the item_talk_room_audience layout, a FrameLayout root holding one circular avatar, to
 * typed fields. Both inflate overloads end in bind, which looks the avatar up under the root and
 * throws if it is absent, so any instance made through these factories has both fields set.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * ItemTalkRoomAudienceBinding类，ViewBinding类，基于item_talk_room_audience布局文件
 */
public final class ItemTalkRoomAudienceBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CircleImageView imgAvatar;

    private ItemTalkRoomAudienceBinding(@NonNull FrameLayout rootView,
            @NonNull CircleImageView imgAvatar) {
        this.rootView = rootView;
        this.imgAvatar = imgAvatar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTalkRoomAudienceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTalkRoomAudienceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater only so the root's layout attributes become the
        // parent's LayoutParams; attaching happens next, so a true attachToParent needs a non-null
        // parent.
        View view = inflater.inflate(R.layout.item_talk_room_audience, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return ItemTalkRoomAudienceBinding.bind(view);
    }

    @NonNull
    public static ItemTalkRoomAudienceBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id for the error message.
        int id;
        missingId: {
            id = R.id.imgAvatar;
            CircleImageView imgAvatar = rootView.findViewById(id);
            if (imgAvatar == null) {
                break missingId;
            }

            // The cast requires the bound root to be a FrameLayout; any other root type fails here
            // with ClassCastException instead of the missing-view error.
            return new ItemTalkRoomAudienceBinding((FrameLayout) rootView, imgAvatar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
