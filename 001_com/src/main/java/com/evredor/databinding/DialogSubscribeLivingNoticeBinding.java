/*
 * Inflates the subscription notice dialog layout or binds an existing view, exposing its root
 * LinearLayout and six named views as final fields. bind checks five child IDs in order and throws
 * naming the first absent one. llDialog is taken from the root rather than looked up, so llDialog
 * and getRoot refer to the same view.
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
 * Every field is set once in the private constructor and never changes.
 */
public final class DialogSubscribeLivingNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnDialogSure;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout llDialog;

  @NonNull
  public final TextView tvDialogContent;

  @NonNull
  public final TextView tvTitle;

  private DialogSubscribeLivingNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnDialogSure, @NonNull ImageView imgBg, @NonNull ImageView imgClose,
      @NonNull LinearLayout llDialog, @NonNull TextView tvDialogContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDialogSure = btnDialogSure;
    this.imgBg = imgBg;
    this.imgClose = imgClose;
    this.llDialog = llDialog;
    this.tvDialogContent = tvDialogContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSubscribeLivingNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubscribeLivingNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params. attachToParent true requires a non-null parent for
    // the addView below.
    View root = inflater.inflate(R.layout.dialog_subscribe_living_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubscribeLivingNoticeBinding bind(@NonNull View rootView) {
    // Records the ID of each lookup so the error path can name the one that failed.
    int id;
    missingId: {
      id = R.id.btn_dialog_sure;
      TextView btnDialogSure = rootView.findViewById(id);
      if (btnDialogSure == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView imgBg = rootView.findViewById(id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      // There is no ID lookup here. The cast throws ClassCastException if the root is not a
      // LinearLayout, before tvDialogContent is checked.
      LinearLayout llDialog = (LinearLayout) rootView;

      id = R.id.tv_dialog_content;
      TextView tvDialogContent = rootView.findViewById(id);
      if (tvDialogContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogSubscribeLivingNoticeBinding((LinearLayout) rootView, btnDialogSure, imgBg,
          imgClose, llDialog, tvDialogContent, tvTitle);
    }
    // For example, if img_close is absent, id stays R.id.img_close and the thrown message ends
    // with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
