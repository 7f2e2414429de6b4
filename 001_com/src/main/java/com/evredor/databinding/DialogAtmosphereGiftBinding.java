/*
 * Binds the dialog_atmosphere_gift layout, whose views come in matching sender and receiver groups
 * (avatar, arrow, name, tag, marker view) plus a title, tips, confirm text, close and atmosphere
 * images, a divider and a RecyclerView. inflate produces the tree and always ends in bind. bind
 * resolves eighteen ids in one pass and builds the holder only when every lookup succeeds. The
 * private constructor receives them positionally in field order, and getRoot returns the
 * FrameLayout they hang from.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogAtmosphereGiftBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Typed as plain View, so any widget with this id satisfies the lookup. The same holds for
     * viewReceiver and viewSender.
     */
    @NonNull
    public final View dividerView;

    @NonNull
    public final FrameLayout flReceiverAvatar;

    @NonNull
    public final ImageView imgAtmosphere;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final ImageView imgReceiverArrow;

    /**
     * findViewById infers CircleImageView from this field's type. If the view with this id has
     * another class, the assignment in bind throws ClassCastException rather than the missing-view
     * error. The same applies to imgSenderAvatar.
     */
    @NonNull
    public final CircleImageView imgReceiverAvatar;

    @NonNull
    public final ImageView imgSenderArrow;

    @NonNull
    public final CircleImageView imgSenderAvatar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvReceiverName;

    @NonNull
    public final TextView tvReceiverTag;

    @NonNull
    public final TextView tvSenderName;

    @NonNull
    public final TextView tvSenderTag;

    @NonNull
    public final TextView tvTips;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View viewReceiver;

    @NonNull
    public final View viewSender;

    /**
     * Seven of these parameters are TextViews and three are plain Views. Swapping two of the same
     * type still compiles but wires a text to the wrong field, so the argument order in bind must
     * match this list.
     */
    private DialogAtmosphereGiftBinding(@NonNull FrameLayout rootView, @NonNull View dividerView,
            @NonNull FrameLayout flReceiverAvatar, @NonNull ImageView imgAtmosphere,
            @NonNull ImageView imgClose, @NonNull ImageView imgReceiverArrow,
            @NonNull CircleImageView imgReceiverAvatar, @NonNull ImageView imgSenderArrow,
            @NonNull CircleImageView imgSenderAvatar, @NonNull RecyclerView recyclerView,
            @NonNull TextView tvConfirm, @NonNull TextView tvReceiverName,
            @NonNull TextView tvReceiverTag, @NonNull TextView tvSenderName,
            @NonNull TextView tvSenderTag, @NonNull TextView tvTips, @NonNull TextView tvTitle,
            @NonNull View viewReceiver, @NonNull View viewSender) {
        this.rootView = rootView;
        this.dividerView = dividerView;
        this.flReceiverAvatar = flReceiverAvatar;
        this.imgAtmosphere = imgAtmosphere;
        this.imgClose = imgClose;
        this.imgReceiverArrow = imgReceiverArrow;
        this.imgReceiverAvatar = imgReceiverAvatar;
        this.imgSenderArrow = imgSenderArrow;
        this.imgSenderAvatar = imgSenderAvatar;
        this.recyclerView = recyclerView;
        this.tvConfirm = tvConfirm;
        this.tvReceiverName = tvReceiverName;
        this.tvReceiverTag = tvReceiverTag;
        this.tvSenderName = tvSenderName;
        this.tvSenderTag = tvSenderTag;
        this.tvTips = tvTips;
        this.tvTitle = tvTitle;
        this.viewReceiver = viewReceiver;
        this.viewSender = viewSender;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAtmosphereGiftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAtmosphereGiftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the parent must be non-null, because it is dereferenced
        // directly at addView.
        View root = inflater.inflate(R.layout.dialog_atmosphere_gift, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAtmosphereGiftBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // Each block sets id before searching, so at the break id names the first absent view in
        // this order. For example, if dividerView through imgReceiverArrow are found but
        // imgReceiverAvatar is not, the exception names imgReceiverAvatar, and the remaining
        // twelve ids are never looked up.
        missingId: {
            id = R.id.dividerView;
            View dividerView = rootView.findViewById(id);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.flReceiverAvatar;
            FrameLayout flReceiverAvatar = rootView.findViewById(id);
            if (flReceiverAvatar == null) {
                break missingId;
            }

            id = R.id.imgAtmosphere;
            ImageView imgAtmosphere = rootView.findViewById(id);
            if (imgAtmosphere == null) {
                break missingId;
            }

            id = R.id.imgClose;
            ImageView imgClose = rootView.findViewById(id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.imgReceiverArrow;
            ImageView imgReceiverArrow = rootView.findViewById(id);
            if (imgReceiverArrow == null) {
                break missingId;
            }

            id = R.id.imgReceiverAvatar;
            CircleImageView imgReceiverAvatar = rootView.findViewById(id);
            if (imgReceiverAvatar == null) {
                break missingId;
            }

            id = R.id.imgSenderArrow;
            ImageView imgSenderArrow = rootView.findViewById(id);
            if (imgSenderArrow == null) {
                break missingId;
            }

            id = R.id.imgSenderAvatar;
            CircleImageView imgSenderAvatar = rootView.findViewById(id);
            if (imgSenderAvatar == null) {
                break missingId;
            }

            // The resource id is recycler_view while the field is recyclerView. Renaming the id in
            // the layout requires changing this reference as well.
            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tvConfirm;
            TextView tvConfirm = rootView.findViewById(id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tvReceiverName;
            TextView tvReceiverName = rootView.findViewById(id);
            if (tvReceiverName == null) {
                break missingId;
            }

            id = R.id.tvReceiverTag;
            TextView tvReceiverTag = rootView.findViewById(id);
            if (tvReceiverTag == null) {
                break missingId;
            }

            id = R.id.tvSenderName;
            TextView tvSenderName = rootView.findViewById(id);
            if (tvSenderName == null) {
                break missingId;
            }

            id = R.id.tvSenderTag;
            TextView tvSenderTag = rootView.findViewById(id);
            if (tvSenderTag == null) {
                break missingId;
            }

            id = R.id.tvTips;
            TextView tvTips = rootView.findViewById(id);
            if (tvTips == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // viewReceiver and viewSender come from the snake_case ids view_receiver and
            // view_sender, unlike the camelCase ids used by the other lookups.
            id = R.id.view_receiver;
            View viewReceiver = rootView.findViewById(id);
            if (viewReceiver == null) {
                break missingId;
            }

            id = R.id.view_sender;
            View viewSender = rootView.findViewById(id);
            if (viewSender == null) {
                break missingId;
            }

            // Arguments follow the same alphabetical field order as the constructor. The root must
            // be a FrameLayout or this cast throws even though all eighteen children exist.
            return new DialogAtmosphereGiftBinding((FrameLayout) rootView, dividerView,
                    flReceiverAvatar, imgAtmosphere, imgClose, imgReceiverArrow, imgReceiverAvatar,
                    imgSenderArrow, imgSenderAvatar, recyclerView, tvConfirm, tvReceiverName,
                    tvReceiverTag, tvSenderName, tvSenderTag, tvTips, tvTitle, viewReceiver,
                    viewSender);
        }
        // Runs only when a break fired, so id is the one whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
