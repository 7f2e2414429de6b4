/*
 * Holds typed references to the views of activity_search_fans: a ClearEditText search field, a
 * cancel label, a PullToRefreshRecyclerView list and an empty-state layout with its text. inflate
 * creates the tree and passes its root to bind. bind fetches each required child by id in field
 * order and throws on the first one that is absent.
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
import com.evredor.view.ClearEditText;
import com.evredor.view.pulltorefreshrecyclerview.PullToRefreshRecyclerView;

public final class ActivitySearchFansBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final ClearEditText etSearch;

  @NonNull
  public final PullToRefreshRecyclerView list;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvEmpty;

  private ActivitySearchFansBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyLayout, @NonNull ClearEditText etSearch,
      @NonNull PullToRefreshRecyclerView list, @NonNull TextView tvCancel,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.etSearch = etSearch;
    this.list = list;
    this.tvCancel = tvCancel;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchFansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; attachment happens afterwards by hand, so passing true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_search_fans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchFansBinding bind(@NonNull View rootView) {
    int id;
    // Uses the same ids empty_layout, et_search, tv_cancel and tvEmpty as the contact search
    // binding; only the list differs, and here it is looked up under R.id.list.
    missingId: {
      id = R.id.empty_layout;
      LinearLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.et_search;
      ClearEditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.list;
      // Typed to the app's PullToRefreshRecyclerView, so the view with this id must be that class
      // or a subclass.
      PullToRefreshRecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed; the root must be a LinearLayout or the cast
      // throws.
      return new ActivitySearchFansBinding((LinearLayout) rootView, emptyLayout, etSearch, list,
          tvCancel, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
