/*
 * Binds the inflated layout_text_toast tree: a LinearLayout root, exposed as both getRoot and
 * dialogView, plus ll_wraper and tv_msg looked up by id. inflate loads the layout and hands the
 * root to bind. bind throws, naming the first absent id, instead of returning a partial holder.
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

public final class LayoutTextToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root, taken by cast in bind rather than by id lookup.
   */
  @NonNull
  public final LinearLayout dialogView;

  @NonNull
  public final LinearLayout llWraper;

  @NonNull
  public final TextView tvMsg;

  /**
   * Private; bind is its only caller, after both lookups succeed.
   */
  private LayoutTextToastBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout dialogView,
      @NonNull LinearLayout llWraper, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.dialogView = dialogView;
    this.llWraper = llWraper;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTextToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaches with addView after a detached inflate when attachToParent is true, which then needs a
   * non-null parent.
   */
  @NonNull
  public static LayoutTextToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_text_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Casts the root first, so a non-LinearLayout root throws ClassCastException before either child
   * is searched for.
   */
  @NonNull
  public static LayoutTextToastBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If tv_msg alone is missing, the break leaves id at R.id.tv_msg and the message ends in
    // id/tv_msg.
    missingId: {
      LinearLayout dialogView = (LinearLayout) rootView;

      id = R.id.ll_wraper;
      LinearLayout llWraper = rootView.findViewById(id);
      if (llWraper == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      return new LayoutTextToastBinding((LinearLayout) rootView, dialogView, llWraper, tvMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
