/*
 * Binds a login layout whose root is a LinearLayout and exposes three image views, an inner linear
 * layout and a text view. Inflation funnels into bind, which resolves the five children in a fixed
 * order and raises a NullPointerException with the resource name of the first one missing.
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

public final class IncludeLoginThirdBinding implements ViewBinding {
  /**
   * The outer LinearLayout root, which is separate from the inner llThirdLogin container found by
   * id in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgQq;

  @NonNull
  public final ImageView imgSina;

  @NonNull
  public final ImageView imgWechat;

  @NonNull
  public final LinearLayout llThirdLogin;

  @NonNull
  public final TextView tvOtherLoginTip;

  private IncludeLoginThirdBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgQq,
      @NonNull ImageView imgSina, @NonNull ImageView imgWechat,
      @NonNull LinearLayout llThirdLogin, @NonNull TextView tvOtherLoginTip) {
    this.rootView = rootView;
    this.imgQq = imgQq;
    this.imgSina = imgSina;
    this.imgWechat = imgWechat;
    this.llThirdLogin = llThirdLogin;
    this.tvOtherLoginTip = tvOtherLoginTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLoginThirdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLoginThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and the view is added to it explicitly when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.include_login_third, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLoginThirdBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    missingId: {
      id = R.id.img_qq;
      ImageView imgQq = rootView.findViewById(id);
      if (imgQq == null) {
        break missingId;
      }

      id = R.id.img_sina;
      ImageView imgSina = rootView.findViewById(id);
      if (imgSina == null) {
        break missingId;
      }

      id = R.id.img_wechat;
      ImageView imgWechat = rootView.findViewById(id);
      if (imgWechat == null) {
        break missingId;
      }

      // This id is written in camel case, unlike the other ids here. Renaming it in the layout
      // means changing this reference as well.
      id = R.id.llThirdLogin;
      LinearLayout llThirdLogin = rootView.findViewById(id);
      if (llThirdLogin == null) {
        break missingId;
      }

      id = R.id.tv_other_login_tip;
      TextView tvOtherLoginTip = rootView.findViewById(id);
      if (tvOtherLoginTip == null) {
        break missingId;
      }

      // Reached only when all five lookups are non-null. The root is then cast to LinearLayout,
      // which throws a ClassCastException on a mismatched layout.
      return new IncludeLoginThirdBinding((LinearLayout) rootView, imgQq, imgSina, imgWechat,
          llThirdLogin, tvOtherLoginTip);
    }
    // The failing id is resolved to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
