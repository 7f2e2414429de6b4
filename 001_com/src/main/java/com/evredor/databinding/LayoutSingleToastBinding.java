/*
 * Binds the inflated layout_single_toast tree: a LinearLayout root, exposed twice as getRoot and
 * dialogView, plus ll_wraper and tv_content found by id. inflate loads the layout and passes the
 * root to bind. bind throws on the first id it cannot find rather than returning an incomplete
 * holder.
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

public final class LayoutSingleToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root itself, obtained by cast in bind, not a separate child view.
   */
  @NonNull
  public final LinearLayout dialogView;

  @NonNull
  public final LinearLayout llWraper;

  @NonNull
  public final TextView tvContent;

  /**
   * Private; only bind constructs instances, after both lookups succeed.
   */
  private LayoutSingleToastBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout dialogView,
      @NonNull LinearLayout llWraper, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.dialogView = dialogView;
    this.llWraper = llWraper;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSingleToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and attaches with addView only if attachToParent is true, which then needs a
   * non-null parent.
   */
  @NonNull
  public static LayoutSingleToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_single_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a LinearLayout fails with ClassCastException before either lookup runs.
   */
  @NonNull
  public static LayoutSingleToastBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The break carries the failed id to the throw. If only tv_content is absent, the message ends
    // in id/tv_content.
    missingId: {
      LinearLayout dialogView = (LinearLayout) rootView;

      id = R.id.ll_wraper;
      LinearLayout llWraper = rootView.findViewById(id);
      if (llWraper == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      return new LayoutSingleToastBinding((LinearLayout) rootView, dialogView, llWraper, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
