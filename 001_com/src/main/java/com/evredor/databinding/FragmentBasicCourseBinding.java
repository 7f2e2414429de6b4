/*
 * Binds the fragment_basic_course layout: a title bar bound through FragmentHomeTabTitleBinding, a
 * SmartRefreshLayout and a VerticalRecyclerView. inflate builds the tree and delegates to bind,
 * which looks up the three children in order and stops at the first missing one. The title is
 * stored as that nested binding object, built from the view found under llTitle, rather than as
 * the raw view.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.component.recyclerview.VerticalRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentBasicCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding object, not a view, created from the view found under the llTitle id.
   */
  @NonNull
  public final FragmentHomeTabTitleBinding llTitle;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final VerticalRecyclerView rvStory;

  private FragmentBasicCourseBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentHomeTabTitleBinding llTitle, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull VerticalRecyclerView rvStory) {
    this.rootView = rootView;
    this.llTitle = llTitle;
    this.refreshLayout = refreshLayout;
    this.rvStory = rvStory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBasicCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBasicCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root itself; attachment happens below only when
    // requested, with a non-null parent.
    View root = inflater.inflate(R.layout.fragment_basic_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBasicCourseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llTitle;
      View llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }
      // Runs as soon as the title view is found, before refreshLayout and rvStory are checked, so
      // the nested bind has already happened even if a later lookup fails.
      FragmentHomeTabTitleBinding binding_llTitle = FragmentHomeTabTitleBinding.bind(llTitle);

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvStory;
      VerticalRecyclerView rvStory = (VerticalRecyclerView) rootView.findViewById(id);
      if (rvStory == null) {
        break missingId;
      }

      return new FragmentBasicCourseBinding((LinearLayout) rootView, binding_llTitle, refreshLayout,
          rvStory);
    }
    // Reports only the first missing id in the order llTitle, refreshLayout, rvStory, as a full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
