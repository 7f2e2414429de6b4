/*
 * Binds the layout_feed_top_list layout, a LinearLayout root with a "view all" container, a
 * RecyclerView of topics, a type label and a FlexibleViewPager. inflate creates the tree and
 * delegates to bind, which resolves the four children by ID in a fixed order and fails fast on the
 * first one not found.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.FlexibleViewPager;

public final class LayoutFeedTopListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llViewAll;

  @NonNull
  public final RecyclerView rvTopics;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final FlexibleViewPager viewpager;

  private LayoutFeedTopListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llViewAll, @NonNull RecyclerView rvTopics, @NonNull TextView tvType,
      @NonNull FlexibleViewPager viewpager) {
    this.rootView = rootView;
    this.llViewAll = llViewAll;
    this.rvTopics = rvTopics;
    this.tvType = tvType;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeedTopListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeedTopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used here only for layout params; adding to it happens below, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_feed_top_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeedTopListBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw, with id
    // still set to the view that was not found.
    missingId: {
      id = R.id.ll_view_all;
      LinearLayout llViewAll = (LinearLayout) rootView.findViewById(id);
      if (llViewAll == null) {
        break missingId;
      }

      id = R.id.rv_topics;
      RecyclerView rvTopics = (RecyclerView) rootView.findViewById(id);
      if (rvTopics == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = (TextView) rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.viewpager;
      FlexibleViewPager viewpager = (FlexibleViewPager) rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      return new LayoutFeedTopListBinding((LinearLayout) rootView, llViewAll, rvTopics, tvType,
          viewpager);
    }
    // getResourceName turns the numeric ID into a readable package:type/entry string for the
    // message; it throws Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
