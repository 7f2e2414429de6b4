/*
 * Gives typed access to the five named views of the fragment_select_course layout. Inflation in
 * either overload leads to bind, which looks the views up by id, aborts on the first one not found
 * and otherwise hands them to the private constructor. getRoot returns the LinearLayout passed to
 * bind, so the layout must have a LinearLayout at its root.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.MultipleStatusView;
import com.evredor.view.azlist.AZWaveSideBarView;

public final class FragmentSelectCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AZWaveSideBarView barList;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final MultipleStatusView msView;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RecyclerView rvRecycler;

  /**
   * Reached only from bind once all five lookups have returned non-null views.
   */
  private FragmentSelectCourseBinding(@NonNull LinearLayout rootView,
      @NonNull AZWaveSideBarView barList, @NonNull LinearLayout llTitle,
      @NonNull MultipleStatusView msView, @NonNull RelativeLayout rlContent,
      @NonNull RecyclerView rvRecycler) {
    this.rootView = rootView;
    this.barList = barList;
    this.llTitle = llTitle;
    this.msView = msView;
    this.rlContent = rlContent;
    this.rvRecycler = rvRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the root is added to parent
    // afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_select_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectCourseBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order bar_list, ll_title, ms_view, rl_content, rv_recycler; id always
    // holds the one being tried, so the error below names the earliest view that is missing.
    missingId: {
      id = R.id.bar_list;
      AZWaveSideBarView barList = rootView.findViewById(id);
      if (barList == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.ms_view;
      MultipleStatusView msView = rootView.findViewById(id);
      if (msView == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rv_recycler;
      RecyclerView rvRecycler = rootView.findViewById(id);
      if (rvRecycler == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException instead of the
      // missing-view error.
      return new FragmentSelectCourseBinding((LinearLayout) rootView, barList, llTitle, msView,
          rlContent, rvRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
