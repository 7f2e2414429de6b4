/*
 * Binds the views of the activity_phonenumber_verify layout, whose root is a LinearLayout, to
 * typed fields. The first inflate overload delegates to the second, which inflates the layout and
 * hands the root to bind. bind searches the root for seven required children, and these become
 * public final fields that never change after construction. A caller gets either a fully populated
 * object or an exception naming the first view that could not be found. title is held as a plain
 * RelativeLayout rather than through a nested binding.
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

public final class ActivityPhonenumberVerifyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final EditText etVerify;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final RelativeLayout title;
    @NonNull
    public final TextView tvComplete;
    @NonNull
    public final TextView tvCountry;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final TextView tvSend;

    /**
     * Reached only from bind, which has already ensured that no argument is null.
     */
    private ActivityPhonenumberVerifyBinding(@NonNull LinearLayout rootView, @NonNull EditText etVerify,
                                             @NonNull ImageView imgBack, @NonNull RelativeLayout title,
                                             @NonNull TextView tvComplete, @NonNull TextView tvCountry,
                                             @NonNull TextView tvPhone, @NonNull TextView tvSend) {
        this.rootView = rootView;
        this.etVerify = etVerify;
        this.imgBack = imgBack;
        this.title = title;
        this.tvComplete = tvComplete;
        this.tvCountry = tvCountry;
        this.tvPhone = tvPhone;
        this.tvSend = tvSend;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPhonenumberVerifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPhonenumberVerifyBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so that its layout params apply, but attaching is done separately
        // below. A true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_phonenumber_verify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPhonenumberVerifyBinding bind(@NonNull View rootView) {
        int id;
        // The checks run in a fixed order, so when several views are missing only the earliest is
        // reported. For example, with both et_verify and tv_send absent the loop breaks at
        // et_verify and the message names it.
        missingId: {
            id = R.id.et_verify;
            // findViewById searches the root and its descendants. If the view with this id is not
            // an EditText, the cast throws ClassCastException rather than the missing-view
            // exception.
            EditText etVerify = (EditText) rootView.findViewById(id);
            if (etVerify == null) {
                break missingId;
            }

            id = R.id.img_back;
            ImageView imgBack = (ImageView) rootView.findViewById(id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.title;
            RelativeLayout title = (RelativeLayout) rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tv_complete;
            TextView tvComplete = (TextView) rootView.findViewById(id);
            if (tvComplete == null) {
                break missingId;
            }

            id = R.id.tv_country;
            TextView tvCountry = (TextView) rootView.findViewById(id);
            if (tvCountry == null) {
                break missingId;
            }

            id = R.id.tv_phone;
            TextView tvPhone = (TextView) rootView.findViewById(id);
            if (tvPhone == null) {
                break missingId;
            }

            id = R.id.tv_send;
            TextView tvSend = (TextView) rootView.findViewById(id);
            if (tvSend == null) {
                break missingId;
            }

            // The root is cast here, after all lookups succeed, so a root that is not a
            // LinearLayout fails only at this point.
            return new ActivityPhonenumberVerifyBinding((LinearLayout) rootView, etVerify, imgBack, title,
                    tvComplete, tvCountry, tvPhone, tvSend);
        }
        // Only a break from the labeled block reaches here, with id still set to the failed
        // lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
