/*
 * Binds the item_tanslate_result layout, a LinearLayout root holding four ImageViews, four
 * TextViews and one plain View. bind looks up each child by ID in a fixed order. It throws a
 * NullPointerException naming the first ID it cannot find, then passes all nine children with the
 * root to the private constructor. inflate always goes through bind, so every instance passes the
 * same checks. The fields are public and final: callers read the views directly and cannot swap
 * them.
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

public final class ItemTanslateResultBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivTextHear1;

    @NonNull
    public final ImageView ivTextPlay;

    @NonNull
    public final ImageView ivTextRead;

    @NonNull
    public final ImageView ivTextRead1;

    @NonNull
    public final TextView tvFollowReadHint;

    @NonNull
    public final TextView tvFollowReadHint1;

    @NonNull
    public final TextView tvOriginalText;

    @NonNull
    public final TextView tvTranslateText;

    /**
     * Declared as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View viewTag;

    /**
     * Private, so bind is the only way in, and bind passes only references it has already checked
     * for null.
     */
    private ItemTanslateResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTextHear1,
            @NonNull ImageView ivTextPlay, @NonNull ImageView ivTextRead, @NonNull ImageView ivTextRead1,
            @NonNull TextView tvFollowReadHint, @NonNull TextView tvFollowReadHint1,
            @NonNull TextView tvOriginalText, @NonNull TextView tvTranslateText, @NonNull View viewTag) {
        this.rootView = rootView;
        this.ivTextHear1 = ivTextHear1;
        this.ivTextPlay = ivTextPlay;
        this.ivTextRead = ivTextRead;
        this.ivTextRead1 = ivTextRead1;
        this.tvFollowReadHint = tvFollowReadHint;
        this.tvFollowReadHint1 = tvFollowReadHint1;
        this.tvOriginalText = tvOriginalText;
        this.tvTranslateText = tvTranslateText;
        this.viewTag = viewTag;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTanslateResultBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent given, the root gets no LayoutParams from a container and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTanslateResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here. Attaching is done separately, so bind receives the
        // inflated root itself and not the parent.
        View root = inflater.inflate(R.layout.item_tanslate_result, parent, false);
        // A true flag with a null parent makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTanslateResultBinding bind(@NonNull View rootView) {

        // Missing identifiers
        String missingId;
        // Checks run top to bottom. If iv_text_read and view_tag were both absent, the message
        // would name only iv_text_read, since that check comes first and throws.
        ImageView ivTextHear1 = rootView.findViewById(R.id.iv_text_hear1);
        if (ivTextHear1 == null) {
            missingId = rootView.getResources().getResourceName(R.id.iv_text_hear1);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        ImageView ivTextPlay = rootView.findViewById(R.id.iv_text_play);
        if (ivTextPlay == null) {
            missingId = rootView.getResources().getResourceName(R.id.iv_text_play);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        ImageView ivTextRead = rootView.findViewById(R.id.iv_text_read);
        if (ivTextRead == null) {
            missingId = rootView.getResources().getResourceName(R.id.iv_text_read);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // A distinct ID from iv_text_read. Each of the two is looked up and must exist on its own.
        ImageView ivTextRead1 = rootView.findViewById(R.id.iv_text_read1);
        if (ivTextRead1 == null) {
            missingId = rootView.getResources().getResourceName(R.id.iv_text_read1);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        TextView tvFollowReadHint = rootView.findViewById(R.id.tv_follow_read_hint);
        if (tvFollowReadHint == null) {
            missingId = rootView.getResources().getResourceName(R.id.tv_follow_read_hint);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        TextView tvFollowReadHint1 = rootView.findViewById(R.id.tv_follow_read_hint1);
        if (tvFollowReadHint1 == null) {
            missingId = rootView.getResources().getResourceName(R.id.tv_follow_read_hint1);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        TextView tvOriginalText = rootView.findViewById(R.id.tv_original_text);
        if (tvOriginalText == null) {
            missingId = rootView.getResources().getResourceName(R.id.tv_original_text);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        TextView tvTranslateText = rootView.findViewById(R.id.tv_translate_text);
        if (tvTranslateText == null) {
            missingId = rootView.getResources().getResourceName(R.id.tv_translate_text);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Any View subclass satisfies this lookup, so the check fails only when no view with this
        // ID exists.
        View viewTag = rootView.findViewById(R.id.view_tag);
        if (viewTag == null) {
            missingId = rootView.getResources().getResourceName(R.id.view_tag);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The same rootView object becomes both the stored root and the source of every child
        // above. A root of another type fails here with a ClassCastException.
        return new ItemTanslateResultBinding((LinearLayout) rootView, ivTextHear1, ivTextPlay, ivTextRead,
                ivTextRead1, tvFollowReadHint, tvFollowReadHint1, tvOriginalText, tvTranslateText, viewTag);
    }
}
