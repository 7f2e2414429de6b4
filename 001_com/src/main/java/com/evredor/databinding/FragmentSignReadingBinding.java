/*
 * Binds the fragment_sign_reading layout, whose CardView root holds nine required children, among
 * them a RatioCardView, an audio player and an audio recorder. bind looks these up in a fixed
 * order and keeps the current id in one variable, so the first failed lookup ends the block and
 * becomes the exception message. Both inflate overloads funnel into bind after optionally
 * attaching the root. The private constructor only receives views already known to be non-null.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.component.view.RatioCardView;
import com.evredor.course.ui.view.SignCardPlayer;
import com.evredor.course.ui.view.recorder.SignCardAudioRecorder;
import com.evredor.view.TYTextView;

public final class FragmentSignReadingBinding implements ViewBinding {
  /**
   * The outer CardView passed to bind; cardView below is looked up separately by R.id.cardView and
   * must be a RatioCardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RatioCardView cardView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final SignCardPlayer formAudioPlayer;

  @NonNull
  public final SignCardAudioRecorder formAudioRecorder;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final ImageView imgPicture;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TYTextView tvSentence;

  private FragmentSignReadingBinding(@NonNull CardView rootView,
      @NonNull RatioCardView cardView, @NonNull LinearLayout container,
      @NonNull SignCardPlayer formAudioPlayer,
      @NonNull SignCardAudioRecorder formAudioRecorder, @NonNull ImageView imageClose,
      @NonNull ImageView imgPicture, @NonNull RelativeLayout rlRoot, @NonNull TextView tvDate,
      @NonNull TYTextView tvSentence) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.container = container;
    this.formAudioPlayer = formAudioPlayer;
    this.formAudioRecorder = formAudioRecorder;
    this.imageClose = imageClose;
    this.imgPicture = imgPicture;
    this.rlRoot = rlRoot;
    this.tvDate = tvDate;
    this.tvSentence = tvSentence;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignReadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching happens through addView below,
    // which throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_sign_reading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignReadingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so after a break id names exactly the view
      // that failed. For example, if cardView and container exist but formAudioPlayer does not,
      // the message ends with the resource name of R.id.formAudioPlayer.
      id = R.id.cardView;
      RatioCardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.formAudioPlayer;
      // findViewById is generic, so a view with this id but of another class fails at this
      // assignment with ClassCastException, not with the missing-view message.
      SignCardPlayer formAudioPlayer = rootView.findViewById(id);
      if (formAudioPlayer == null) {
        break missingId;
      }

      id = R.id.formAudioRecorder;
      SignCardAudioRecorder formAudioRecorder = rootView.findViewById(id);
      if (formAudioRecorder == null) {
        break missingId;
      }

      id = R.id.imageClose;
      ImageView imageClose = rootView.findViewById(id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.imgPicture;
      ImageView imgPicture = rootView.findViewById(id);
      if (imgPicture == null) {
        break missingId;
      }

      id = R.id.rlRoot;
      RelativeLayout rlRoot = rootView.findViewById(id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvSentence;
      TYTextView tvSentence = rootView.findViewById(id);
      if (tvSentence == null) {
        break missingId;
      }

      // All nine views are non-null here; the root cast throws ClassCastException if the layout
      // root is not a CardView.
      return new FragmentSignReadingBinding((CardView) rootView, cardView, container,
          formAudioPlayer, formAudioRecorder, imageClose, imgPicture, rlRoot, tvDate, tvSentence);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
