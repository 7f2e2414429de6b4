/*
 * Binds the item_member_center_more layout: a FrameLayout root holding an arrow image, a
 * LinearLayout named llMoreLive and a text view. The inflate overloads create the hierarchy and
 * delegate to bind. bind either returns a binding with all three children or throws, naming the
 * first one that is missing.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class ItemMemberCenterMoreBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView imgArrow;

    @NonNull
    public final LinearLayout llMoreLive;

    @NonNull
    public final TextView tvMore;

    private ItemMemberCenterMoreBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgArrow,
            @NonNull LinearLayout llMoreLive, @NonNull TextView tvMore) {
        this.rootView = rootView;
        this.imgArrow = imgArrow;
        this.llMoreLive = llMoreLive;
        this.tvMore = tvMore;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMemberCenterMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false). The result is not attached anywhere, so
        // the caller must add getRoot() to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMemberCenterMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_member_center_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMemberCenterMoreBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // findViewById searches the root and its descendants. Each result is assigned to a typed
        // variable, so a view whose id matches but whose class differs raises ClassCastException
        // instead of returning null.
        missingId: {
            id = R.id.imgArrow;
            ImageView imgArrow = rootView.findViewById(id);
            if (imgArrow == null) {
                break missingId;
            }

            id = R.id.llMoreLive;
            LinearLayout llMoreLive = rootView.findViewById(id);
            if (llMoreLive == null) {
                break missingId;
            }

            id = R.id.tvMore;
            TextView tvMore = rootView.findViewById(id);
            if (tvMore == null) {
                break missingId;
            }

            return new ItemMemberCenterMoreBinding((FrameLayout) rootView, imgArrow, llMoreLive,
                    tvMore);
        }
        // Reports which id failed, for example imgArrow when the arrow image is absent, as a
        // NullPointerException now rather than a crash at the first use of the field.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
