/*
 * Wraps activity_certificate_full, a screen with a cover image, a save image and an included
 * transport title bar. inflate builds the view tree and passes the root to bind. bind looks up
 * three IDs in order, wraps the title bar view in IncludeTransportTitleBarBinding and throws an
 * exception naming the first missing ID.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class ActivityCertificateFullBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgCover;

    @NonNull
    public final ImageView imgSave;

    /**
     * Wrapped with IncludeTransportTitleBarBinding, unlike the IncludeTitleBarBinding used for
     * title bars elsewhere in this package.
     */
    @NonNull
    public final IncludeTransportTitleBarBinding llTitle;

    private ActivityCertificateFullBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imgCover, @NonNull ImageView imgSave,
            @NonNull IncludeTransportTitleBarBinding llTitle) {
        this.rootView = rootView;
        this.imgCover = imgCover;
        this.imgSave = imgSave;
        this.llTitle = llTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCertificateFullBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCertificateFullBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true needs a non-null parent because addView is called on it directly.
        View root = inflater.inflate(R.layout.activity_certificate_full, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCertificateFullBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // If imgSave is absent, imgCover is found first, id is set to R.id.imgSave, the break
        // skips the return, and the exception message carries that ID's resource name.
        missingId: {
            id = R.id.imgCover;
            ImageView imgCover = rootView.findViewById(id);
            if (imgCover == null) {
                break missingId;
            }

            id = R.id.imgSave;
            ImageView imgSave = rootView.findViewById(id);
            if (imgSave == null) {
                break missingId;
            }

            id = R.id.llTitle;
            View llTitle = rootView.findViewById(id);
            if (llTitle == null) {
                break missingId;
            }
            IncludeTransportTitleBarBinding binding_llTitle = IncludeTransportTitleBarBinding.bind(llTitle);

            // The root is cast to LinearLayout last, after every lookup has passed.
            return new ActivityCertificateFullBinding((LinearLayout) rootView, imgCover, imgSave,
                    binding_llTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
