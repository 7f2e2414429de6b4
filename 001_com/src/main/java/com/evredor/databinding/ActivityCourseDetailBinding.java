/*
 * Holds typed references to the sixteen required child views of the activity_course_detail layout
 * under a RelativeLayout root. Among them are a ScrollableLayout, a SlidingTabLayout with its
 * ViewPager, a RoundAngleImageView and several TextViews. The inflate overloads inflate that
 * layout and hand the root to bind. bind looks up each child by id in a fixed order, then either
 * builds the binding with all of them or throws, naming the first one it could not find. Every
 * field is final and set once in the private constructor, so a binding keeps pointing at the tree
 * it was bound against.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.evredor.R;
import com.evredor.course.ui.view.tabLayout.SlidingTabLayout;
import com.evredor.view.RoundAngleImageView;
import com.evredor.view.scrollableLayout.ScrollableLayout;

public final class ActivityCourseDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A TextView named after its id R.id.get, not an accessor method.
   */
  @NonNull
  public final TextView get;

  @NonNull
  public final RelativeLayout headPic;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RoundAngleImageView imgCover;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final LinearLayout leftOperationLayout;

  @NonNull
  public final RelativeLayout llTitle;

  @NonNull
  public final ScrollableLayout scrollablelayout;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TextView tvChapters;

  @NonNull
  public final TextView tvCourseCost;

  @NonNull
  public final TextView tvHomeworkCnt;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed only as View, so callers must cast to reach anything beyond View methods.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private so instances come only from bind, which has already confirmed every argument is
   * non-null.
   */
  private ActivityCourseDetailBinding(@NonNull RelativeLayout rootView, @NonNull TextView get,
      @NonNull RelativeLayout headPic, @NonNull ImageView imgBack,
      @NonNull RoundAngleImageView imgCover, @NonNull ImageView imgRight,
      @NonNull LinearLayout leftOperationLayout, @NonNull RelativeLayout llTitle,
      @NonNull ScrollableLayout scrollablelayout, @NonNull SlidingTabLayout tabLayout,
      @NonNull TextView tvChapters, @NonNull TextView tvCourseCost, @NonNull TextView tvHomeworkCnt,
      @NonNull TextView tvName, @NonNull TextView tvTitle, @NonNull View view1,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.get = get;
    this.headPic = headPic;
    this.imgBack = imgBack;
    this.imgCover = imgCover;
    this.imgRight = imgRight;
    this.leftOperationLayout = leftOperationLayout;
    this.llTitle = llTitle;
    this.scrollablelayout = scrollablelayout;
    this.tabLayout = tabLayout;
    this.tvChapters = tvChapters;
    this.tvCourseCost = tvCourseCost;
    this.tvHomeworkCnt = tvHomeworkCnt;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.view1 = view1;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root that the caller attaches or sets as content later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView step so it happens only on request. Passing attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_course_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives every failed lookup one exit: a break skips the constructor call and
    // falls through to the shared error path.
    missingId: {
      // The search order decides which id is reported when several are missing. If both img_back
      // and tv_name are absent, the lookup stops at img_back, and only that name reaches the
      // message.
      id = R.id.get;
      TextView get = rootView.findViewById(id);
      if (get == null) {
        break missingId;
      }

      id = R.id.head_pic;
      RelativeLayout headPic = rootView.findViewById(id);
      if (headPic == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_cover;
      // findViewById casts to the declared type, so a view with this id that is not a
      // RoundAngleImageView throws ClassCastException here rather than taking the missing-view
      // path.
      RoundAngleImageView imgCover = rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.img_right;
      ImageView imgRight = rootView.findViewById(id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.left_operation_layout;
      LinearLayout leftOperationLayout = rootView.findViewById(id);
      if (leftOperationLayout == null) {
        break missingId;
      }

      id = R.id.ll_title;
      RelativeLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.scrollablelayout;
      ScrollableLayout scrollablelayout = rootView.findViewById(id);
      if (scrollablelayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      SlidingTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_chapters;
      TextView tvChapters = rootView.findViewById(id);
      if (tvChapters == null) {
        break missingId;
      }

      id = R.id.tv_course_cost;
      TextView tvCourseCost = rootView.findViewById(id);
      if (tvCourseCost == null) {
        break missingId;
      }

      id = R.id.tv_homework_cnt;
      TextView tvHomeworkCnt = rootView.findViewById(id);
      if (tvHomeworkCnt == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view1;
      // Any view class carrying the view1 id satisfies this check, since only View is required.
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException even after every
      // child was found.
      return new ActivityCourseDetailBinding((RelativeLayout) rootView, get, headPic, imgBack,
          imgCover, imgRight, leftOperationLayout, llTitle, scrollablelayout, tabLayout, tvChapters,
          tvCourseCost, tvHomeworkCnt, tvName, tvTitle, view1, viewpager);
    }
    // Reached only through a break. getResourceName turns the stored numeric id into its resource
    // name so the message identifies the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException with a fixed prefix followed by the
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
