/*
 * Wraps the fragment_me tree with typed references to two RelativeLayouts, four images and three
 * text views under a LinearLayout root. Creation always ends in bind, reached either directly from
 * an existing tree or through inflate. bind searches the nine children in declaration order and
 * stops with an exception at the first absent one, so no partial binding is ever returned.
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

import com.evredor.R;

public final class FragmentMeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout gradeLayout;

  @NonNull
  public final ImageView imgArrowGrade;

  @NonNull
  public final ImageView imgAudio;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvLable;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private, so bind is the only way a binding is made, and bind passes only views already checked
   * for null.
   */
  private FragmentMeBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout gradeLayout,
      @NonNull ImageView imgArrowGrade, @NonNull ImageView imgAudio, @NonNull ImageView imgBack,
      @NonNull ImageView imgLogo, @NonNull RelativeLayout title, @NonNull TextView tvGrade,
      @NonNull TextView tvLable, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.gradeLayout = gradeLayout;
    this.imgArrowGrade = imgArrowGrade;
    this.imgAudio = imgAudio;
    this.imgBack = imgBack;
    this.imgLogo = imgLogo;
    this.title = title;
    this.tvGrade = tvGrade;
    this.tvLable = tvLable;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returned with its LinearLayout type, narrower than the View that ViewBinding requires, so
    // callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation; parent, if given, only supplies layout params, and the check below
    // decides whether to add the view.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // A break skips the constructor call and lands at the error path right after this block.
    missingId: {
      id = R.id.grade_layout;
      RelativeLayout gradeLayout = rootView.findViewById(id);
      if (gradeLayout == null) {
        break missingId;
      }

      id = R.id.img_arrow_grade;
      ImageView imgArrowGrade = rootView.findViewById(id);
      if (imgArrowGrade == null) {
        break missingId;
      }

      id = R.id.img_audio;
      ImageView imgAudio = rootView.findViewById(id);
      if (imgAudio == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = rootView.findViewById(id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.title;
      // A view of another class under this id fails the implicit cast with ClassCastException,
      // before any later id is checked.
      RelativeLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_grade;
      TextView tvGrade = rootView.findViewById(id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tv_lable;
      TextView tvLable = rootView.findViewById(id);
      if (tvLable == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      return new FragmentMeBinding((LinearLayout) rootView, gradeLayout, imgArrowGrade, imgAudio,
          imgBack, imgLogo, title, tvGrade, tvLable, tvVersion);
    }
    // Example: with img_back absent, grade_layout, img_arrow_grade and img_audio are found first,
    // then the break reports img_back; a tv_version also absent would go unmentioned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
