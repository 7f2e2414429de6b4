/*
 * Wraps item_basic_score, a LinearLayout with two LinearLayout sections (ll_answer, ll_speaking)
 * and eight text views for combo, right, wrong and total counts. inflate builds the view tree and
 * passes it to bind. bind looks up all ten children in a fixed order and builds the binding only
 * when every one is found; otherwise it throws, naming the first missing id. Callers then write
 * into the text views and reach the two sections through the stored LinearLayout fields.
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

public final class ItemBasicScoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This section is found by R.id.ll_answer and held as a LinearLayout. The layout must use that
   * class there, or the assignment from findViewById in bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout llAnswer;

  @NonNull
  public final LinearLayout llSpeaking;

  @NonNull
  public final TextView tvMaxCombo;

  @NonNull
  public final TextView tvRightAnswer;

  @NonNull
  public final TextView tvTotalAnswer;

  @NonNull
  public final TextView tvTotalInput;

  @NonNull
  public final TextView tvTotalPicture;

  @NonNull
  public final TextView tvTotalSound;

  @NonNull
  public final TextView tvTotalSpeaking;

  @NonNull
  public final TextView tvWrongAnswer;

  /**
   * The constructor is private, so instances come only from bind, after every lookup has returned
   * a non-null view.
   */
  private ItemBasicScoreBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAnswer,
      @NonNull LinearLayout llSpeaking, @NonNull TextView tvMaxCombo,
      @NonNull TextView tvRightAnswer, @NonNull TextView tvTotalAnswer,
      @NonNull TextView tvTotalInput, @NonNull TextView tvTotalPicture,
      @NonNull TextView tvTotalSound, @NonNull TextView tvTotalSpeaking,
      @NonNull TextView tvWrongAnswer) {
    this.rootView = rootView;
    this.llAnswer = llAnswer;
    this.llSpeaking = llSpeaking;
    this.tvMaxCombo = tvMaxCombo;
    this.tvRightAnswer = tvRightAnswer;
    this.tvTotalAnswer = tvTotalAnswer;
    this.tvTotalInput = tvTotalInput;
    this.tvTotalPicture = tvTotalPicture;
    this.tvTotalSound = tvTotalSound;
    this.tvTotalSpeaking = tvTotalSpeaking;
    this.tvWrongAnswer = tvWrongAnswer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBasicScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root gets no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBasicScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater only borrows parent for layout params. Attaching is
    // done separately by addView, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_basic_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBasicScoreBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Ten lookups run in a fixed order, and the first null one breaks out with id still set to
    // that lookup. For example, if tv_right_answer is missing, the three views before it were
    // found and the message names tv_right_answer even if later ids are missing too.
    missingId: {
      id = R.id.ll_answer;
      LinearLayout llAnswer = rootView.findViewById(id);
      if (llAnswer == null) {
        break missingId;
      }

      id = R.id.ll_speaking;
      LinearLayout llSpeaking = rootView.findViewById(id);
      if (llSpeaking == null) {
        break missingId;
      }

      id = R.id.tv_max_combo;
      TextView tvMaxCombo = rootView.findViewById(id);
      if (tvMaxCombo == null) {
        break missingId;
      }

      id = R.id.tv_right_answer;
      TextView tvRightAnswer = rootView.findViewById(id);
      if (tvRightAnswer == null) {
        break missingId;
      }

      id = R.id.tv_total_answer;
      TextView tvTotalAnswer = rootView.findViewById(id);
      if (tvTotalAnswer == null) {
        break missingId;
      }

      id = R.id.tv_total_input;
      TextView tvTotalInput = rootView.findViewById(id);
      if (tvTotalInput == null) {
        break missingId;
      }

      id = R.id.tv_total_picture;
      TextView tvTotalPicture = rootView.findViewById(id);
      if (tvTotalPicture == null) {
        break missingId;
      }

      id = R.id.tv_total_sound;
      TextView tvTotalSound = rootView.findViewById(id);
      if (tvTotalSound == null) {
        break missingId;
      }

      id = R.id.tv_total_speaking;
      TextView tvTotalSpeaking = rootView.findViewById(id);
      if (tvTotalSpeaking == null) {
        break missingId;
      }

      id = R.id.tv_wrong_answer;
      TextView tvWrongAnswer = rootView.findViewById(id);
      if (tvWrongAnswer == null) {
        break missingId;
      }

      // All ten children were found. The root itself is cast here, so a root that is not a
      // LinearLayout fails with ClassCastException only after the lookups.
      return new ItemBasicScoreBinding((LinearLayout) rootView, llAnswer, llSpeaking, tvMaxCombo,
          tvRightAnswer, tvTotalAnswer, tvTotalInput, tvTotalPicture, tvTotalSound, tvTotalSpeaking,
          tvWrongAnswer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
