/*
 * Binds the views of the activity_my_fans layout to typed fields so callers can reach them without
 * looking each one up. Both inflate overloads build the layout and pass its root to bind. bind
 * finds each required child by id and calls the private constructor only once every lookup has
 * succeeded. A missing child stops the build with an exception that names its id.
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

public final class ActivityMyFansBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns the same LinearLayout that bind
   * received.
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

  private ActivityMyFansBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout emptyLayout,
      @NonNull PullToRefreshRecyclerView list, @NonNull MultipleStatusView multiView,
      @NonNull TextView tvEmpty) {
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
  public static ActivityMyFansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so a given parent only supplies layout params; the view is
    // added by hand below, which means parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_fans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyFansBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block and skips the return. id still holds the failing
    // id, so if emptyLayout is found but list is not, the error names list.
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

      // The root itself is cast, so a root that is not a LinearLayout ends in ClassCastException
      // rather than the missing-view error.
      return new ActivityMyFansBinding((LinearLayout) rootView, emptyLayout, list, multiView,
          tvEmpty);
    }
    // getResourceName turns the numeric id into a readable name of the form package:type/entry for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
