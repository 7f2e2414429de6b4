/*
 * Binds the revise-auto-speak layout: a RelativeLayout root holding a RatioCardView, a
 * FormAudioPlayer, a FormTypeLayout, two ImageViews and a SplitTextView. Its fields match the
 * repeat-reading binding, minus the container, the recorder and the skip text. inflate leads to
 * bind, which checks each child in turn. rlRoot is taken from the root itself, so it and rootView
 * refer to the same view.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.component.view.RatioCardView;
import com.evredor.course.ui.view.FormAudioPlayer;
import com.evredor.course.ui.view.type.FormTypeLayout;
import com.evredor.view.SplitTextView;

public final class FragmentReviseAutoSpeakBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RatioCardView cardView;

  @NonNull
  public final FormAudioPlayer formAudioPlayer;

  @NonNull
  public final FormTypeLayout formTypeLayout;

  @NonNull
  public final ImageView imgCollect;

  @NonNull
  public final ImageView imgPicture;

  /**
   * Assigned from the root cast in bind rather than from a lookup, so it is the same view that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final SplitTextView tvSentence;

  private FragmentReviseAutoSpeakBinding(@NonNull RelativeLayout rootView,
      @NonNull RatioCardView cardView, @NonNull FormAudioPlayer formAudioPlayer,
      @NonNull FormTypeLayout formTypeLayout, @NonNull ImageView imgCollect,
      @NonNull ImageView imgPicture, @NonNull RelativeLayout rlRoot,
      @NonNull SplitTextView tvSentence) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.formAudioPlayer = formAudioPlayer;
    this.formTypeLayout = formTypeLayout;
    this.imgCollect = imgCollect;
    this.imgPicture = imgPicture;
    this.rlRoot = rlRoot;
    this.tvSentence = tvSentence;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root is neither attached nor given layout params from a container.
   */
  @NonNull
  public static FragmentReviseAutoSpeakBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated unattached and added through parent.addView only when attachToParent is
   * true, which requires a non-null parent.
   */
  @NonNull
  public static FragmentReviseAutoSpeakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_revise_auto_speak, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviseAutoSpeakBinding bind(@NonNull View rootView) {
    int id;
    // id lives outside the labelled block so the break keeps the id of whichever lookup returned
    // null. The order is cardView, formAudioPlayer, formTypeLayout, imgCollect, imgPicture,
    // tvSentence, so with two views absent, the earlier one in this order is reported.
    missingId: {
      id = R.id.cardView;
      RatioCardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.formAudioPlayer;
      FormAudioPlayer formAudioPlayer = rootView.findViewById(id);
      if (formAudioPlayer == null) {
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

      // This cast needs no id or null check; a root that is not a RelativeLayout throws
      // ClassCastException here, before tvSentence is looked up.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tvSentence;
      SplitTextView tvSentence = rootView.findViewById(id);
      if (tvSentence == null) {
        break missingId;
      }

      // rootView comes from a second cast of the same root, so rlRoot == rootView holds for every
      // instance.
      return new FragmentReviseAutoSpeakBinding((RelativeLayout) rootView, cardView, formAudioPlayer,
          formTypeLayout, imgCollect, imgPicture, rlRoot, tvSentence);
    }
    // getResourceName turns the failing numeric id into its resource name so the message names the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
