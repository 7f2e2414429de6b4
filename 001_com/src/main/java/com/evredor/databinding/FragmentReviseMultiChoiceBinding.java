/*
 * Binds the multiple-choice revise layout to typed view references. Either inflate overload builds
 * the view tree from the layout resource and passes its root to bind. bind finds each required
 * child by id and hands them to the private constructor, so every field is set once and is never
 * null. The layout's root must be a RelativeLayout, because bind casts it and also stores it as
 * rlRoot.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.component.view.RatioCardView;
import com.evredor.course.ui.view.FormAudioPlayer;
import com.evredor.course.ui.view.type.FormTypeLayout;
import com.evredor.review.ui.view.ReviseSelectTextLayout;

public final class FragmentReviseMultiChoiceBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind also publishes this same object as rlRoot.
   */
  private final RelativeLayout rootView;

  public final RatioCardView cardView;

  public final FormAudioPlayer formAudioPlayer;

  public final FormTypeLayout formTypeLayout;

  public final ImageView imgPicture;

  public final RelativeLayout rlRoot;

  public final ReviseSelectTextLayout selectTextLayout;

  public final TextView tvCheck;

  private FragmentReviseMultiChoiceBinding(RelativeLayout rootView, RatioCardView cardView,
      FormAudioPlayer formAudioPlayer, FormTypeLayout formTypeLayout, ImageView imgPicture,
      RelativeLayout rlRoot, ReviseSelectTextLayout selectTextLayout, TextView tvCheck) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.formAudioPlayer = formAudioPlayer;
    this.formTypeLayout = formTypeLayout;
    this.imgPicture = imgPicture;
    this.rlRoot = rlRoot;
    this.selectTextLayout = selectTextLayout;
    this.tvCheck = tvCheck;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviseMultiChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviseMultiChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params, and the branch below does
    // the attaching. With attachToParent true, a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_revise_multi_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviseMultiChoiceBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported.
    int id;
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

      id = R.id.imgPicture;
      ImageView imgPicture = rootView.findViewById(id);
      if (imgPicture == null) {
        break missingId;
      }

      // Taken from the root instead of looked up, so it cannot be missing; the cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.selectTextLayout;
      ReviseSelectTextLayout selectTextLayout = rootView.findViewById(id);
      if (selectTextLayout == null) {
        break missingId;
      }

      id = R.id.tvCheck;
      TextView tvCheck = rootView.findViewById(id);
      if (tvCheck == null) {
        break missingId;
      }

      return new FragmentReviseMultiChoiceBinding((RelativeLayout) rootView, cardView,
          formAudioPlayer, formTypeLayout, imgPicture, rlRoot, selectTextLayout, tvCheck);
    }
    // Lookups run in the order above, so only the first missing view is named. With imgPicture and
    // tvCheck both absent, id still holds imgPicture's id and the message ends in id/imgPicture.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
