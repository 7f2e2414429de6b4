/*
 * Binds the item_talk_room layout, a LinearLayout root with nineteen required child views, to
 * public final fields that callers fill with room data. Either inflate overload creates the view
 * tree and hands it to bind. bind resolves each child by id in a fixed order, stops at the first
 * one missing and throws with that view's resource name. The private constructor only stores
 * references, so bind is the one place where the presence of every view is enforced.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.CircleImageView;
import com.evredor.view.RoundAngleImageView;

/**
 * ItemTalkRoomBinding类，ViewBinding类，基于item_talk_room布局文件
 */
public final class ItemTalkRoomBinding implements ViewBinding {

    /**
     * Returned by getRoot; it is the same view passed to bind, cast to LinearLayout, so only a
     * LinearLayout-rooted view can be bound.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView buttonDelete;

    @NonNull
    public final FrameLayout flMask;

    @NonNull
    public final CircleImageView imgAvatar;

    @NonNull
    public final ImageView imgClock;

    @NonNull
    public final RoundAngleImageView imgCover;

    @NonNull
    public final ImageView imgFlag;

    /**
     * Typed as TextView although its name starts with img; bind stores whatever view has id
     * img_national_1, and a view that is not a TextView fails the lookup's cast.
     */
    @NonNull
    public final TextView imgNational1;

    @NonNull
    public final TextView imgNational2;

    @NonNull
    public final RelativeLayout rlHeralddate;

    @NonNull
    public final RelativeLayout rlTvRoot;

    @NonNull
    public final TextView tvAnnouncement;

    @NonNull
    public final TextView tvClock;

    @NonNull
    public final TextView tvHeralddate;

    @NonNull
    public final TextView tvLanguage;

    @NonNull
    public final TextView tvNickname;

    @NonNull
    public final TextView tvRecent;

    @NonNull
    public final TextView tvRoomId;

    @NonNull
    public final TextView tvRoomPeoNum;

    @NonNull
    public final TextView tvYuyannengli;

    /**
     * Does no checks of its own; every argument comes from bind after a non-null lookup, and the
     * argument order must match bind's final call.
     */
    private ItemTalkRoomBinding(@NonNull LinearLayout rootView, @NonNull TextView buttonDelete,
            @NonNull FrameLayout flMask, @NonNull CircleImageView imgAvatar,
            @NonNull ImageView imgClock, @NonNull RoundAngleImageView imgCover,
            @NonNull ImageView imgFlag, @NonNull TextView imgNational1,
            @NonNull TextView imgNational2, @NonNull RelativeLayout rlHeralddate,
            @NonNull RelativeLayout rlTvRoot, @NonNull TextView tvAnnouncement,
            @NonNull TextView tvClock, @NonNull TextView tvHeralddate, @NonNull TextView tvLanguage,
            @NonNull TextView tvNickname, @NonNull TextView tvRecent, @NonNull TextView tvRoomId,
            @NonNull TextView tvRoomPeoNum, @NonNull TextView tvYuyannengli) {
        this.rootView = rootView;
        this.buttonDelete = buttonDelete;
        this.flMask = flMask;
        this.imgAvatar = imgAvatar;
        this.imgClock = imgClock;
        this.imgCover = imgCover;
        this.imgFlag = imgFlag;
        this.imgNational1 = imgNational1;
        this.imgNational2 = imgNational2;
        this.rlHeralddate = rlHeralddate;
        this.rlTvRoot = rlTvRoot;
        this.tvAnnouncement = tvAnnouncement;
        this.tvClock = tvClock;
        this.tvHeralddate = tvHeralddate;
        this.tvLanguage = tvLanguage;
        this.tvNickname = tvNickname;
        this.tvRecent = tvRecent;
        this.tvRoomId = tvRoomId;
        this.tvRoomPeoNum = tvRoomPeoNum;
        this.tvYuyannengli = tvYuyannengli;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTalkRoomBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_* attributes get no parent LayoutParams
        // and the view stays detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTalkRoomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; the parent, when given, only supplies LayoutParams
        // for the root, and attaching is done separately below.
        View view = inflater.inflate(R.layout.item_talk_room, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true; addView appends the view after
            // the parent's existing children.
            parent.addView(view);
        }
        return ItemTalkRoomBinding.bind(view);
    }

    /**
     * Resolves the nineteen children in the order their fields are declared, from button_delete to
     * tv_yuyannengli, and builds the binding only when every lookup returns a view.
     */
    @NonNull
    public static ItemTalkRoomBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id for the error message.
        int id;
        missingId: {
            id = R.id.button_delete;
            // findViewById searches the root and its descendants; a view of another class under
            // this id throws ClassCastException at this typed assignment rather than reaching the
            // null check.
            TextView buttonDelete = rootView.findViewById(id);
            if (buttonDelete == null) {
                break missingId;
            }

            id = R.id.fl_mask;
            FrameLayout flMask = rootView.findViewById(id);
            if (flMask == null) {
                break missingId;
            }

            id = R.id.img_avatar;
            CircleImageView imgAvatar = rootView.findViewById(id);
            if (imgAvatar == null) {
                break missingId;
            }

            id = R.id.img_clock;
            ImageView imgClock = rootView.findViewById(id);
            if (imgClock == null) {
                break missingId;
            }

            id = R.id.img_cover;
            // RoundAngleImageView and the CircleImageView above come from com.evredor.view, so the
            // layout must use those classes under img_cover and img_avatar.
            RoundAngleImageView imgCover = rootView.findViewById(id);
            if (imgCover == null) {
                break missingId;
            }

            id = R.id.img_flag;
            ImageView imgFlag = rootView.findViewById(id);
            if (imgFlag == null) {
                break missingId;
            }

            id = R.id.img_national_1;
            TextView imgNational1 = rootView.findViewById(id);
            if (imgNational1 == null) {
                break missingId;
            }

            id = R.id.img_national_2;
            TextView imgNational2 = rootView.findViewById(id);
            if (imgNational2 == null) {
                break missingId;
            }

            id = R.id.rl_heralddate;
            RelativeLayout rlHeralddate = rootView.findViewById(id);
            if (rlHeralddate == null) {
                break missingId;
            }

            id = R.id.rl_tv_root;
            RelativeLayout rlTvRoot = rootView.findViewById(id);
            if (rlTvRoot == null) {
                break missingId;
            }

            id = R.id.tv_announcement;
            TextView tvAnnouncement = rootView.findViewById(id);
            if (tvAnnouncement == null) {
                break missingId;
            }

            id = R.id.tv_clock;
            TextView tvClock = rootView.findViewById(id);
            if (tvClock == null) {
                break missingId;
            }

            id = R.id.tv_heralddate;
            TextView tvHeralddate = rootView.findViewById(id);
            if (tvHeralddate == null) {
                break missingId;
            }

            id = R.id.tv_language;
            TextView tvLanguage = rootView.findViewById(id);
            if (tvLanguage == null) {
                break missingId;
            }

            id = R.id.tv_nickname;
            TextView tvNickname = rootView.findViewById(id);
            if (tvNickname == null) {
                break missingId;
            }

            id = R.id.tv_recent;
            TextView tvRecent = rootView.findViewById(id);
            if (tvRecent == null) {
                break missingId;
            }

            id = R.id.tv_room_id;
            TextView tvRoomId = rootView.findViewById(id);
            if (tvRoomId == null) {
                break missingId;
            }

            id = R.id.tv_room_peo_num;
            TextView tvRoomPeoNum = rootView.findViewById(id);
            if (tvRoomPeoNum == null) {
                break missingId;
            }

            id = R.id.tv_yuyannengli;
            TextView tvYuyannengli = rootView.findViewById(id);
            if (tvYuyannengli == null) {
                break missingId;
            }

            // Reached only after all nineteen lookups succeed; the root cast is checked only here,
            // so a non-LinearLayout root with every child present still throws ClassCastException.
            return new ItemTalkRoomBinding((LinearLayout) rootView, buttonDelete, flMask, imgAvatar,
                    imgClock, imgCover, imgFlag, imgNational1, imgNational2, rlHeralddate,
                    rlTvRoot, tvAnnouncement, tvClock, tvHeralddate, tvLanguage, tvNickname,
                    tvRecent, tvRoomId, tvRoomPeoNum, tvYuyannengli);
        }
        // id holds the id of the first lookup that returned null, so only that view is named: if
        // button_delete is found but fl_mask is not, id is R.id.fl_mask and the message carries
        // its full package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException so the failure surfaces at bind time rather than as a
        // null field later.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
