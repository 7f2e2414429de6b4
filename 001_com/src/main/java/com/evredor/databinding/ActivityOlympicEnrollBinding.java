/*
 * Binds the activity_olympic_enroll layout to typed fields, so callers can reach its checkboxes,
 * text inputs and labels without looking views up by ID. Callers get an instance from one of the
 * inflate methods, which inflate the layout and pass its root to bind. They can also call bind
 * directly on a view tree that already holds the layout. bind resolves each required ID under that
 * root in a fixed order, wraps the ll_title view in its own IncludeTitleBarBinding, and hands the
 * results to the private constructor, so an instance exists only when every lookup succeeded. All
 * fields are final and set once.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class ActivityOlympicEnrollBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to LinearLayout. It stays private and is exposed only
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbChinese;

  @NonNull
  public final CheckBox cbEnglish;

  @NonNull
  public final CheckBox cbMiddle;

  @NonNull
  public final CheckBox cbPrimary;

  @NonNull
  public final EditText etClass;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etProject;

  @NonNull
  public final EditText etSchool;

  @NonNull
  public final EditText etTeacher;

  /**
   * This field is filled by its own ll_root lookup, separately from rootView, which is whatever
   * view was handed to bind.
   */
  @NonNull
  public final LinearLayout llRoot;

  /**
   * This holds the result of IncludeTitleBarBinding.bind over the view with ID ll_title rather
   * than the raw view, so callers work with that binding's members.
   */
  @NonNull
  public final IncludeTitleBarBinding llTitle;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvGradeMiddle;

  @NonNull
  public final TextView tvGradePrimary;

  @NonNull
  public final TextView tvInformation;

  @NonNull
  public final TextView tvLangChinese;

  @NonNull
  public final TextView tvLangEnglish;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvProject;

  private ActivityOlympicEnrollBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbChinese,
      @NonNull CheckBox cbEnglish, @NonNull CheckBox cbMiddle, @NonNull CheckBox cbPrimary,
      @NonNull EditText etClass, @NonNull EditText etName, @NonNull EditText etPhone,
      @NonNull EditText etProject, @NonNull EditText etSchool, @NonNull EditText etTeacher,
      @NonNull LinearLayout llRoot, @NonNull IncludeTitleBarBinding llTitle,
      @NonNull TextView tvGrade, @NonNull TextView tvGradeMiddle, @NonNull TextView tvGradePrimary,
      @NonNull TextView tvInformation, @NonNull TextView tvLangChinese,
      @NonNull TextView tvLangEnglish, @NonNull TextView tvLanguage, @NonNull TextView tvProject) {
    this.rootView = rootView;
    this.cbChinese = cbChinese;
    this.cbEnglish = cbEnglish;
    this.cbMiddle = cbMiddle;
    this.cbPrimary = cbPrimary;
    this.etClass = etClass;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etProject = etProject;
    this.etSchool = etSchool;
    this.etTeacher = etTeacher;
    this.llRoot = llRoot;
    this.llTitle = llTitle;
    this.tvGrade = tvGrade;
    this.tvGradeMiddle = tvGradeMiddle;
    this.tvGradePrimary = tvGradePrimary;
    this.tvInformation = tvInformation;
    this.tvLangChinese = tvLangChinese;
    this.tvLangEnglish = tvLangEnglish;
    this.tvLanguage = tvLanguage;
    this.tvProject = tvProject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOlympicEnrollBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root attributes are not resolved against any
    // container and the result is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOlympicEnrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is wanted, so parent only supplies
    // layout parameters and inflate returns the layout's own root. The attach is done by the
    // explicit addView below.
    View root = inflater.inflate(R.layout.activity_olympic_enroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOlympicEnrollBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed, and the code after the block can name it.
    missingId: {
      // Lookups run in this order and stop at the first null. For example, if cb_chinese is found
      // but cb_english is absent, the block exits with id equal to R.id.cb_english and none of the
      // later IDs are looked up.
      id = R.id.cb_chinese;
      CheckBox cbChinese = rootView.findViewById(id);
      if (cbChinese == null) {
        break missingId;
      }

      id = R.id.cb_english;
      CheckBox cbEnglish = rootView.findViewById(id);
      if (cbEnglish == null) {
        break missingId;
      }

      id = R.id.cb_middle;
      CheckBox cbMiddle = rootView.findViewById(id);
      if (cbMiddle == null) {
        break missingId;
      }

      id = R.id.cb_primary;
      CheckBox cbPrimary = rootView.findViewById(id);
      if (cbPrimary == null) {
        break missingId;
      }

      id = R.id.et_class;
      EditText etClass = rootView.findViewById(id);
      if (etClass == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_project;
      EditText etProject = rootView.findViewById(id);
      if (etProject == null) {
        break missingId;
      }

      id = R.id.et_school;
      EditText etSchool = rootView.findViewById(id);
      if (etSchool == null) {
        break missingId;
      }

      id = R.id.et_teacher;
      EditText etTeacher = rootView.findViewById(id);
      if (etTeacher == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.ll_title;
      // This view is fetched as a plain View because only the wrapping binding is stored. The null
      // check has to come before IncludeTitleBarBinding.bind is given this view.
      View llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }
      IncludeTitleBarBinding binding_llTitle = IncludeTitleBarBinding.bind(llTitle);

      id = R.id.tv_grade;
      TextView tvGrade = rootView.findViewById(id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tv_grade_middle;
      TextView tvGradeMiddle = rootView.findViewById(id);
      if (tvGradeMiddle == null) {
        break missingId;
      }

      id = R.id.tv_grade_primary;
      TextView tvGradePrimary = rootView.findViewById(id);
      if (tvGradePrimary == null) {
        break missingId;
      }

      id = R.id.tv_information;
      TextView tvInformation = rootView.findViewById(id);
      if (tvInformation == null) {
        break missingId;
      }

      id = R.id.tv_lang_chinese;
      TextView tvLangChinese = rootView.findViewById(id);
      if (tvLangChinese == null) {
        break missingId;
      }

      id = R.id.tv_lang_english;
      TextView tvLangEnglish = rootView.findViewById(id);
      if (tvLangEnglish == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = rootView.findViewById(id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_project;
      TextView tvProject = rootView.findViewById(id);
      if (tvProject == null) {
        break missingId;
      }

      // This line is reached only when all twenty lookups returned non-null. The cast requires the
      // view passed to bind to be a LinearLayout itself, otherwise a ClassCastException is thrown
      // instead of the missing-ID error.
      return new ActivityOlympicEnrollBinding((LinearLayout) rootView, cbChinese, cbEnglish,
          cbMiddle, cbPrimary, etClass, etName, etPhone, etProject, etSchool, etTeacher, llRoot,
          binding_llTitle, tvGrade, tvGradeMiddle, tvGradePrimary, tvInformation, tvLangChinese,
          tvLangEnglish, tvLanguage, tvProject);
    }
    // Turns the failing numeric ID into its resource name so the message says which view was
    // absent. The failure surfaces as a NullPointerException rather than a checked exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
