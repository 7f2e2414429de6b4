/*
 * Binds the sign-share dialog layout: it inflates or accepts a root LinearLayout and resolves two
 * ImageViews, two LinearLayouts and two TextViews from it. Every lookup goes through bind, which
 * stops at the first missing ID and throws with that ID's resource name. A constructed object
 * therefore never holds a null view.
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

/**
 * Each public field maps to one snake_case ID in the layout, for example imgWechat to
 * R.id.img_wechat.
 */
public final class DialogSignShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgWechat;

  @NonNull
  public final ImageView imgWechatMoments;

  @NonNull
  public final LinearLayout llWechat;

  @NonNull
  public final LinearLayout llWechatMoments;

  @NonNull
  public final TextView tvWechat;

  @NonNull
  public final TextView tvWechatMoments;

  private DialogSignShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgWechat,
      @NonNull ImageView imgWechatMoments, @NonNull LinearLayout llWechat,
      @NonNull LinearLayout llWechatMoments, @NonNull TextView tvWechat,
      @NonNull TextView tvWechatMoments) {
    this.rootView = rootView;
    this.imgWechat = imgWechat;
    this.imgWechatMoments = imgWechatMoments;
    this.llWechat = llWechat;
    this.llWechatMoments = llWechatMoments;
    this.tvWechat = tvWechat;
    this.tvWechatMoments = tvWechatMoments;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root is returned detached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so attachment happens only through addView below. A true
    // attachToParent with a null parent throws there.
    View root = inflater.inflate(R.layout.dialog_sign_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignShareBinding bind(@NonNull View rootView) {
    // Carries the ID under test into the error path after a break out of the labeled block.
    int id;
    missingId: {
      id = R.id.img_wechat;
      ImageView imgWechat = rootView.findViewById(id);
      if (imgWechat == null) {
        break missingId;
      }

      id = R.id.img_wechat_moments;
      ImageView imgWechatMoments = rootView.findViewById(id);
      if (imgWechatMoments == null) {
        break missingId;
      }

      id = R.id.ll_wechat;
      LinearLayout llWechat = rootView.findViewById(id);
      if (llWechat == null) {
        break missingId;
      }

      id = R.id.ll_wechat_moments;
      LinearLayout llWechatMoments = rootView.findViewById(id);
      if (llWechatMoments == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      TextView tvWechat = rootView.findViewById(id);
      if (tvWechat == null) {
        break missingId;
      }

      id = R.id.tv_wechat_moments;
      TextView tvWechatMoments = rootView.findViewById(id);
      if (tvWechatMoments == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast throws ClassCastException for any other root
      // type.
      return new DialogSignShareBinding((LinearLayout) rootView, imgWechat, imgWechatMoments,
          llWechat, llWechatMoments, tvWechat, tvWechatMoments);
    }
    // For instance, if only ll_wechat_moments is absent, three lookups pass, id holds
    // R.id.ll_wechat_moments, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
