/*
 * Binds the activity_search_following layout: a search field, a cancel label, a result list, an
 * empty-state container and a prompt label about adding a group. inflate creates the tree and
 * calls bind. bind checks the five child IDs in a fixed order and builds the holder only when
 * every one resolves; otherwise it throws, naming the first absent ID.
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

public final class ActivitySearchFollowingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final ClearEditText etSearch;

  @NonNull
  public final PullToRefreshRecyclerView list;

  @NonNull
  public final TextView tvAddGroupPrompt;

  @NonNull
  public final TextView tvCancel;

  /**
   * Reached only from bind once all five lookups have returned non-null views.
   */
  private ActivitySearchFollowingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyLayout, @NonNull ClearEditText etSearch,
      @NonNull PullToRefreshRecyclerView list, @NonNull TextView tvAddGroupPrompt,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.etSearch = etSearch;
    this.list = list;
    this.tvAddGroupPrompt = tvAddGroupPrompt;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchFollowingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchFollowingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The optional parent is used only to create LayoutParams; adding the view to it is a separate
    // step, so a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_search_following, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchFollowingBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by name.
    int id;
    // A break from any check leaves id set to that check's ID. For example, if only
    // tv_add_group_prompt is absent, the first three lookups pass and id ends as
    // tv_add_group_prompt.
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
      // The generic findViewById result is cast on assignment, so a view with this ID of another
      // class raises ClassCastException instead of reaching the null check.
      PullToRefreshRecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.tv_add_group_prompt;
      TextView tvAddGroupPrompt = rootView.findViewById(id);
      if (tvAddGroupPrompt == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivitySearchFollowingBinding((LinearLayout) rootView, emptyLayout, etSearch,
          list, tvAddGroupPrompt, tvCancel);
    }
    // Reached only by a break, so id is one of the five IDs checked above, and its resource name
    // is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
