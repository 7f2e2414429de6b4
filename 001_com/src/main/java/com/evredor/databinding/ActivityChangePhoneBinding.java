/*
 * Wraps activity_change_phone, a screen with a phone input, a verification input, a back image, a
 * title container and four text labels. inflate builds the tree and passes its root to bind. bind
 * looks up eight IDs in fixed order and throws an exception naming the first one absent. Otherwise
 * it returns a binding whose fields all sit under that root.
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
import com.evredor.view.PhoneEditText;

public final class ActivityChangePhoneBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Custom PhoneEditText; the view under et_phone must be that class, or the assignment in bind
     * fails with ClassCastException.
     */
    @NonNull
    public final PhoneEditText etPhone;

    @NonNull
    public final EditText etVerify;

    @NonNull
    public final ImageView imgBack;

    /**
     * RelativeLayout found under ID title, separate from the tvTitle text view.
     */
    @NonNull
    public final RelativeLayout title;

    @NonNull
    public final TextView tvComplete;

    @NonNull
    public final TextView tvCountry;

    @NonNull
    public final TextView tvSend;

    @NonNull
    public final TextView tvTitle;

    /**
     * Reached only from bind, once all eight lookups are non-null.
     */
    private ActivityChangePhoneBinding(@NonNull LinearLayout rootView,
            @NonNull PhoneEditText etPhone, @NonNull EditText etVerify, @NonNull ImageView imgBack,
            @NonNull RelativeLayout title, @NonNull TextView tvComplete,
            @NonNull TextView tvCountry, @NonNull TextView tvSend, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.etPhone = etPhone;
        this.etVerify = etVerify;
        this.imgBack = imgBack;
        this.title = title;
        this.tvComplete = tvComplete;
        this.tvCountry = tvCountry;
        this.tvSend = tvSend;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attaching is done by hand so bind always
        // receives the layout's own root.
        View root = inflater.inflate(R.layout.activity_change_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChangePhoneBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // For example, with tv_send absent, six lookups pass, id is set to R.id.tv_send, and the
        // break jumps to the throw that reports its resource name.
        missingId: {
            id = R.id.et_phone;
            PhoneEditText etPhone = rootView.findViewById(id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.et_verify;
            EditText etVerify = rootView.findViewById(id);
            if (etVerify == null) {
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

            id = R.id.tv_complete;
            TextView tvComplete = rootView.findViewById(id);
            if (tvComplete == null) {
                break missingId;
            }

            id = R.id.tv_country;
            TextView tvCountry = rootView.findViewById(id);
            if (tvCountry == null) {
                break missingId;
            }

            id = R.id.tv_send;
            TextView tvSend = rootView.findViewById(id);
            if (tvSend == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The LinearLayout cast of the root comes after every lookup, so a missing ID is
            // reported first.
            return new ActivityChangePhoneBinding((LinearLayout) rootView, etPhone, etVerify,
                    imgBack, title, tvComplete, tvCountry, tvSend, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
