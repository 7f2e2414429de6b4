/*
 * Wraps the fragment_auto_speak view tree, whose RelativeLayout root holds a RatioCardView, a
 * FormAudioPlayer, a FormTypeLayout, two ImageViews and a SplitTextView. inflate builds the tree
 * and passes it to bind. bind looks up each child by id in a fixed order and stops at the first
 * one missing, throwing with its resource name. The root also fills rlRoot, so that field and
 * getRoot return the same view.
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

public final class FragmentAutoSpeakBinding implements ViewBinding {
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

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final SplitTextView tvSentence;

  private FragmentAutoSpeakBinding(@NonNull RelativeLayout rootView,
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

  @NonNull
  public static FragmentAutoSpeakBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAutoSpeakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so a given parent only supplies layout parameters. Attachment
    // happens in the next step, and true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.fragment_auto_speak, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAutoSpeakBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cardView;
      // findViewById searches the whole subtree and casts to the declared type. A view with this
      // id but another class therefore throws ClassCastException here rather than taking the
      // missing-id path.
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

      // rlRoot has no lookup because it is the root itself. This step can't break out, but the
      // cast fails if the layout's root is not a RelativeLayout.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tvSentence;
      SplitTextView tvSentence = rootView.findViewById(id);
      if (tvSentence == null) {
        break missingId;
      }

      return new FragmentAutoSpeakBinding((RelativeLayout) rootView, cardView, formAudioPlayer,
          formTypeLayout, imgCollect, imgPicture, rlRoot, tvSentence);
    }
    // Reached only through a break, with id still holding the id that was just looked up and found
    // null. For example, if imgPicture is missing, the four earlier lookups succeeded and the
    // message names R.id.imgPicture.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
