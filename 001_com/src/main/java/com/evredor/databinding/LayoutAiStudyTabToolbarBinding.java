/*
 * Wraps an inflated toolbar layout whose root is a LinearLayout and exposes its fourteen child
 * views as typed final fields. Callers either use one of the two inflate methods, both of which
 * end in bind, or call bind directly on a view tree they already have. bind looks up each child by
 * id once, so later access is a plain field read with no more searching. If any child is absent,
 * construction stops with an exception naming its resource. Instances hold no other state.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.evredor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutAiStudyTabToolbarBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot; it is the same object bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgArrowDown;

  @NonNull
  public final CircleImageView imgCourse;

  @NonNull
  public final ImageView imgDailyTask;

  @NonNull
  public final ImageView imgMicro;

  @NonNull
  public final ImageView imgRepeatTitle;

  @NonNull
  public final ImageView imgTaskRedDot;

  @NonNull
  public final LinearLayout llCurrentCourse;

  @NonNull
  public final LinearLayout llStartScene;

  @NonNull
  public final ConstraintLayout llTask;

  @NonNull
  public final RecyclerView rvScene;

  @NonNull
  public final LottieAnimationView sceneRobotAnimView;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvDailyTask;

  @NonNull
  public final TextView tvSceneNum;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null before it is stored.
   */
  private LayoutAiStudyTabToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgArrowDown, @NonNull CircleImageView imgCourse,
      @NonNull ImageView imgDailyTask, @NonNull ImageView imgMicro,
      @NonNull ImageView imgRepeatTitle, @NonNull ImageView imgTaskRedDot,
      @NonNull LinearLayout llCurrentCourse, @NonNull LinearLayout llStartScene,
      @NonNull ConstraintLayout llTask, @NonNull RecyclerView rvScene,
      @NonNull LottieAnimationView sceneRobotAnimView, @NonNull TextView tvCourseName,
      @NonNull TextView tvDailyTask, @NonNull TextView tvSceneNum) {
    this.rootView = rootView;
    this.imgArrowDown = imgArrowDown;
    this.imgCourse = imgCourse;
    this.imgDailyTask = imgDailyTask;
    this.imgMicro = imgMicro;
    this.imgRepeatTitle = imgRepeatTitle;
    this.imgTaskRedDot = imgTaskRedDot;
    this.llCurrentCourse = llCurrentCourse;
    this.llStartScene = llStartScene;
    this.llTask = llTask;
    this.rvScene = rvScene;
    this.sceneRobotAnimView = sceneRobotAnimView;
    this.tvCourseName = tvCourseName;
    this.tvDailyTask = tvDailyTask;
    this.tvSceneNum = tvSceneNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static LayoutAiStudyTabToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAiStudyTabToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here. Passing parent lets it build layout params for that
    // parent while still returning the layout's own root. With true it would return parent
    // instead, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.layout_ai_study_tab_toolbar, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds every required child under rootView and fails on the first one that is absent. rootView
   * must itself be the layout's LinearLayout root, since it is cast to that type at the end.
   */
  @NonNull
  public static LayoutAiStudyTabToolbarBinding bind(@NonNull View rootView) {
    // Holds the id last tried, so after a break it names the exact view that was not found.
    int id;
    // Each failed lookup breaks out of this labelled block, skips the constructor call and lands
    // on the error path below. For example, if img_arrow_down is found but img_course is not, id
    // equals R.id.img_course when the block is left, and the message names that resource.
    missingId: {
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

      id = R.id.imgMicro;
      ImageView imgMicro = rootView.findViewById(id);
      if (imgMicro == null) {
        break missingId;
      }

      id = R.id.imgRepeatTitle;
      ImageView imgRepeatTitle = rootView.findViewById(id);
      if (imgRepeatTitle == null) {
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

      id = R.id.llStartScene;
      LinearLayout llStartScene = rootView.findViewById(id);
      if (llStartScene == null) {
        break missingId;
      }

      id = R.id.llTask;
      ConstraintLayout llTask = rootView.findViewById(id);
      if (llTask == null) {
        break missingId;
      }

      id = R.id.rvScene;
      RecyclerView rvScene = rootView.findViewById(id);
      if (rvScene == null) {
        break missingId;
      }

      id = R.id.sceneRobotAnimView;
      LottieAnimationView sceneRobotAnimView = rootView.findViewById(id);
      if (sceneRobotAnimView == null) {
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

      id = R.id.tvSceneNum;
      TextView tvSceneNum = rootView.findViewById(id);
      if (tvSceneNum == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new LayoutAiStudyTabToolbarBinding((LinearLayout) rootView, imgArrowDown, imgCourse,
          imgDailyTask, imgMicro, imgRepeatTitle, imgTaskRedDot, llCurrentCourse, llStartScene,
          llTask, rvScene, sceneRobotAnimView, tvCourseName, tvDailyTask, tvSceneNum);
    }
    // Turns the numeric id into its full resource name for the message. The failure is thrown as a
    // NullPointerException rather than returning null, so a caller never gets a binding with empty
    // fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
