/*
 * Wraps the inflated fragment_live_chat_empty layout so that its image, its tip text and its root
 * LinearLayout are reachable as final fields. Both inflate overloads end in bind. bind looks up
 * each required child by id and either builds the binding or throws, naming the first id it could
 * not find.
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

/**
 * A view binding class for the layout "fragment_live_chat_empty.xml".
 */
@SuppressWarnings("unused")
public final class FragmentLiveChatEmptyBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;

    @NonNull public final ImageView imgEmpty;

    @NonNull public final LinearLayout root;

    @NonNull public final TextView tvTip;

    private FragmentLiveChatEmptyBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imgEmpty, @NonNull LinearLayout root, @NonNull TextView tvTip) {
        this.rootView = rootView;
        this.imgEmpty = imgEmpty;
        this.root = root;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLiveChatEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLiveChatEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that the returned view is the layout's own root, not the
        // parent. addView does the attaching instead, and it needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_live_chat_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLiveChatEmptyBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block with id still holding that view's id, so the
        // message names the first missing view. For example, if the image exists but the text view
        // does not, the message names tv_tip.
        missingId: {
            id = R.id.img_empty;
            ImageView imgEmpty = rootView.findViewById(id);
            if (imgEmpty == null) {
                break missingId;
            }

            // root is not looked up by id; it is the root view itself, so it is the same object
            // that getRoot returns.
            LinearLayout root = (LinearLayout) rootView;

            id = R.id.tv_tip;
            TextView tvTip = rootView.findViewById(id);
            if (tvTip == null) {
                break missingId;
            }

            return new FragmentLiveChatEmptyBinding((LinearLayout) rootView, imgEmpty, root,
                    tvTip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
