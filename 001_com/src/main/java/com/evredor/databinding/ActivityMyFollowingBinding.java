/*
 * Binds the views of the activity_my_following layout to typed fields: an empty-state layout and
 * text, a pull-to-refresh list and a status view. The inflate overloads create the layout and hand
 * its root to bind. bind looks up the four children in a fixed order and builds the binding only
 * if all are present. Otherwise it throws, naming the first id it failed to find.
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
import com.evredor.view.MultipleStatusView;
import com.evredor.view.pulltorefreshrecyclerview.PullToRefreshRecyclerView;

public final class ActivityMyFollowingBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view bind was called with, not a child of it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final PullToRefreshRecyclerView list;

  @NonNull
  public final MultipleStatusView multiView;

  @NonNull
  public final TextView tvEmpty;

  /**
   * bind is the only caller, and only after every lookup has returned non-null, so no field of a
   * built instance is null.
   */
  private ActivityMyFollowingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyLayout, @NonNull PullToRefreshRecyclerView list,
      @NonNull MultipleStatusView multiView, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.list = list;
    this.multiView = multiView;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyFollowingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyFollowingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater take layout params from it without adding
    // the view. The addView below does the adding, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_following, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyFollowingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first miss. If both multiView and tvEmpty are
    // absent, only multi_view is reported.
    missingId: {
      id = R.id.empty_layout;
      LinearLayout emptyLayout = (LinearLayout) rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.list;
      PullToRefreshRecyclerView list = (PullToRefreshRecyclerView) rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.multi_view;
      MultipleStatusView multiView = (MultipleStatusView) rootView.findViewById(id);
      if (multiView == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = (TextView) rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Each cast, including this one of the root to LinearLayout, throws ClassCastException if
      // the layout uses a different view type for that id.
      return new ActivityMyFollowingBinding((LinearLayout) rootView, emptyLayout, list, multiView,
          tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
