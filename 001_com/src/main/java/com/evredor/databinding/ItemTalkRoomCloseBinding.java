/*
 * Binds the item_talk_room_close layout, a LinearLayout root with six required children including
 * a no-room container and its text, to typed fields. Inflation passes the new tree to bind, which
 * checks the children in declaration order and throws with the name of the first missing id, so a
 * returned binding never holds a null view.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.RoundAngleImageView;

/**
 * ItemTalkRoomCloseBinding类，ViewBinding类，基于item_talk_room_close布局文件
 */
public final class ItemTalkRoomCloseBinding implements ViewBinding {

    /**
     * Same object that bind received, cast to LinearLayout; getRoot returns it unchanged.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView buttonDelete;

    @NonNull
    public final FrameLayout flMask;

    @NonNull
    public final RoundAngleImageView imgCover;

    @NonNull
    public final LinearLayout llNoRoom;

    @NonNull
    public final TextView tvLanguage;

    @NonNull
    public final TextView tvNoRoom;

    private ItemTalkRoomCloseBinding(@NonNull LinearLayout rootView,
            @NonNull TextView buttonDelete, @NonNull FrameLayout flMask,
            @NonNull RoundAngleImageView imgCover, @NonNull LinearLayout llNoRoom,
            @NonNull TextView tvLanguage, @NonNull TextView tvNoRoom) {
        this.rootView = rootView;
        this.buttonDelete = buttonDelete;
        this.flMask = flMask;
        this.imgCover = imgCover;
        this.llNoRoom = llNoRoom;
        this.tvLanguage = tvLanguage;
        this.tvNoRoom = tvNoRoom;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTalkRoomCloseBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_* attributes are not resolved into LayoutParams
        // and the view is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTalkRoomCloseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies LayoutParams here; with attachToParent true it must be
        // non-null, because addView below is called on it.
        View view = inflater.inflate(R.layout.item_talk_room_close, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return ItemTalkRoomCloseBinding.bind(view);
    }

    /**
     * Looks up button_delete, fl_mask, img_cover, ll_no_room, tv_language and tv_no_room in that
     * order; once an earlier view is missing, no later view is looked up.
     */
    @NonNull
    public static ItemTalkRoomCloseBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id for the error message.
        int id;
        missingId: {
            id = R.id.button_delete;
            TextView buttonDelete = rootView.findViewById(id);
            if (buttonDelete == null) {
                break missingId;
            }

            id = R.id.fl_mask;
            FrameLayout flMask = rootView.findViewById(id);
            if (flMask == null) {
                break missingId;
            }

            id = R.id.img_cover;
            RoundAngleImageView imgCover = rootView.findViewById(id);
            if (imgCover == null) {
                break missingId;
            }

            id = R.id.ll_no_room;
            LinearLayout llNoRoom = rootView.findViewById(id);
            if (llNoRoom == null) {
                break missingId;
            }

            id = R.id.tv_language;
            TextView tvLanguage = rootView.findViewById(id);
            if (tvLanguage == null) {
                break missingId;
            }

            id = R.id.tv_no_room;
            TextView tvNoRoom = rootView.findViewById(id);
            if (tvNoRoom == null) {
                break missingId;
            }

            // The root cast runs only after all six children are found, so a root of another
            // layout type throws ClassCastException here.
            return new ItemTalkRoomCloseBinding((LinearLayout) rootView, buttonDelete, flMask,
                    imgCover, llNoRoom, tvLanguage, tvNoRoom);
        }
        // getResourceName turns the failing id into its package:type/entry name for the message;
        // id is still the value set just before the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
