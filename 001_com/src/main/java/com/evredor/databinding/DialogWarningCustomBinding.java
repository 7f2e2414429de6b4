/*
 * Holds references to the views of the dialog_warning_custom layout. inflate builds the tree, and
 * bind then looks up the confirm text, the background image and the content text by id before
 * building the holder. The root LinearLayout is stored twice, as rootView and as llDialog, so both
 * names refer to the same object.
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

public final class DialogWarningCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnDialogSure;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final LinearLayout llDialog;

  @NonNull
  public final TextView tvDialogContent;

  private DialogWarningCustomBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnDialogSure, @NonNull ImageView imgBg, @NonNull LinearLayout llDialog,
      @NonNull TextView tvDialogContent) {
    this.rootView = rootView;
    this.btnDialogSure = btnDialogSure;
    this.imgBg = imgBg;
    this.llDialog = llDialog;
    this.tvDialogContent = tvDialogContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWarningCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWarningCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root that bind requires; attaching
    // happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_warning_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up three children in the order btn_dialog_sure, img_bg, tv_dialog_content; llDialog
   * needs no lookup, so it can never be the reported missing id.
   */
  @NonNull
  public static DialogWarningCustomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_dialog_sure;
      TextView btnDialogSure = (TextView) rootView.findViewById(id);
      if (btnDialogSure == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView imgBg = (ImageView) rootView.findViewById(id);
      if (imgBg == null) {
        break missingId;
      }

      // The root layout doubles as the dialog container
      LinearLayout llDialog = (LinearLayout) rootView;

      // By this point rootView has already been cast to LinearLayout, so a root of another class
      // fails with ClassCastException before tv_dialog_content is searched.
      id = R.id.tv_dialog_content;
      TextView tvDialogContent = (TextView) rootView.findViewById(id);
      if (tvDialogContent == null) {
        break missingId;
      }

      return new DialogWarningCustomBinding((LinearLayout) rootView, btnDialogSure, imgBg, llDialog,
          tvDialogContent);
    }
    // id still holds the last lookup attempted, so the message names the first absent view, for
    // example one ending in "id/img_bg" when the image is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
