/*
 * Binds the report item, a ConstraintLayout root with a score frame, a voice icon, a score row,
 * score and tip labels, and a sentence label. Both inflate overloads inflate detached, optionally
 * attach to the parent, and call bind. bind resolves six ids, mixing snake_case and camelCase
 * names, in a fixed order. It calls the private constructor only if all six are present, and
 * otherwise throws with the first missing id's resource name.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class ItemIatReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flScore;

  @NonNull
  public final ImageView imgVoice;

  @NonNull
  public final LinearLayout llScore;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvScoreTip;

  @NonNull
  public final TextView tvSentence;

  private ItemIatReportBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flScore,
      @NonNull ImageView imgVoice, @NonNull LinearLayout llScore, @NonNull TextView tvScore,
      @NonNull TextView tvScoreTip, @NonNull TextView tvSentence) {
    this.rootView = rootView;
    this.flScore = flScore;
    this.imgVoice = imgVoice;
    this.llScore = llScore;
    this.tvScore = tvScore;
    this.tvScoreTip = tvScoreTip;
    this.tvSentence = tvSentence;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIatReportBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIatReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the parent only shapes layout params, and addView
    // below does any attaching.
    View root = inflater.inflate(R.layout.item_iat_report, parent, false);
    // When attachToParent is true, parent must be non-null for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIatReportBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so it names the missing view on a break. The order is
    // fl_score, img_voice, llScore, tv_score, tvScoreTip, tv_sentence, so if both tv_score and
    // tv_sentence are absent, tv_score is reported.
    missingId: {
      id = R.id.fl_score;
      FrameLayout flScore = (FrameLayout) rootView.findViewById(id);
      if (flScore == null) {
        break missingId;
      }

      id = R.id.img_voice;
      ImageView imgVoice = (ImageView) rootView.findViewById(id);
      if (imgVoice == null) {
        break missingId;
      }

      id = R.id.llScore;
      // llScore is a separate LinearLayout from the fl_score frame, and each must be present under
      // its own id.
      LinearLayout llScore = (LinearLayout) rootView.findViewById(id);
      if (llScore == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = (TextView) rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tvScoreTip;
      TextView tvScoreTip = (TextView) rootView.findViewById(id);
      if (tvScoreTip == null) {
        break missingId;
      }

      id = R.id.tv_sentence;
      TextView tvSentence = (TextView) rootView.findViewById(id);
      if (tvSentence == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws after all lookups have passed.
      return new ItemIatReportBinding((ConstraintLayout) rootView, flScore, imgVoice, llScore,
          tvScore, tvScoreTip, tvSentence);
    }
    // Turns the failing numeric id into its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
