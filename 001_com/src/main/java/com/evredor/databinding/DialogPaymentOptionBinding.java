/*
 * Binds the five child views of the dialog_payment_option layout to public final fields on a
 * LinearLayout root. Both inflate overloads inflate that layout and hand the root to bind. bind
 * looks up llAliPay, llWechatPay, tvAliPay, tvCancel and tvWechatPay by ID in that order and
 * throws on the first one that is absent. Binding works only when the layout's root is a
 * LinearLayout, since bind casts it.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class DialogPaymentOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAliPay;

  @NonNull
  public final LinearLayout llWechatPay;

  @NonNull
  public final TextView tvAliPay;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvWechatPay;

  private DialogPaymentOptionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAliPay, @NonNull LinearLayout llWechatPay,
      @NonNull TextView tvAliPay, @NonNull TextView tvCancel, @NonNull TextView tvWechatPay) {
    this.rootView = rootView;
    this.llAliPay = llAliPay;
    this.llWechatPay = llWechatPay;
    this.tvAliPay = tvAliPay;
    this.tvCancel = tvCancel;
    this.tvWechatPay = tvWechatPay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, and attaching is a separate addView, so bind always gets
    // the layout's root, which is what the inflater returns when attachToRoot is false.
    View root = inflater.inflate(R.layout.dialog_payment_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentOptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block acts as a forward jump: any null lookup skips the constructor and lands on
    // the throw with id still set to that lookup.
    missingId: {
      id = R.id.llAliPay;
      LinearLayout llAliPay = rootView.findViewById(id);
      if (llAliPay == null) {
        break missingId;
      }

      id = R.id.llWechatPay;
      LinearLayout llWechatPay = rootView.findViewById(id);
      if (llWechatPay == null) {
        break missingId;
      }

      id = R.id.tvAliPay;
      TextView tvAliPay = rootView.findViewById(id);
      if (tvAliPay == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvWechatPay;
      TextView tvWechatPay = rootView.findViewById(id);
      if (tvWechatPay == null) {
        break missingId;
      }

      return new DialogPaymentOptionBinding((LinearLayout) rootView, llAliPay, llWechatPay,
          tvAliPay, tvCancel, tvWechatPay);
    }
    // If the ID has no name in these resources, getResourceName throws Resources.NotFoundException
    // instead of the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
