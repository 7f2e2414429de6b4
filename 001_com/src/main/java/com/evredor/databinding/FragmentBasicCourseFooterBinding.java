/*
 * Binds fragment_basic_course_footer: a LinearLayout container, a title TextView and a ViewPager2,
 * looked up in that order by id under the root LinearLayout. inflate creates the tree and
 * delegates to bind. bind stops at the first missing id and throws with its resource name;
 * otherwise it builds the holder, whose fields are final.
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
import androidx.viewpager2.widget.ViewPager2;

import com.evredor.R;

public final class FragmentBasicCourseFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCourse;

  @NonNull
  public final TextView tvCourseTitle;

  /**
   * The pager itself; nothing in this class sets an adapter on it.
   */
  @NonNull
  public final ViewPager2 vpCourse;

  private FragmentBasicCourseFooterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCourse, @NonNull TextView tvCourseTitle,
      @NonNull ViewPager2 vpCourse) {
    this.rootView = rootView;
    this.llCourse = llCourse;
    this.tvCourseTitle = tvCourseTitle;
    this.vpCourse = vpCourse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBasicCourseFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBasicCourseFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout root comes back for bind; addView below runs only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_basic_course_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBasicCourseFooterBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it identifies the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.llCourse;
      LinearLayout llCourse = (LinearLayout) rootView.findViewById(id);
      if (llCourse == null) {
        break missingId;
      }

      id = R.id.tvCourseTitle;
      TextView tvCourseTitle = (TextView) rootView.findViewById(id);
      if (tvCourseTitle == null) {
        break missingId;
      }

      id = R.id.vpCourse;
      ViewPager2 vpCourse = (ViewPager2) rootView.findViewById(id);
      if (vpCourse == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three lookups succeeded.
      return new FragmentBasicCourseFooterBinding((LinearLayout) rootView, llCourse, tvCourseTitle,
          vpCourse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
