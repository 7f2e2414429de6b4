/*
 * Binds the layout_multi_status_title resource, whose RelativeLayout root serves both as getRoot()
 * and as titleLayout. Only backView and titleView are looked up by id. titleLayout needs no lookup
 * and cannot fail. inflate creates the tree, optionally attaches it, then calls bind.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class LayoutMultiStatusTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView titleView;

  private LayoutMultiStatusTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backView, @NonNull RelativeLayout titleLayout,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.backView = backView;
    this.titleLayout = titleLayout;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMultiStatusTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMultiStatusTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Adding the root by hand lets bind receive the
    // root itself, and it requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_multi_status_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMultiStatusTitleBinding bind(@NonNull View rootView) {
    // The id of the first missing view is kept for the error message.
    int id;
    // A missing back_view breaks out with id still equal to back_view. A missing title_view breaks
    // out after id has been updated, so the message always names the lookup that failed.
    missingId: {
      id = R.id.back_view;
      ImageView backView = rootView.findViewById(id);
      if (backView == null) {
        break missingId;
      }

      // The title layout is the root view itself.
      RelativeLayout titleLayout = (RelativeLayout) rootView;

      // The titleLayout step does not change id, so the only ids the error path can report are
      // back_view and title_view.
      id = R.id.title_view;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // rootView and titleLayout are the same object, so changes made through titleLayout show up
      // on getRoot() and the other way round. A root that is not a RelativeLayout throws
      // ClassCastException.
      return new LayoutMultiStatusTitleBinding((RelativeLayout) rootView, backView, titleLayout,
          titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
