/*
 * Gives typed access to the views of the dialog_everyday_sign layout, whose root must be a
 * LinearLayout. The inflate overloads create the tree and defer to bind. bind looks up the eight
 * required children in field order and builds the instance only when all of them are present. A
 * missing id stops the lookups at that point and is reported by resource name.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class DialogEverydaySignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgSignComplete;

  @NonNull
  public final ImageView imgType;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RelativeLayout rlDialog;

  @NonNull
  public final TextSwitcher textSwitcher;

  @NonNull
  public final TextView tvSignContent;

  @NonNull
  public final TextView tvSignDays;

  @NonNull
  public final TextView tvSignTitle;

  private DialogEverydaySignBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgSignComplete, @NonNull ImageView imgType,
      @NonNull LinearLayout llContent, @NonNull RelativeLayout rlDialog,
      @NonNull TextSwitcher textSwitcher, @NonNull TextView tvSignContent,
      @NonNull TextView tvSignDays, @NonNull TextView tvSignTitle) {
    this.rootView = rootView;
    this.imgSignComplete = imgSignComplete;
    this.imgType = imgType;
    this.llContent = llContent;
    this.rlDialog = rlDialog;
    this.textSwitcher = textSwitcher;
    this.tvSignContent = tvSignContent;
    this.tvSignDays = tvSignDays;
    this.tvSignTitle = tvSignTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEverydaySignBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is left detached and gets no
    // parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEverydaySignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false so the inflater returns the new root itself. The manual
    // addView below attaches it when asked, and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.dialog_everyday_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEverydaySignBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: every failed lookup jumps past the return to the throw, with id still holding
    // the resource id that was just searched for.
    missingId: {
      id = R.id.img_sign_complete;
      ImageView imgSignComplete = rootView.findViewById(id);
      if (imgSignComplete == null) {
        break missingId;
      }

      id = R.id.img_type;
      ImageView imgType = rootView.findViewById(id);
      if (imgType == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rl_dialog;
      RelativeLayout rlDialog = rootView.findViewById(id);
      if (rlDialog == null) {
        break missingId;
      }

      id = R.id.textSwitcher;
      TextSwitcher textSwitcher = rootView.findViewById(id);
      if (textSwitcher == null) {
        break missingId;
      }

      id = R.id.tv_sign_content;
      TextView tvSignContent = rootView.findViewById(id);
      if (tvSignContent == null) {
        break missingId;
      }

      id = R.id.tv_sign_days;
      TextView tvSignDays = rootView.findViewById(id);
      if (tvSignDays == null) {
        break missingId;
      }

      id = R.id.tv_sign_title;
      TextView tvSignTitle = rootView.findViewById(id);
      if (tvSignTitle == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the root cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new DialogEverydaySignBinding((LinearLayout) rootView, imgSignComplete, imgType,
          llContent, rlDialog, textSwitcher, tvSignContent, tvSignDays, tvSignTitle);
    }
    // Turns the numeric id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
