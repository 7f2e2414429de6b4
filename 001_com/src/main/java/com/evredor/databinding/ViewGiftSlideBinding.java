/*
 * Binds the view_gift_slide layout, a ConstraintLayout root with eight required children: avatar,
 * background and gift images, two GradientTextViews and three plain TextViews. inflate loads the
 * layout and passes the root to bind, and bind can also be called alone on an existing tree. Each
 * lookup must succeed before the next runs, and the private constructor is reached only after all
 * eight have, so every public field is non-null.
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
import com.evredor.talklive.weight.GradientTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ViewGiftSlideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView imgAvatar;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgGift;

  /**
   * tvCombo and tvMultiply are declared as GradientTextView, so the matching views in the layout
   * must be of that class for the assignments in bind to succeed.
   */
  @NonNull
  public final GradientTextView tvCombo;

  @NonNull
  public final TextView tvGift;

  @NonNull
  public final GradientTextView tvMultiply;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSent;

  private ViewGiftSlideBinding(@NonNull ConstraintLayout rootView, @NonNull CircleImageView imgAvatar,
      @NonNull ImageView imgBg, @NonNull ImageView imgGift, @NonNull GradientTextView tvCombo,
      @NonNull TextView tvGift, @NonNull GradientTextView tvMultiply, @NonNull TextView tvName,
      @NonNull TextView tvSent) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.imgBg = imgBg;
    this.imgGift = imgGift;
    this.tvCombo = tvCombo;
    this.tvGift = tvGift;
    this.tvMultiply = tvMultiply;
    this.tvName = tvName;
    this.tvSent = tvSent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGiftSlideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGiftSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only reads the parent's layout params; addView attaches when asked, and then a
    // null parent throws.
    View root = inflater.inflate(R.layout.view_gift_slide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGiftSlideBinding bind(@NonNull View rootView) {
    // id always holds the ID being looked up. For example, if tvGift is absent, the lookups stop
    // after tvCombo's has succeeded and the exception names tvGift.
    int id;
    missingId: {
      id = R.id.imgAvatar;
      CircleImageView imgAvatar = rootView.findViewById(id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.imgBg;
      ImageView imgBg = rootView.findViewById(id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.imgGift;
      ImageView imgGift = rootView.findViewById(id);
      if (imgGift == null) {
        break missingId;
      }

      id = R.id.tvCombo;
      GradientTextView tvCombo = rootView.findViewById(id);
      if (tvCombo == null) {
        break missingId;
      }

      id = R.id.tvGift;
      TextView tvGift = rootView.findViewById(id);
      if (tvGift == null) {
        break missingId;
      }

      id = R.id.tvMultiply;
      GradientTextView tvMultiply = rootView.findViewById(id);
      if (tvMultiply == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSent;
      TextView tvSent = rootView.findViewById(id);
      if (tvSent == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout, or a
      // ClassCastException escapes here.
      return new ViewGiftSlideBinding((ConstraintLayout) rootView, imgAvatar, imgBg, imgGift,
          tvCombo, tvGift, tvMultiply, tvName, tvSent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
