/*
 * Wraps an inflated fragment_course_rank layout whose LinearLayout root holds a status view and a
 * load-more recycler. Both inflate overloads end in bind, which looks up each child by id. The
 * caller gets either a holder with both references set or an exception naming the first id that
 * was not found.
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
import com.evredor.view.MultipleStatusView;
import com.evredor.view.pulltorefreshrecyclerview.LoadMoreRecyclerView;

public final class FragmentCourseRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MultipleStatusView msView;

  @NonNull
  public final LoadMoreRecyclerView rvRecycler;

  private FragmentCourseRankBinding(@NonNull LinearLayout rootView,
      @NonNull MultipleStatusView msView, @NonNull LoadMoreRecyclerView rvRecycler) {
    this.rootView = rootView;
    this.msView = msView;
    this.rvRecycler = rvRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params, and the view is not
    // attached here. The addView below attaches it, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_course_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseRankBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ms_view;
      MultipleStatusView msView = rootView.findViewById(R.id.ms_view);
      if (msView == null) {
        break missingId;
      }

      id = R.id.rv_recycler;
      LoadMoreRecyclerView rvRecycler = rootView.findViewById(R.id.rv_recycler);
      if (rvRecycler == null) {
        break missingId;
      }

      return new FragmentCourseRankBinding((LinearLayout) rootView, msView, rvRecycler);
    }
    // This is reached only through break, and id then holds the lookup that failed. Example: if
    // ms_view is found but rv_recycler is absent, id is R.id.rv_recycler, and getResourceName
    // turns it into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
