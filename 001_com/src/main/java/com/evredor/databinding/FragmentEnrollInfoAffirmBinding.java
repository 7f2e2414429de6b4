/*
 * Wraps an inflated fragment_enroll_info_affirm layout: a FrameLayout root with one plain View and
 * ten text views, including cancel and confirm entries. Both inflate overloads end in bind, which
 * resolves the eleven ids in a fixed order. bind stops at the first missing id and throws with its
 * resource name. A holder is returned only when every lookup succeeded, so its public fields are
 * all non-null and fixed for the holder's life.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class FragmentEnrollInfoAffirmBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is declared as a plain View, so callers get no type-specific methods. Changing its type
   * requires changing the lookup in bind too.
   */
  @NonNull
  public final View imgLine;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvClass;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvProject;

  @NonNull
  public final TextView tvSchool;

  @NonNull
  public final TextView tvTeacher;

  /**
   * Ten of these parameters are TextViews, so argument order must match the field order exactly;
   * the compiler will not catch a swap.
   */
  private FragmentEnrollInfoAffirmBinding(@NonNull FrameLayout rootView, @NonNull View imgLine,
      @NonNull TextView tvCancel, @NonNull TextView tvClass, @NonNull TextView tvConfirm,
      @NonNull TextView tvGrade, @NonNull TextView tvLanguage, @NonNull TextView tvName,
      @NonNull TextView tvPhone, @NonNull TextView tvProject, @NonNull TextView tvSchool,
      @NonNull TextView tvTeacher) {
    this.rootView = rootView;
    this.imgLine = imgLine;
    this.tvCancel = tvCancel;
    this.tvClass = tvClass;
    this.tvConfirm = tvConfirm;
    this.tvGrade = tvGrade;
    this.tvLanguage = tvLanguage;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvProject = tvProject;
    this.tvSchool = tvSchool;
    this.tvTeacher = tvTeacher;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnrollInfoAffirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnrollInfoAffirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params. attachToParent true triggers addView and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_enroll_info_affirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnrollInfoAffirmBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img_line;
      // findViewById is generic, so its result is assigned without a cast at whatever type the
      // variable declares.
      View imgLine = rootView.findViewById(R.id.img_line);
      if (imgLine == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(R.id.tv_cancel);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_class;
      TextView tvClass = rootView.findViewById(R.id.tv_class);
      if (tvClass == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(R.id.tv_confirm);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_grade;
      TextView tvGrade = rootView.findViewById(R.id.tv_grade);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = rootView.findViewById(R.id.tv_language);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(R.id.tv_phone);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_project;
      TextView tvProject = rootView.findViewById(R.id.tv_project);
      if (tvProject == null) {
        break missingId;
      }

      id = R.id.tv_school;
      TextView tvSchool = rootView.findViewById(R.id.tv_school);
      if (tvSchool == null) {
        break missingId;
      }

      id = R.id.tv_teacher;
      TextView tvTeacher = rootView.findViewById(R.id.tv_teacher);
      if (tvTeacher == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all lookups pass. A root of another type throws
      // ClassCastException instead of the missing-view exception.
      return new FragmentEnrollInfoAffirmBinding((FrameLayout) rootView, imgLine, tvCancel,
          tvClass, tvConfirm, tvGrade, tvLanguage, tvName, tvPhone, tvProject, tvSchool, tvTeacher);
    }
    // Example: if tv_cancel through tv_project are found but tv_school is missing, id is left at
    // R.id.tv_school and tv_teacher is not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
