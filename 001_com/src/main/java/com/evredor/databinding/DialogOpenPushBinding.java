/*
 * Wraps the views of the dialog_open_push layout in typed fields, so callers reach them without
 * doing their own lookups. Both inflate overloads end in bind, and callers can also pass an
 * already inflated root to bind directly. bind resolves each child ID in turn and builds the
 * object only when all of them are found. Every field is final and set once in the private
 * constructor, so a binding never switches to a different view.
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

public final class DialogOpenPushBinding implements ViewBinding {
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

  private DialogOpenPushBinding(@NonNull LinearLayout rootView, @NonNull TextView btnDialogSure,
      @NonNull ImageView imgBg, @NonNull ImageView imgClose, @NonNull LinearLayout llDialog,
      @NonNull TextView tvDialogContent, @NonNull TextView tvTitle) {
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
  public static DialogOpenPushBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the root unattached and without layout params from any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpenPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than the
    // parent; the parent, when given, still supplies layout params, and attaching later with
    // addView keeps bind receiving that root.
    View root = inflater.inflate(R.layout.dialog_open_push, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpenPushBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in a fixed order and id holds the current lookup's ID, so breaking out on the
    // first null leaves id naming the missing view; later IDs are not checked.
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

      // llDialog is the root itself, taken by cast rather than by ID, so it and getRoot() return
      // the same object; a root that is not a LinearLayout throws ClassCastException here.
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

      return new DialogOpenPushBinding((LinearLayout) rootView, btnDialogSure, imgBg, imgClose,
          llDialog, tvDialogContent, tvTitle);
    }
    // getResourceName turns the numeric ID into its resource name so the exception reads as a
    // name, for example "com.evredor:id/img_close".
    String missingId = rootView.getResources().getResourceName(id);
    // A view found under the right ID but of the wrong type does not reach this line; it throws
    // ClassCastException at its assignment instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
