/*
 * Binds a ConstraintLayout-rooted layout made of two card views, two images, and eight text views,
 * and keeps typed references to them. The inflate methods inflate the layout and pass the root to
 * bind, which checks twelve ids in a fixed order and builds the binding only when all are found.
 * cslExam is the root view itself, so it and getRoot return the same object. The constructor is
 * private, so inflate and bind are the only ways to create an instance, and every field of an
 * instance is non-null.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.RoundAngleImageView;

public final class LayoutMineTabExamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cslExam;

  /**
   * Typed as RoundAngleImageView, so the view under imgExamAvatar must be that class or a subclass
   * of it; any other class makes bind fail with ClassCastException.
   */
  @NonNull
  public final RoundAngleImageView imgExamAvatar;

  @NonNull
  public final ImageView imgViewReport;

  @NonNull
  public final CardView practiceCardView;

  @NonNull
  public final CardView reportCardView;

  @NonNull
  public final TextView tvExamNum;

  @NonNull
  public final TextView tvExamTitle;

  @NonNull
  public final TextView tvGenerationNum;

  @NonNull
  public final TextView tvPracticeNum;

  @NonNull
  public final TextView tvPracticeTitle;

  @NonNull
  public final TextView tvReportTitle;

  @NonNull
  public final TextView tvSavedNum;

  @NonNull
  public final TextView tvViewReport;

  private LayoutMineTabExamBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cslExam, @NonNull RoundAngleImageView imgExamAvatar,
      @NonNull ImageView imgViewReport, @NonNull CardView practiceCardView,
      @NonNull CardView reportCardView, @NonNull TextView tvExamNum,
      @NonNull TextView tvExamTitle, @NonNull TextView tvGenerationNum,
      @NonNull TextView tvPracticeNum, @NonNull TextView tvPracticeTitle,
      @NonNull TextView tvReportTitle, @NonNull TextView tvSavedNum,
      @NonNull TextView tvViewReport) {
    this.rootView = rootView;
    this.cslExam = cslExam;
    this.imgExamAvatar = imgExamAvatar;
    this.imgViewReport = imgViewReport;
    this.practiceCardView = practiceCardView;
    this.reportCardView = reportCardView;
    this.tvExamNum = tvExamNum;
    this.tvExamTitle = tvExamTitle;
    this.tvGenerationNum = tvGenerationNum;
    this.tvPracticeNum = tvPracticeNum;
    this.tvPracticeTitle = tvPracticeTitle;
    this.tvReportTitle = tvReportTitle;
    this.tvSavedNum = tvSavedNum;
    this.tvViewReport = tvViewReport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMineTabExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMineTabExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent for layout params but never attaches; the view is attached only by
    // addView below when attachToParent is true, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_mine_tab_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMineTabExamBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the view it was looking for,
    // and control skips the constructor and goes to the exception below.
    missingId: {
      // This is the first step, so a root that is not a ConstraintLayout throws ClassCastException
      // before any child is looked up.
      ConstraintLayout cslExam = (ConstraintLayout) rootView;

      id = R.id.imgExamAvatar;
      RoundAngleImageView imgExamAvatar = rootView.findViewById(id);
      if (imgExamAvatar == null) {
        break missingId;
      }

      id = R.id.imgViewReport;
      ImageView imgViewReport = rootView.findViewById(id);
      if (imgViewReport == null) {
        break missingId;
      }

      id = R.id.practiceCardView;
      CardView practiceCardView = rootView.findViewById(id);
      if (practiceCardView == null) {
        break missingId;
      }

      id = R.id.reportCardView;
      CardView reportCardView = rootView.findViewById(id);
      if (reportCardView == null) {
        break missingId;
      }

      id = R.id.tvExamNum;
      TextView tvExamNum = rootView.findViewById(id);
      if (tvExamNum == null) {
        break missingId;
      }

      id = R.id.tvExamTitle;
      TextView tvExamTitle = rootView.findViewById(id);
      if (tvExamTitle == null) {
        break missingId;
      }

      id = R.id.tvGenerationNum;
      TextView tvGenerationNum = rootView.findViewById(id);
      if (tvGenerationNum == null) {
        break missingId;
      }

      // Example: if everything through tvGenerationNum is found but tvPracticeNum is missing, the
      // break leaves id as R.id.tvPracticeNum, and the four remaining lookups for tvPracticeTitle,
      // tvReportTitle, tvSavedNum and tvViewReport are skipped.
      id = R.id.tvPracticeNum;
      TextView tvPracticeNum = rootView.findViewById(id);
      if (tvPracticeNum == null) {
        break missingId;
      }

      id = R.id.tvPracticeTitle;
      TextView tvPracticeTitle = rootView.findViewById(id);
      if (tvPracticeTitle == null) {
        break missingId;
      }

      id = R.id.tvReportTitle;
      TextView tvReportTitle = rootView.findViewById(id);
      if (tvReportTitle == null) {
        break missingId;
      }

      id = R.id.tvSavedNum;
      TextView tvSavedNum = rootView.findViewById(id);
      if (tvSavedNum == null) {
        break missingId;
      }

      id = R.id.tvViewReport;
      TextView tvViewReport = rootView.findViewById(id);
      if (tvViewReport == null) {
        break missingId;
      }

      return new LayoutMineTabExamBinding((ConstraintLayout) rootView, cslExam, imgExamAvatar,
          imgViewReport, practiceCardView, reportCardView, tvExamNum, tvExamTitle, tvGenerationNum,
          tvPracticeNum, tvPracticeTitle, tvReportTitle, tvSavedNum, tvViewReport);
    }
    // Only one missing id is ever reported; if more views are absent, the others show up one at a
    // time as each earlier one is added back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
