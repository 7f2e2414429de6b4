/*
 * Binds the fragment_improve_course layout, a LinearLayout root holding an included title section,
 * a SmartRefreshLayout and a VerticalRecyclerView. The title section is not kept as a view but
 * bound in turn with FragmentHomeTabTitleBinding.bind, so its six views are checked as part of
 * this bind. Both inflate overloads end in bind. Any missing id, outer or inner, ends in a
 * NullPointerException.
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

public final class FragmentImproveCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding rather than a view; its getRoot gives the included title view.
   */
  @NonNull
  public final FragmentHomeTabTitleBinding llTitle;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final VerticalRecyclerView rvChapter;

  private FragmentImproveCourseBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentHomeTabTitleBinding llTitle, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull VerticalRecyclerView rvChapter) {
    this.rootView = rootView;
    this.llTitle = llTitle;
    this.refreshLayout = refreshLayout;
    this.rvChapter = rvChapter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImproveCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImproveCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the LinearLayout root, not the parent.
    View root = inflater.inflate(R.layout.fragment_improve_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImproveCourseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.llTitle;
      // Looked up as a plain View because it is only passed to the nested bind below.
      View llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }
      // The nested bind throws its own NullPointerException naming an inner id if any of the
      // title's six views are missing, before refreshLayout is checked; it also casts llTitle to
      // ConstraintLayout.
      FragmentHomeTabTitleBinding binding_llTitle = FragmentHomeTabTitleBinding.bind(llTitle);

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvChapter;
      VerticalRecyclerView rvChapter = rootView.findViewById(id);
      if (rvChapter == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new FragmentImproveCourseBinding((LinearLayout) rootView, binding_llTitle,
          refreshLayout, rvChapter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
