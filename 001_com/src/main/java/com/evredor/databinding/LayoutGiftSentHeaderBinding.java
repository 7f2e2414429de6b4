/*
 * Binds layout_gift_sent_header the same way as the received header: inflate produces the tree,
 * and bind looks up the same four text view ids and wraps them with the ConstraintLayout root. A
 * missing id stops binding at the first failure, in field order, with a NullPointerException
 * naming that resource.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class LayoutGiftSentHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvCoinNum;

    @NonNull
    public final TextView tvCoinTitle;

    @NonNull
    public final TextView tvTalkCoinNum;

    @NonNull
    public final TextView tvTalkCoinTitle;

    private LayoutGiftSentHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvCoinNum, @NonNull TextView tvCoinTitle,
            @NonNull TextView tvTalkCoinNum, @NonNull TextView tvTalkCoinTitle) {
        this.rootView = rootView;
        this.tvCoinNum = tvCoinNum;
        this.tvCoinTitle = tvCoinTitle;
        this.tvTalkCoinNum = tvTalkCoinNum;
        this.tvTalkCoinTitle = tvTalkCoinTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutGiftSentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutGiftSentHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the parent only supplies layout params. The manual addView
        // that follows means parent must not be null when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_gift_sent_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutGiftSentHeaderBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // Lookups run in this order, so if several ids are missing, the exception reports the
            // earliest one, here tvCoinNum before the rest.
            id = R.id.tvCoinNum;
            TextView tvCoinNum = rootView.findViewById(id);
            if (tvCoinNum == null) {
                break missingId;
            }

            id = R.id.tvCoinTitle;
            TextView tvCoinTitle = rootView.findViewById(id);
            if (tvCoinTitle == null) {
                break missingId;
            }

            id = R.id.tvTalkCoinNum;
            TextView tvTalkCoinNum = rootView.findViewById(id);
            if (tvTalkCoinNum == null) {
                break missingId;
            }

            id = R.id.tvTalkCoinTitle;
            TextView tvTalkCoinTitle = rootView.findViewById(id);
            if (tvTalkCoinTitle == null) {
                break missingId;
            }

            // Casts the root to ConstraintLayout, which the layout's root must be.
            return new LayoutGiftSentHeaderBinding((ConstraintLayout) rootView, tvCoinNum,
                    tvCoinTitle, tvTalkCoinNum, tvTalkCoinTitle);
        }
        // id still holds the lookup that failed when the break lands here, and it becomes a
        // readable resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
