/*
 * Binds the activity_select_dialect layout into eight required child views and its LinearLayout
 * root. inflate builds the tree and passes it to bind. bind looks up each id in a fixed order. Any
 * missing view stops the process with an exception naming that id. When all are found, a binding
 * with final, non-null fields is returned.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.MultipleStatusView;

/**
 * An instance can only come from bind, which makes the non-null annotations on the fields hold.
 */
public final class ActivitySelectDialectBinding implements ViewBinding {
  /**
   * getRoot hands this back. It is the same view that bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etDialect;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout leftOperationLayout;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout llContent;

  /**
   * A MultipleStatusView found by the id ms_view and required like every other child.
   */
  @NonNull
  public final MultipleStatusView msView;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only stores the views. It is private, so it runs only after bind's checks succeed.
   */
  private ActivitySelectDialectBinding(@NonNull LinearLayout rootView, @NonNull EditText etDialect,
      @NonNull ImageView imgBack, @NonNull LinearLayout leftOperationLayout,
      @NonNull RecyclerView list, @NonNull LinearLayout llContent, @NonNull MultipleStatusView msView,
      @NonNull TextView tvNext, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etDialect = etDialect;
    this.imgBack = imgBack;
    this.leftOperationLayout = leftOperationLayout;
    this.list = list;
    this.llContent = llContent;
    this.msView = msView;
    this.tvNext = tvNext;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectDialectBinding inflate(@NonNull LayoutInflater inflater) {
    // Has a null parent and no attach, so adding getRoot() to the screen is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectDialectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at this point. The optional addView below is what attaches the view,
    // and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_select_dialect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectDialectBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out of the block with id still holding that lookup's id. If
    // et_dialect is absent, for example, no other view is searched for.
    missingId: {
      id = R.id.et_dialect;
      // The search includes the root and every descendant, so et_dialect can be nested anywhere in
      // the layout.
      EditText etDialect = rootView.findViewById(id);
      if (etDialect == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.left_operation_layout;
      LinearLayout leftOperationLayout = rootView.findViewById(id);
      if (leftOperationLayout == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ms_view;
      MultipleStatusView msView = rootView.findViewById(id);
      if (msView == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight views exist. The root cast fails with ClassCastException if
      // the layout's root is not a LinearLayout.
      return new ActivitySelectDialectBinding((LinearLayout) rootView, etDialect, imgBack,
          leftOperationLayout, list, llContent, msView, tvNext, tvTitle);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
