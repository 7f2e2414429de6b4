/*
 * Binds the five text views of the dialog_live_class layout to public final fields, so a dialog
 * can fill and wire them without further lookups. The inflate overloads produce the tree, always
 * inflating detached and attaching only on request, then call bind; bind resolves the five IDs in
 * declaration order and either returns a complete holder or throws, never a partly filled one.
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

public final class DialogLiveClassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCopyVerify;

  @NonNull
  public final TextView tvCopyWechat;

  @NonNull
  public final TextView tvToast;

  @NonNull
  public final TextView tvVerify;

  @NonNull
  public final TextView tvWechat;

  private DialogLiveClassBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCopyVerify,
      @NonNull TextView tvCopyWechat, @NonNull TextView tvToast, @NonNull TextView tvVerify,
      @NonNull TextView tvWechat) {
    this.rootView = rootView;
    this.tvCopyVerify = tvCopyVerify;
    this.tvCopyWechat = tvCopyWechat;
    this.tvToast = tvToast;
    this.tvVerify = tvVerify;
    this.tvWechat = tvWechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveClassBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: with no parent, the root gets no parent-derived layout parameters and
    // stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_live_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveClassBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block acts as a single exit for failures: every null result breaks to the
    // resource-name lookup below, with id set to the ID just tried.
    missingId: {
      id = R.id.tv_copy_verify;
      TextView tvCopyVerify = rootView.findViewById(id);
      if (tvCopyVerify == null) {
        break missingId;
      }

      id = R.id.tv_copy_wechat;
      TextView tvCopyWechat = rootView.findViewById(id);
      if (tvCopyWechat == null) {
        break missingId;
      }

      id = R.id.tv_toast;
      TextView tvToast = rootView.findViewById(id);
      if (tvToast == null) {
        break missingId;
      }

      id = R.id.tv_verify;
      TextView tvVerify = rootView.findViewById(id);
      if (tvVerify == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      TextView tvWechat = rootView.findViewById(id);
      if (tvWechat == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast requires the layout's root to be a
      // LinearLayout.
      return new DialogLiveClassBinding((LinearLayout) rootView, tvCopyVerify, tvCopyWechat,
          tvToast, tvVerify, tvWechat);
    }
    // getResourceName turns the numeric ID into its full name so the message identifies which view
    // is absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
