/*
 * Binds the repeat-reading layout: a RelativeLayout root holding a RatioCardView, a LinearLayout
 * container, a FormAudioPlayer, a FormAudioRecorder, a FormTypeLayout, two ImageViews, a
 * SplitTextView and a TextView. inflate creates the hierarchy and passes it to bind, which finds
 * each child by id in a fixed order and stops at the first one that is missing. The root appears
 * twice in the result, as rootView and as rlRoot, and both refer to the same object.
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
import com.evredor.component.view.RatioCardView;
import com.evredor.course.ui.view.FormAudioPlayer;
import com.evredor.course.ui.view.recorder.FormAudioRecorder;
import com.evredor.course.ui.view.type.FormTypeLayout;
import com.evredor.view.SplitTextView;

public final class FragmentRepeatReadingBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a RelativeLayout; it is the same instance as the public
   * rlRoot field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RatioCardView cardView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FormAudioPlayer formAudioPlayer;

  @NonNull
  public final FormAudioRecorder formAudioRecorder;

  @NonNull
  public final FormTypeLayout formTypeLayout;

  @NonNull
  public final ImageView imgCollect;

  @NonNull
  public final ImageView imgPicture;

  /**
   * Filled from the root cast in bind, not from a lookup, so it is the view getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final SplitTextView tvSentence;

  @NonNull
  public final TextView tvSkip;

  private FragmentRepeatReadingBinding(@NonNull RelativeLayout rootView,
      @NonNull RatioCardView cardView, @NonNull LinearLayout container,
      @NonNull FormAudioPlayer formAudioPlayer, @NonNull FormAudioRecorder formAudioRecorder,
      @NonNull FormTypeLayout formTypeLayout, @NonNull ImageView imgCollect,
      @NonNull ImageView imgPicture, @NonNull RelativeLayout rlRoot,
      @NonNull SplitTextView tvSentence, @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.container = container;
    this.formAudioPlayer = formAudioPlayer;
    this.formAudioRecorder = formAudioRecorder;
    this.formTypeLayout = formTypeLayout;
    this.imgCollect = imgCollect;
    this.imgPicture = imgPicture;
    this.rlRoot = rlRoot;
    this.tvSentence = tvSentence;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root is left detached and gets no layout params from a container.
   */
  @NonNull
  public static FragmentRepeatReadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false in the inflater call, and attaching is done by parent.addView
   * when attachToParent is true, so that case requires a non-null parent.
   */
  @NonNull
  public static FragmentRepeatReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_repeat_reading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRepeatReadingBinding bind(@NonNull View rootView) {
    // id is kept outside the labelled block so that, after a break, it still holds the id of the
    // view whose lookup returned null.
    int id;
    missingId: {
      // Lookups run cardView, container, formAudioPlayer, formAudioRecorder, formTypeLayout,
      // imgCollect, imgPicture, tvSentence, tv_skip. If container and imgCollect were both absent,
      // the break would happen at container and only that name would be reported.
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
      FormAudioPlayer formAudioPlayer = rootView.findViewById(id);
      if (formAudioPlayer == null) {
        break missingId;
      }

      id = R.id.formAudioRecorder;
      FormAudioRecorder formAudioRecorder = rootView.findViewById(id);
      if (formAudioRecorder == null) {
        break missingId;
      }

      id = R.id.formTypeLayout;
      FormTypeLayout formTypeLayout = rootView.findViewById(id);
      if (formTypeLayout == null) {
        break missingId;
      }

      id = R.id.imgCollect;
      ImageView imgCollect = rootView.findViewById(id);
      if (imgCollect == null) {
        break missingId;
      }

      id = R.id.imgPicture;
      ImageView imgPicture = rootView.findViewById(id);
      if (imgPicture == null) {
        break missingId;
      }

      // rlRoot needs no null check because the root was already used by the lookups above; a root
      // that is not a RelativeLayout throws ClassCastException here, before tvSentence and tv_skip
      // are looked up.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tvSentence;
      SplitTextView tvSentence = rootView.findViewById(id);
      if (tvSentence == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = rootView.findViewById(id);
      if (tvSkip == null) {
        break missingId;
      }

      // The root is cast again for rootView; both casts give the same object as rlRoot.
      return new FragmentRepeatReadingBinding((RelativeLayout) rootView, cardView, container,
          formAudioPlayer, formAudioRecorder, formTypeLayout, imgCollect, imgPicture, rlRoot,
          tvSentence, tvSkip);
    }
    // getResourceName turns the failing id into its resource name so the exception message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
