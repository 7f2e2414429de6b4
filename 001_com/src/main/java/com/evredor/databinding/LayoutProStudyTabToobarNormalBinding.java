/*
 * Binds the pro study tab toolbar layout, rooted at a LinearLayout, to typed references for its
 * ten child views. Callers get an instance from inflate, which builds the layout from resources
 * and then delegates to bind, or from bind directly on a view tree inflated elsewhere. bind looks
 * up each view by ID in a fixed order and either returns a fully populated binding or throws, so
 * every public field is non-null once an instance exists.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutProStudyTabToobarNormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAI;

  @NonNull
  public final ImageView imgArrowDown;

  @NonNull
  public final CircleImageView imgCourse;

  @NonNull
  public final ImageView imgDailyTask;

  @NonNull
  public final ImageView imgTaskRedDot;

  @NonNull
  public final LinearLayout llCurrentCourse;

  @NonNull
  public final ConstraintLayout llTask;

  @NonNull
  public final TextView tvAiTips;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvDailyTask;

  /**
   * Private so that instances only come from bind, which has already checked every view; the
   * arguments are stored as given with no further checks.
   */
  private LayoutProStudyTabToobarNormalBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgAI, @NonNull ImageView imgArrowDown, @NonNull CircleImageView imgCourse,
      @NonNull ImageView imgDailyTask, @NonNull ImageView imgTaskRedDot,
      @NonNull LinearLayout llCurrentCourse, @NonNull ConstraintLayout llTask,
      @NonNull TextView tvAiTips, @NonNull TextView tvCourseName, @NonNull TextView tvDailyTask) {
    this.rootView = rootView;
    this.imgAI = imgAI;
    this.imgArrowDown = imgArrowDown;
    this.imgCourse = imgCourse;
    this.imgDailyTask = imgDailyTask;
    this.imgTaskRedDot = imgTaskRedDot;
    this.llCurrentCourse = llCurrentCourse;
    this.llTask = llTask;
    this.tvAiTips = tvAiTips;
    this.tvCourseName = tvCourseName;
    this.tvDailyTask = tvDailyTask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProStudyTabToobarNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout parameters from the XML are not applied and
    // the returned view is detached from any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProStudyTabToobarNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the parent only supplies layout
    // parameters; the addView below does the attaching, and the inflated root, not the parent, is
    // what gets bound.
    View root = inflater.inflate(R.layout.layout_pro_study_tab_toobar_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProStudyTabToobarNormalBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a break out of this labeled block leaves id naming
    // the first view that was not found; the checks run in field order and stop at the first miss.
    missingId: {
      id = R.id.imgAI;
      ImageView imgAI = rootView.findViewById(id);
      if (imgAI == null) {
        break missingId;
      }

      id = R.id.img_arrow_down;
      ImageView imgArrowDown = rootView.findViewById(id);
      if (imgArrowDown == null) {
        break missingId;
      }

      id = R.id.img_course;
      CircleImageView imgCourse = rootView.findViewById(id);
      if (imgCourse == null) {
        break missingId;
      }

      id = R.id.imgDailyTask;
      ImageView imgDailyTask = rootView.findViewById(id);
      if (imgDailyTask == null) {
        break missingId;
      }

      id = R.id.imgTaskRedDot;
      ImageView imgTaskRedDot = rootView.findViewById(id);
      if (imgTaskRedDot == null) {
        break missingId;
      }

      id = R.id.ll_current_course;
      LinearLayout llCurrentCourse = rootView.findViewById(id);
      if (llCurrentCourse == null) {
        break missingId;
      }

      id = R.id.llTask;
      ConstraintLayout llTask = rootView.findViewById(id);
      if (llTask == null) {
        break missingId;
      }

      id = R.id.tvAiTips;
      TextView tvAiTips = rootView.findViewById(id);
      if (tvAiTips == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = rootView.findViewById(id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tvDailyTask;
      TextView tvDailyTask = rootView.findViewById(id);
      if (tvDailyTask == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast requires the layout's root to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new LayoutProStudyTabToobarNormalBinding((LinearLayout) rootView, imgAI, imgArrowDown,
          imgCourse, imgDailyTask, imgTaskRedDot, llCurrentCourse, llTask, tvAiTips, tvCourseName,
          tvDailyTask);
    }
    // getResourceName turns the numeric ID recorded before the break into its package:type/entry
    // form, so a missing imgAI gives a message ending in that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
