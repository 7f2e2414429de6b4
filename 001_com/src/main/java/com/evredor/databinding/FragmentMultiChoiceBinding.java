/*
 * Binds the multiple-choice layout, whose root is a RelativeLayout, to typed fields for its card
 * view, audio player, form-type layout, picture, text-selection layout and check label. bind looks
 * up six children by ID in a fixed order and throws a NullPointerException naming the first one
 * that is missing. The inflate overloads inflate the layout and hand the result to bind.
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
import com.evredor.course.ui.view.formType.selectText.SelectTextLayout;
import com.evredor.course.ui.view.type.FormTypeLayout;

public final class FragmentMultiChoiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RatioCardView cardView;

  @NonNull
  public final FormAudioPlayer formAudioPlayer;

  @NonNull
  public final FormTypeLayout formTypeLayout;

  @NonNull
  public final ImageView imgPicture;

  /**
   * Same object as the root view. bind takes it from the root rather than by lookup, so it can
   * never be the missing view.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final SelectTextLayout selectTextLayout;

  @NonNull
  public final TextView tvCheck;

  private FragmentMultiChoiceBinding(@NonNull RelativeLayout rootView,
      @NonNull RatioCardView cardView, @NonNull FormAudioPlayer formAudioPlayer,
      @NonNull FormTypeLayout formTypeLayout, @NonNull ImageView imgPicture,
      @NonNull RelativeLayout rlRoot, @NonNull SelectTextLayout selectTextLayout,
      @NonNull TextView tvCheck) {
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
  public static FragmentMultiChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMultiChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attachment happens below and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_multi_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMultiChoiceBinding bind(@NonNull View rootView) {
    // Any missing required view jumps out to the error below.
    int id;
    // Example: if cardView, formAudioPlayer and formTypeLayout resolve but imgPicture does not,
    // the break leaves id as R.id.imgPicture and the exception names it.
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

      // No ID is assigned here because the root itself is this view. If the root is not a
      // RelativeLayout, the cast throws ClassCastException before any later lookup runs.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.selectTextLayout;
      SelectTextLayout selectTextLayout = rootView.findViewById(id);
      if (selectTextLayout == null) {
        break missingId;
      }

      id = R.id.tvCheck;
      TextView tvCheck = rootView.findViewById(id);
      if (tvCheck == null) {
        break missingId;
      }

      // rlRoot and the stored root are one view, so getRoot() and rlRoot return the same object.
      return new FragmentMultiChoiceBinding((RelativeLayout) rootView, cardView, formAudioPlayer,
          formTypeLayout, imgPicture, rlRoot, selectTextLayout, tvCheck);
    }
    // Reached only through a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
