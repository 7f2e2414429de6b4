/*
 * Binds the item_free_talk layout, a ConstraintLayout root with five children: a
 * RoundAngleImageView, an ImageView, a plain View and two TextViews. inflate creates the tree and
 * hands its root to bind. bind finds each child by ID, throws on the first absent one, and
 * otherwise stores root and children in a new instance.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.RoundAngleImageView;

/** Generated ViewBinding class for the {@code R.layout.item_free_talk} layout resource. */
public final class ItemFreeTalkBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull
  public final RoundAngleImageView imgCover;

  @NonNull
  public final ImageView imgFlag;

  /**
   * Declared as plain View, so bind accepts any view class under imgFlagBorder; only its presence
   * is checked.
   */
  @NonNull
  public final View imgFlagBorder;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvTitle;

  private ItemFreeTalkBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundAngleImageView imgCover, @NonNull ImageView imgFlag,
      @NonNull View imgFlagBorder, @NonNull TextView tvAuthor, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgCover = imgCover;
    this.imgFlag = imgFlag;
    this.imgFlagBorder = imgFlagBorder;
    this.tvAuthor = tvAuthor;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFreeTalkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFreeTalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout parameters here and attaching happens on the next lines only if
    // requested, so attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_free_talk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFreeTalkBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be named in the exception.
    int id;
    // With imgCover and imgFlag present but imgFlagBorder absent, the break leaves id at
    // R.id.imgFlagBorder, and tvAuthor and tvTitle are never looked up.
    missingId: {
      id = R.id.imgCover;
      RoundAngleImageView imgCover = rootView.findViewById(R.id.imgCover);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.imgFlag;
      ImageView imgFlag = rootView.findViewById(R.id.imgFlag);
      if (imgFlag == null) {
        break missingId;
      }

      id = R.id.imgFlagBorder;
      View imgFlagBorder = rootView.findViewById(R.id.imgFlagBorder);
      if (imgFlagBorder == null) {
        break missingId;
      }

      id = R.id.tvAuthor;
      TextView tvAuthor = rootView.findViewById(R.id.tvAuthor);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only once all five lookups succeed; the root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new ItemFreeTalkBinding((ConstraintLayout) rootView, imgCover, imgFlag, imgFlagBorder,
          tvAuthor, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
