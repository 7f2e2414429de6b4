/*
 * Binds the learn-over screen: a RelativeLayout root with a FallingView, close and thumb images, a
 * grade-guide LinearLayout, a title RelativeLayout, and texts for detail, evaluation, read-again,
 * score, score description and share. Either inflate overload creates the tree from
 * R.layout.activity_mini_learn_over and hands it to bind. bind looks up eleven children by id and
 * takes llOffset from the root itself instead. A returned binding therefore has every field
 * non-null, and a missing child makes bind throw with that child's resource name.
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
import com.evredor.view.fallingView.FallingView;

/**
 * All twelve view fields are final and public, and the root stays private behind getRoot.
 * Instances come only from bind, via the private constructor.
 */
public final class ActivityMiniLearnOverBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the project's FallingView, so the view under R.id.fall_view must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FallingView fallView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgThumb;

  @NonNull
  public final LinearLayout llGradeGuide;

  /**
   * Refers to the same object as rootView: bind assigns the root here without any lookup. Changes
   * to it therefore also affect getRoot.
   */
  @NonNull
  public final RelativeLayout llOffset;

  @NonNull
  public final RelativeLayout llTitle;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvEvaluation;

  @NonNull
  public final TextView tvReadAgain;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvScoreDesc;

  @NonNull
  public final TextView tvShare;

  /**
   * Receives views that bind has already checked; nothing here validates them.
   */
  private ActivityMiniLearnOverBinding(@NonNull RelativeLayout rootView,
      @NonNull FallingView fallView, @NonNull ImageView imgClose, @NonNull ImageView imgThumb,
      @NonNull LinearLayout llGradeGuide, @NonNull RelativeLayout llOffset,
      @NonNull RelativeLayout llTitle, @NonNull TextView tvDetail, @NonNull TextView tvEvaluation,
      @NonNull TextView tvReadAgain, @NonNull TextView tvScore, @NonNull TextView tvScoreDesc,
      @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.fallView = fallView;
    this.imgClose = imgClose;
    this.imgThumb = imgThumb;
    this.llGradeGuide = llGradeGuide;
    this.llOffset = llOffset;
    this.llTitle = llTitle;
    this.tvDetail = tvDetail;
    this.tvEvaluation = tvEvaluation;
    this.tvReadAgain = tvReadAgain;
    this.tvScore = tvScore;
    this.tvScoreDesc = tvScoreDesc;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMiniLearnOverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMiniLearnOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only. Attaching is done afterwards by addView, so bind
    // always receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_mini_learn_over, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMiniLearnOverBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the first missing view.
    int id;
    // Each failed lookup breaks out with id still holding that view's id. Only the first missing
    // child in this order is reported; if both img_thumb and tv_share are absent, the message
    // names img_thumb.
    missingId: {
      id = R.id.fall_view;
      FallingView fallView = rootView.findViewById(id);
      if (fallView == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_thumb;
      ImageView imgThumb = rootView.findViewById(id);
      if (imgThumb == null) {
        break missingId;
      }

      id = R.id.ll_grade_guide;
      LinearLayout llGradeGuide = rootView.findViewById(id);
      if (llGradeGuide == null) {
        break missingId;
      }

      // This step cannot fail because it uses the root directly. It also needs no id, and the next
      // lookup overwrites id before any failure could read it.
      RelativeLayout llOffset = (RelativeLayout) rootView;

      id = R.id.ll_title;
      RelativeLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_evaluation;
      TextView tvEvaluation = rootView.findViewById(id);
      if (tvEvaluation == null) {
        break missingId;
      }

      id = R.id.tv_read_again;
      TextView tvReadAgain = rootView.findViewById(id);
      if (tvReadAgain == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_score_desc;
      TextView tvScoreDesc = rootView.findViewById(id);
      if (tvScoreDesc == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. Like the earlier llOffset cast, this throws
      // ClassCastException when the root is not a RelativeLayout.
      return new ActivityMiniLearnOverBinding((RelativeLayout) rootView, fallView, imgClose,
          imgThumb, llGradeGuide, llOffset, llTitle, tvDetail, tvEvaluation, tvReadAgain, tvScore,
          tvScoreDesc, tvShare);
    }
    // Turns the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
