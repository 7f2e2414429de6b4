/*
 * Inflates the single-button custom dialog layout or wraps an existing one, exposing the root
 * LinearLayout, btnDialogSure, llDialog and tvDialogContent. bind resolves those three IDs in
 * order and throws naming the first one that is missing.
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

public final class DialogSingleCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnDialogSure;

  @NonNull
  public final LinearLayout llDialog;

  @NonNull
  public final TextView tvDialogContent;

  /**
   * Private so that only bind, after all lookups succeed, can create an instance.
   */
  private DialogSingleCustomBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnDialogSure, @NonNull LinearLayout llDialog,
      @NonNull TextView tvDialogContent) {
    this.rootView = rootView;
    this.btnDialogSure = btnDialogSure;
    this.llDialog = llDialog;
    this.tvDialogContent = tvDialogContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSingleCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSingleCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.dialog_single_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSingleCustomBinding bind(@NonNull View rootView) {
    // Keeps the current lookup's ID so the exception can name it after a break.
    int id;
    missingId: {
      id = R.id.btn_dialog_sure;
      TextView btnDialogSure = rootView.findViewById(id);
      if (btnDialogSure == null) {
        break missingId;
      }

      id = R.id.ll_dialog;
      // findViewById also matches the view it is called on, so this could be the root itself if
      // the root carries this ID.
      LinearLayout llDialog = rootView.findViewById(id);
      if (llDialog == null) {
        break missingId;
      }

      id = R.id.tv_dialog_content;
      TextView tvDialogContent = rootView.findViewById(id);
      if (tvDialogContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new DialogSingleCustomBinding((LinearLayout) rootView, btnDialogSure, llDialog,
          tvDialogContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
