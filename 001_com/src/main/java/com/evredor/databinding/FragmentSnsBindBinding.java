/*
 * Binds the fragment_sns_bind layout, exposing two EditText inputs and four TextViews under a
 * LinearLayout root. Inflation always goes through bind, which resolves the six children in
 * declaration order and stops at the first null, reporting its resource name in a
 * NullPointerException. A successful bind returns a holder whose fields are all final, so the same
 * view references stay valid for the binding's life. Code that already has an inflated tree can
 * call bind directly and skip inflate.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class FragmentSnsBindBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etPassword;

    @NonNull
    public final EditText etVerify;

    @NonNull
    public final TextView tvBind;

    @NonNull
    public final TextView tvBindPhoneTip;

    @NonNull
    public final TextView tvCountDown;

    @NonNull
    public final TextView tvRetryVerify;

    private FragmentSnsBindBinding(@NonNull LinearLayout rootView, @NonNull EditText etPassword,
            @NonNull EditText etVerify, @NonNull TextView tvBind,
            @NonNull TextView tvBindPhoneTip, @NonNull TextView tvCountDown,
            @NonNull TextView tvRetryVerify) {
        this.rootView = rootView;
        this.etPassword = etPassword;
        this.etVerify = etVerify;
        this.tvBind = tvBind;
        this.tvBindPhoneTip = tvBindPhoneTip;
        this.tvCountDown = tvCountDown;
        this.tvRetryVerify = tvRetryVerify;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSnsBindBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the caller is responsible for placing
        // the root in a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSnsBindBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving the inflater the parent while passing false yields layout params for that parent
        // without adding the view. The manual addView below then attaches it, which requires a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_sns_bind, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSnsBindBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in a fixed order and each first records its ID. For example, if et_password,
        // et_verify and tv_bind exist but tv_bind_phone_tip does not, id holds tv_bind_phone_tip
        // when the break fires, and tv_count_down and tv_retry_verify are never searched.
        missingId: {
            id = R.id.et_password;
            EditText etPassword = rootView.findViewById(R.id.et_password);
            if (etPassword == null) {
                break missingId;
            }

            id = R.id.et_verify;
            EditText etVerify = rootView.findViewById(R.id.et_verify);
            if (etVerify == null) {
                break missingId;
            }

            id = R.id.tv_bind;
            TextView tvBind = rootView.findViewById(R.id.tv_bind);
            if (tvBind == null) {
                break missingId;
            }

            id = R.id.tv_bind_phone_tip;
            TextView tvBindPhoneTip = rootView.findViewById(R.id.tv_bind_phone_tip);
            if (tvBindPhoneTip == null) {
                break missingId;
            }

            id = R.id.tv_count_down;
            TextView tvCountDown = rootView.findViewById(R.id.tv_count_down);
            if (tvCountDown == null) {
                break missingId;
            }

            id = R.id.tv_retry_verify;
            TextView tvRetryVerify = rootView.findViewById(R.id.tv_retry_verify);
            if (tvRetryVerify == null) {
                break missingId;
            }

            // Reached only when all six lookups returned non-null. The root is cast to
            // LinearLayout to match the field type, and any other root type throws
            // ClassCastException.
            return new FragmentSnsBindBinding((LinearLayout) rootView, etPassword, etVerify, tvBind,
                    tvBindPhoneTip, tvCountDown, tvRetryVerify);
        }
        // The break path ends here. The resource name of the recorded ID becomes part of the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
