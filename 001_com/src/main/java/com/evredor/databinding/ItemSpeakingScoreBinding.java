/*
 * Holds the item_speaking_score layout: a LinearLayout root, an inner LinearLayout and five
 * TextViews, all found by ID. inflate creates the root, adds it to the parent only when asked, and
 * calls bind. bind runs six lookups in order. It returns an instance only when all six succeed,
 * and otherwise throws a NullPointerException that names the first missing ID. The root and
 * llReport are separate objects, each found on its own.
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

import com.evredor.R;

public final class ItemSpeakingScoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llReport;

  @NonNull
  public final TextView tvExcellentNum;

  @NonNull
  public final TextView tvMaximalScore;

  @NonNull
  public final TextView tvMinimumScore;

  @NonNull
  public final TextView tvRepeatReadingNum;

  @NonNull
  public final TextView tvReport;

  /**
   * Private, so every instance has passed the null checks in bind. The six child arguments follow
   * the order of the lookups.
   */
  private ItemSpeakingScoreBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llReport,
      @NonNull TextView tvExcellentNum, @NonNull TextView tvMaximalScore,
      @NonNull TextView tvMinimumScore, @NonNull TextView tvRepeatReadingNum,
      @NonNull TextView tvReport) {
    this.rootView = rootView;
    this.llReport = llReport;
    this.tvExcellentNum = tvExcellentNum;
    this.tvMaximalScore = tvMaximalScore;
    this.tvMinimumScore = tvMinimumScore;
    this.tvRepeatReadingNum = tvRepeatReadingNum;
    this.tvReport = tvReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpeakingScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpeakingScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters. Because the flag is false, the call
    // returns the layout root for bind, and the optional addView attaches it.
    View root = inflater.inflate(R.layout.item_speaking_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpeakingScoreBinding bind(@NonNull View rootView) {
    int id;
    // The break goes to the throw below and skips the return, carrying the current id. If
    // ll_report and tv_excellent_num are found and tv_maximal_score is not, the message names
    // tv_maximal_score and the later lookups do not run.
    missingId: {
      id = R.id.ll_report;
      // A view under ll_report that is not a LinearLayout throws ClassCastException on assignment,
      // not the missing-ID exception.
      LinearLayout llReport = rootView.findViewById(id);
      if (llReport == null) {
        break missingId;
      }

      id = R.id.tv_excellent_num;
      TextView tvExcellentNum = rootView.findViewById(id);
      if (tvExcellentNum == null) {
        break missingId;
      }

      id = R.id.tv_maximal_score;
      TextView tvMaximalScore = rootView.findViewById(id);
      if (tvMaximalScore == null) {
        break missingId;
      }

      id = R.id.tv_minimum_score;
      TextView tvMinimumScore = rootView.findViewById(id);
      if (tvMinimumScore == null) {
        break missingId;
      }

      id = R.id.tv_repeat_reading_num;
      TextView tvRepeatReadingNum = rootView.findViewById(id);
      if (tvRepeatReadingNum == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = rootView.findViewById(id);
      if (tvReport == null) {
        break missingId;
      }

      // If the root of the inflated or passed view is not a LinearLayout, this cast throws
      // ClassCastException.
      return new ItemSpeakingScoreBinding((LinearLayout) rootView, llReport, tvExcellentNum,
          tvMaximalScore, tvMinimumScore, tvRepeatReadingNum, tvReport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
