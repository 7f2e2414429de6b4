/*
 * Binds the activity_private_chat_detail layout, rooted at a LinearLayout, to eleven typed fields.
 * Both inflate overloads end in bind, which looks up ten children directly. It also wraps the
 * included title view in an IncludeTitleBarBinding, stored as llTitle. Lookups run in a fixed
 * sequence, and the first missing one aborts the whole bind, so a caller never receives a partly
 * filled object. Field ids use camel case, so each resource name matches its field name exactly.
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
import com.evredor.view.SwitchButton;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityPrivateChatDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final CircleImageView imageAvatar;
    @NonNull
    public final LinearLayout llBlock;
    @NonNull
    public final LinearLayout llClearMessage;
    @NonNull
    public final LinearLayout llNotification;
    @NonNull
    public final LinearLayout llPersonInfo;
    @NonNull
    public final LinearLayout llReport;
    @NonNull
    public final IncludeTitleBarBinding llTitle;
    @NonNull
    public final SwitchButton swNotification;
    @NonNull
    public final TextView tvBlock;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvTalkmateId;

    /**
     * Private, and called only after every lookup in bind has returned non-null.
     */
    private ActivityPrivateChatDetailBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView imageAvatar,
                                             @NonNull LinearLayout llBlock, @NonNull LinearLayout llClearMessage,
                                             @NonNull LinearLayout llNotification, @NonNull LinearLayout llPersonInfo,
                                             @NonNull LinearLayout llReport, @NonNull IncludeTitleBarBinding llTitle,
                                             @NonNull SwitchButton swNotification, @NonNull TextView tvBlock,
                                             @NonNull TextView tvName, @NonNull TextView tvTalkmateId) {
        this.rootView = rootView;
        this.imageAvatar = imageAvatar;
        this.llBlock = llBlock;
        this.llClearMessage = llClearMessage;
        this.llNotification = llNotification;
        this.llPersonInfo = llPersonInfo;
        this.llReport = llReport;
        this.llTitle = llTitle;
        this.swNotification = swNotification;
        this.tvBlock = tvBlock;
        this.tvName = tvName;
        this.tvTalkmateId = tvTalkmateId;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPrivateChatDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPrivateChatDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Created with attachToRoot false so the parent's layout params apply. Attachment happens
        // only through the addView below, which requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_private_chat_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPrivateChatDetailBinding bind(@NonNull View rootView) {
        int id;
        // Every step writes id first and then searches. If tvName were the only missing view, the
        // nine earlier lookups would succeed and the break would leave id as R.id.tvName; any
        // later view is never examined.
        missingId: {
            id = R.id.imageAvatar;
            CircleImageView imageAvatar = (CircleImageView) rootView.findViewById(id);
            if (imageAvatar == null) {
                break missingId;
            }

            id = R.id.llBlock;
            LinearLayout llBlock = (LinearLayout) rootView.findViewById(id);
            if (llBlock == null) {
                break missingId;
            }

            id = R.id.llClearMessage;
            LinearLayout llClearMessage = (LinearLayout) rootView.findViewById(id);
            if (llClearMessage == null) {
                break missingId;
            }

            id = R.id.llNotification;
            LinearLayout llNotification = (LinearLayout) rootView.findViewById(id);
            if (llNotification == null) {
                break missingId;
            }

            id = R.id.llPersonInfo;
            LinearLayout llPersonInfo = (LinearLayout) rootView.findViewById(id);
            if (llPersonInfo == null) {
                break missingId;
            }

            id = R.id.llReport;
            LinearLayout llReport = (LinearLayout) rootView.findViewById(id);
            if (llReport == null) {
                break missingId;
            }

            id = R.id.llTitle;
            // Kept as a plain View because its concrete type does not matter here;
            // IncludeTitleBarBinding.bind receives it only after the null check passes.
            View llTitle = rootView.findViewById(id);
            if (llTitle == null) {
                break missingId;
            }
            // Any exception from the nested bind propagates out immediately, so swNotification and
            // the text views are never looked up in that case.
            IncludeTitleBarBinding binding_llTitle = IncludeTitleBarBinding.bind(llTitle);

            id = R.id.swNotification;
            SwitchButton swNotification = (SwitchButton) rootView.findViewById(id);
            if (swNotification == null) {
                break missingId;
            }

            id = R.id.tvBlock;
            TextView tvBlock = (TextView) rootView.findViewById(id);
            if (tvBlock == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = (TextView) rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvTalkmateId;
            TextView tvTalkmateId = (TextView) rootView.findViewById(id);
            if (tvTalkmateId == null) {
                break missingId;
            }

            // The root is cast only here; a root that is not a LinearLayout throws
            // ClassCastException after all children have been found.
            return new ActivityPrivateChatDetailBinding((LinearLayout) rootView, imageAvatar, llBlock,
                    llClearMessage, llNotification, llPersonInfo, llReport, binding_llTitle, swNotification, tvBlock,
                    tvName, tvTalkmateId);
        }
        // Reached only via a break. The message carries the package-qualified name of the first
        // missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
