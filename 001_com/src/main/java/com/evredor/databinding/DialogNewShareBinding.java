/*
 * Exposes the dialog_new_share layout through a LinearLayout root and six typed fields, five of
 * them found by id and one of them the root itself. inflate builds the view tree and calls bind.
 * bind checks each id in turn and either constructs the binding or throws naming the first absent
 * view.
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

public final class DialogNewShareBinding implements ViewBinding {
  /**
   * Same object as llRoot. Both references come from the view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMoments;

  /**
   * Not looked up by id. bind assigns the root itself here, so llRoot == getRoot().
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llWechat;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvMoments;

  @NonNull
  public final TextView tvWechat;

  private DialogNewShareBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llMoments,
      @NonNull LinearLayout llRoot, @NonNull LinearLayout llWechat, @NonNull TextView tvCancel,
      @NonNull TextView tvMoments, @NonNull TextView tvWechat) {
    this.rootView = rootView;
    this.llMoments = llMoments;
    this.llRoot = llRoot;
    this.llWechat = llWechat;
    this.tvCancel = tvCancel;
    this.tvMoments = tvMoments;
    this.tvWechat = tvWechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params. The result is always the inflated root, never the
    // parent.
    View root = inflater.inflate(R.layout.dialog_new_share, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewShareBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.llMoments;
      LinearLayout llMoments = rootView.findViewById(id);
      if (llMoments == null) {
        break missingId;
      }

      // This step has no null check, so id still holds R.id.llMoments. A root that is not a
      // LinearLayout throws ClassCastException here, before the remaining lookups run.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.llWechat;
      // Lookups resume after the root cast. Each one that finds nothing jumps straight to the
      // throw below.
      LinearLayout llWechat = rootView.findViewById(id);
      if (llWechat == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvMoments;
      TextView tvMoments = rootView.findViewById(id);
      if (tvMoments == null) {
        break missingId;
      }

      id = R.id.tvWechat;
      TextView tvWechat = rootView.findViewById(id);
      if (tvWechat == null) {
        break missingId;
      }

      // The root appears twice, once as rootView and once as llRoot, matching the constructor's
      // parameter order.
      return new DialogNewShareBinding((LinearLayout) rootView, llMoments, llRoot, llWechat,
          tvCancel, tvMoments, tvWechat);
    }
    // Reports the id of the last failed lookup. llRoot can never be the cause, because it is not
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
