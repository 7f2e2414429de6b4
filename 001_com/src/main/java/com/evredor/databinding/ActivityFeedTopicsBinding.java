/*
 * Wraps the views of the activity_feed_topics layout in one object, so callers reach each child
 * through a typed final field instead of looking it up by id. Both inflate overloads build the
 * view tree and hand its root to bind. bind looks up each required child once and throws with the
 * name of the first id it cannot find. Otherwise it passes everything to the constructor, and
 * getRoot then returns the view the children were found under.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.ClearEditText;
import com.evredor.view.pulltorefreshrecyclerview.PullToRefreshRecyclerView;

public final class ActivityFeedTopicsBinding implements ViewBinding {
  /**
   * Reached only through getRoot. It is the same object as aliwxFragmentContacts, because bind
   * passes the root view for both.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Not looked up by id: bind casts the root itself, so this field holds no separate child view.
   */
  @NonNull
  public final FrameLayout aliwxFragmentContacts;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final ClearEditText etSearch;

  @NonNull
  public final PullToRefreshRecyclerView fullList;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final LinearLayout leftOperationLayout;

  @NonNull
  public final PullToRefreshRecyclerView list;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llSearchTitle;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvLable;

  private ActivityFeedTopicsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout aliwxFragmentContacts, @NonNull LinearLayout emptyLayout,
      @NonNull ClearEditText etSearch, @NonNull PullToRefreshRecyclerView fullList,
      @NonNull ImageView imgBack, @NonNull ImageView imgSearch,
      @NonNull LinearLayout leftOperationLayout, @NonNull PullToRefreshRecyclerView list,
      @NonNull LinearLayout llSearch, @NonNull LinearLayout llSearchTitle,
      @NonNull RelativeLayout title, @NonNull TextView tvCancel, @NonNull TextView tvLable) {
    this.rootView = rootView;
    this.aliwxFragmentContacts = aliwxFragmentContacts;
    this.emptyLayout = emptyLayout;
    this.etSearch = etSearch;
    this.fullList = fullList;
    this.imgBack = imgBack;
    this.imgSearch = imgSearch;
    this.leftOperationLayout = leftOperationLayout;
    this.list = list;
    this.llSearch = llSearch;
    this.llSearchTitle = llSearchTitle;
    this.title = title;
    this.tvCancel = tvCancel;
    this.tvLable = tvLable;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedTopicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedTopicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent but false, so parent only supplies the root's layout params.
    // Attaching happens through addView only when attachToParent is true, and then parent must be
    // non-null or the addView call throws.
    View root = inflater.inflate(R.layout.activity_feed_topics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches under rootView for twelve children in a fixed order. rootView must be a FrameLayout,
   * since it is cast for both the root and aliwxFragmentContacts fields.
   */
  @NonNull
  public static ActivityFeedTopicsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    // id is reassigned before each lookup, so after a break it holds the id of the view that was
    // missing. The order decides the message: if both et_search and list are absent, only
    // et_search is reported, because its check runs first.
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

      id = R.id.full_list;
      PullToRefreshRecyclerView fullList = rootView.findViewById(id);
      if (fullList == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_search;
      ImageView imgSearch = rootView.findViewById(id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.left_operation_layout;
      LinearLayout leftOperationLayout = rootView.findViewById(id);
      if (leftOperationLayout == null) {
        break missingId;
      }

      id = R.id.list;
      PullToRefreshRecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_search_title;
      LinearLayout llSearchTitle = rootView.findViewById(id);
      if (llSearchTitle == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_lable;
      TextView tvLable = rootView.findViewById(id);
      if (tvLable == null) {
        break missingId;
      }

      // The root is reused rather than found by id. A root that is not a FrameLayout throws
      // ClassCastException here.
      FrameLayout aliwxFragmentContacts = (FrameLayout) rootView;

      return new ActivityFeedTopicsBinding((FrameLayout) rootView, aliwxFragmentContacts,
          emptyLayout, etSearch, fullList, imgBack, imgSearch, leftOperationLayout, list, llSearch,
          llSearchTitle, title, tvCancel, tvLable);
    }
    // Runs only after a break, since the block returns once every lookup succeeds. The resource
    // name makes the message name the view instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
