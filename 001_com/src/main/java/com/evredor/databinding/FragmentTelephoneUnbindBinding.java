/*
 * Binds the telephone unbind layout's seven views: an edit text, two image views, a RelativeLayout
 * title bar and three text views. Both inflate overloads inflate fragment_telephone_unbind and
 * pass the root to bind. bind looks up the views in declaration order and stops with an exception
 * naming the first one absent. If every lookup succeeds, it casts the root to LinearLayout and
 * stores all the views in final fields. Its field names and ids match the bind binding in this
 * package, but it reads a different layout resource.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class FragmentTelephoneUnbindBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etId;

    @NonNull
    public final ImageView imgAudio;

    @NonNull
    public final ImageView imgBack;

    /**
     * The view with id title must be a RelativeLayout in this layout. A different type makes the
     * assignment in bind throw ClassCastException.
     */
    @NonNull
    public final RelativeLayout title;

    @NonNull
    public final TextView tvBindEmail;

    @NonNull
    public final TextView tvBindTips;

    @NonNull
    public final TextView tvLable;

    private FragmentTelephoneUnbindBinding(@NonNull LinearLayout rootView, @NonNull EditText etId,
            @NonNull ImageView imgAudio, @NonNull ImageView imgBack, @NonNull RelativeLayout title,
            @NonNull TextView tvBindEmail, @NonNull TextView tvBindTips, @NonNull TextView tvLable) {
        this.rootView = rootView;
        this.etId = etId;
        this.imgAudio = imgAudio;
        this.imgBack = imgBack;
        this.title = title;
        this.tvBindEmail = tvBindEmail;
        this.tvBindTips = tvBindTips;
        this.tvLable = tvLable;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTelephoneUnbindBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attachment, so the root has no container layout params until
        // the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTelephoneUnbindBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded to the inflater. The explicit addView below does the
        // attaching, and it needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_telephone_unbind, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTelephoneUnbindBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            // Setting id before each lookup lets the code after the labeled block name the view
            // that was not found. For example, a layout lacking only img_back reports img_back.
            id = R.id.et_id;
            EditText etId = rootView.findViewById(id);
            if (etId == null) {
                break missingId;
            }

            id = R.id.img_audio;
            ImageView imgAudio = rootView.findViewById(id);
            if (imgAudio == null) {
                break missingId;
            }

            id = R.id.img_back;
            ImageView imgBack = rootView.findViewById(id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.title;
            RelativeLayout title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tv_bind_email;
            TextView tvBindEmail = rootView.findViewById(id);
            if (tvBindEmail == null) {
                break missingId;
            }

            id = R.id.tv_bind_tips;
            TextView tvBindTips = rootView.findViewById(id);
            if (tvBindTips == null) {
                break missingId;
            }

            id = R.id.tv_lable;
            TextView tvLable = rootView.findViewById(id);
            if (tvLable == null) {
                break missingId;
            }

            // Reached only after all seven lookups succeed. The root cast is the final requirement
            // and throws ClassCastException for a non-LinearLayout root.
            return new FragmentTelephoneUnbindBinding((LinearLayout) rootView, etId, imgAudio,
                    imgBack, title, tvBindEmail, tvBindTips, tvLable);
        }
        // id still holds the value set just before the failed lookup, and getResourceName turns it
        // into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
