/*
 * Wraps activity_cert_enroll, a form of four EditText inputs, two TextView and ImageView pairs, an
 * included title bar and a next TextView. inflate builds the tree and calls bind. bind finds ten
 * IDs in order, turns the included title bar view into an IncludeTitleBarBinding and throws an
 * exception naming the first absent ID. On success every field refers to a view under the same
 * root.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class ActivityCertEnrollBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etAddress;

    @NonNull
    public final EditText etChannel;

    @NonNull
    public final EditText etName;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final ImageView imgAgeEnter;

    @NonNull
    public final ImageView imgGenderEnter;

    /**
     * Typed binding for the included title bar rather than the raw view; the title bar's own
     * children are reached through it.
     */
    @NonNull
    public final IncludeTitleBarBinding llTitle;

    @NonNull
    public final TextView tvAge;

    @NonNull
    public final TextView tvGender;

    @NonNull
    public final TextView tvNext;

    /**
     * Argument order must mirror the call at the end of bind; the title binding goes in the
     * seventh slot.
     */
    private ActivityCertEnrollBinding(@NonNull LinearLayout rootView, @NonNull EditText etAddress,
            @NonNull EditText etChannel, @NonNull EditText etName, @NonNull EditText etPhone,
            @NonNull ImageView imgAgeEnter, @NonNull ImageView imgGenderEnter,
            @NonNull IncludeTitleBarBinding llTitle, @NonNull TextView tvAge,
            @NonNull TextView tvGender, @NonNull TextView tvNext) {
        this.rootView = rootView;
        this.etAddress = etAddress;
        this.etChannel = etChannel;
        this.etName = etName;
        this.etPhone = etPhone;
        this.imgAgeEnter = imgAgeEnter;
        this.imgGenderEnter = imgGenderEnter;
        this.llTitle = llTitle;
        this.tvAge = tvAge;
        this.tvGender = tvGender;
        this.tvNext = tvNext;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCertEnrollBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds an unattached tree with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCertEnrollBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_cert_enroll, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCertEnrollBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // IDs are checked in the listed order; if tvGender is missing, the first eight lookups and
        // the title bar wrap succeed, id is left at R.id.tvGender, and the throw below names it.
        missingId: {
            id = R.id.etAddress;
            EditText etAddress = rootView.findViewById(id);
            if (etAddress == null) {
                break missingId;
            }

            id = R.id.etChannel;
            EditText etChannel = rootView.findViewById(id);
            if (etChannel == null) {
                break missingId;
            }

            id = R.id.etName;
            EditText etName = rootView.findViewById(id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.etPhone;
            EditText etPhone = rootView.findViewById(id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.imgAgeEnter;
            ImageView imgAgeEnter = rootView.findViewById(id);
            if (imgAgeEnter == null) {
                break missingId;
            }

            id = R.id.imgGenderEnter;
            ImageView imgGenderEnter = rootView.findViewById(id);
            if (imgGenderEnter == null) {
                break missingId;
            }

            id = R.id.llTitle;
            // Found as a plain View because the included layout's root is wrapped separately; only
            // its presence is checked here.
            View llTitle = rootView.findViewById(id);
            if (llTitle == null) {
                break missingId;
            }
            // The title bar is wrapped as soon as its view is found, before the remaining three
            // lookups run.
            IncludeTitleBarBinding binding_llTitle = IncludeTitleBarBinding.bind(llTitle);

            id = R.id.tvAge;
            TextView tvAge = rootView.findViewById(id);
            if (tvAge == null) {
                break missingId;
            }

            id = R.id.tvGender;
            TextView tvGender = rootView.findViewById(id);
            if (tvGender == null) {
                break missingId;
            }

            id = R.id.tvNext;
            TextView tvNext = rootView.findViewById(id);
            if (tvNext == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all lookups, so a missing ID is reported
            // ahead of a wrong root type.
            return new ActivityCertEnrollBinding((LinearLayout) rootView, etAddress, etChannel,
                    etName, etPhone, imgAgeEnter, imgGenderEnter, binding_llTitle, tvAge, tvGender,
                    tvNext);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
