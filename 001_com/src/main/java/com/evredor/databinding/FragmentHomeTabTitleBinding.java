/*
 * Binds the fragment_home_tab_title layout, a ConstraintLayout root with six child views, into one
 * object of typed fields. Both inflate overloads end in bind, and FragmentImproveCourseBinding
 * calls bind directly on its included title view. An instance exists only when all six ids
 * resolve; otherwise bind throws a NullPointerException that names the first id it could not find.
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

public final class FragmentHomeTabTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCourseEnter;

  @NonNull
  public final ImageView imgLevelEnter;

  @NonNull
  public final LinearLayout llChangeCourse;

  @NonNull
  public final LinearLayout llChangeLevel;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvLevelName;

  /**
   * Private, so bind is the only way to get an instance, and it fills all six fields.
   */
  private FragmentHomeTabTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgCourseEnter, @NonNull ImageView imgLevelEnter,
      @NonNull LinearLayout llChangeCourse, @NonNull LinearLayout llChangeLevel,
      @NonNull TextView tvCourseName, @NonNull TextView tvLevelName) {
    this.rootView = rootView;
    this.imgCourseEnter = imgCourseEnter;
    this.imgLevelEnter = imgLevelEnter;
    this.llChangeCourse = llChangeCourse;
    this.llChangeLevel = llChangeLevel;
    this.tvCourseName = tvCourseName;
    this.tvLevelName = tvLevelName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeTabTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the view is created detached, with no parent to take
    // layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeTabTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false, even when attaching, keeps the return value the layout's own
    // root; with attach true the inflater would return parent and bind would search the wrong
    // tree.
    View root = inflater.inflate(R.layout.fragment_home_tab_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeTabTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      // Checks run in field order. For example, if imgLevelEnter and tvLevelName are both absent,
      // the exception names imgLevelEnter because its check comes first.
      id = R.id.imgCourseEnter;
      ImageView imgCourseEnter = rootView.findViewById(id);
      if (imgCourseEnter == null) {
        break missingId;
      }

      id = R.id.imgLevelEnter;
      ImageView imgLevelEnter = rootView.findViewById(id);
      if (imgLevelEnter == null) {
        break missingId;
      }

      id = R.id.llChangeCourse;
      LinearLayout llChangeCourse = rootView.findViewById(id);
      if (llChangeCourse == null) {
        break missingId;
      }

      id = R.id.llChangeLevel;
      LinearLayout llChangeLevel = rootView.findViewById(id);
      if (llChangeLevel == null) {
        break missingId;
      }

      id = R.id.tvCourseName;
      TextView tvCourseName = rootView.findViewById(id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tvLevelName;
      TextView tvLevelName = rootView.findViewById(id);
      if (tvLevelName == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; when bound through an include, the included
      // view itself must have that type.
      return new FragmentHomeTabTitleBinding((ConstraintLayout) rootView, imgCourseEnter,
          imgLevelEnter, llChangeCourse, llChangeLevel, tvCourseName, tvLevelName);
    }
    // At this point id still holds the failing lookup's id, which is converted to its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
