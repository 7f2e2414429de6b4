/*
 * Binds the views of the activity_payment_success layout, whose root is a RelativeLayout, to typed
 * fields. Both inflate overloads build the layout and pass its root to bind. bind can also be
 * called directly on a view that is already inflated. It looks up every required child by id and
 * builds the object only when all of them are found; otherwise it throws. The included title
 * layout is stored as its own IncludeHeadlinePlayingBinding, not as a raw view.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class ActivityPaymentSuccessBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView imgPaymentOk;
    @NonNull
    public final IncludeHeadlinePlayingBinding layoutTitle;
    @NonNull
    public final LinearLayout llOk;
    @NonNull
    public final TextView tvOk;

    /**
     * Private, so instances exist only through bind, after each argument has passed its null
     * check.
     */
    private ActivityPaymentSuccessBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgPaymentOk,
                                          @NonNull IncludeHeadlinePlayingBinding layoutTitle, @NonNull LinearLayout llOk,
                                          @NonNull TextView tvOk) {
        this.rootView = rootView;
        this.imgPaymentOk = imgPaymentOk;
        this.layoutTitle = layoutTitle;
        this.llOk = llOk;
        this.tvOk = tvOk;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // attachToRoot is false so the parent can still supply layout params while attaching stays
        // under this method's control. When attachToParent is true the parent must be non-null,
        // because addView is called on it.
        View root = inflater.inflate(R.layout.activity_payment_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPaymentSuccessBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before searching, so a break leaves id holding the first missing
        // view. For example, if only ll_ok is absent, img_payment_ok and layout_title pass and id
        // is R.id.ll_ok when the block exits.
        missingId: {
            id = R.id.img_payment_ok;
            ImageView imgPaymentOk = (ImageView) rootView.findViewById(id);
            if (imgPaymentOk == null) {
                break missingId;
            }

            id = R.id.layout_title;
            View layoutTitle = rootView.findViewById(id);
            if (layoutTitle == null) {
                break missingId;
            }
            // Wrapped only after the null check. Anything thrown here ends bind before ll_ok and
            // tv_ok are looked up.
            IncludeHeadlinePlayingBinding binding_layoutTitle = IncludeHeadlinePlayingBinding.bind(layoutTitle);

            id = R.id.ll_ok;
            LinearLayout llOk = (LinearLayout) rootView.findViewById(id);
            if (llOk == null) {
                break missingId;
            }

            id = R.id.tv_ok;
            TextView tvOk = (TextView) rootView.findViewById(id);
            if (tvOk == null) {
                break missingId;
            }

            return new ActivityPaymentSuccessBinding((RelativeLayout) rootView, imgPaymentOk, binding_layoutTitle,
                    llOk, tvOk);
        }
        // getResourceName turns the saved id into its package-qualified name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
