/*
 * Holds typed references into the item_micro_seat layout, whose root is a ConstraintLayout. Its
 * ten child views are a nested ConstraintLayout, two frames, five image views (one a
 * RippleImageView) and two labels. inflate builds the tree and passes it to bind, which looks up
 * each child by ID in a fixed order. The binding is built only after all ten are found; the first
 * missing child stops the lookups and is reported by resource name.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.RippleImageView;

public final class ItemMicroSeatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout avatarLayout;

  @NonNull
  public final FrameLayout flProp;

  @NonNull
  public final RippleImageView imgAvatar;

  @NonNull
  public final ImageView imgMuted;

  @NonNull
  public final ImageView imgOffline;

  @NonNull
  public final ImageView imgProp;

  @NonNull
  public final ImageView imgSetting;

  @NonNull
  public final FrameLayout mutedLayout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPosition;

  private ItemMicroSeatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout avatarLayout, @NonNull FrameLayout flProp,
      @NonNull RippleImageView imgAvatar, @NonNull ImageView imgMuted, @NonNull ImageView imgOffline,
      @NonNull ImageView imgProp, @NonNull ImageView imgSetting,
      @NonNull FrameLayout mutedLayout, @NonNull TextView tvName, @NonNull TextView tvPosition) {
    this.rootView = rootView;
    this.avatarLayout = avatarLayout;
    this.flProp = flProp;
    this.imgAvatar = imgAvatar;
    this.imgMuted = imgMuted;
    this.imgOffline = imgOffline;
    this.imgProp = imgProp;
    this.imgSetting = imgSetting;
    this.mutedLayout = mutedLayout;
    this.tvName = tvName;
    this.tvPosition = tvPosition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMicroSeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMicroSeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for layout params. A true attachToParent adds the view
    // afterwards and would throw on a null parent.
    View root = inflater.inflate(R.layout.item_micro_seat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMicroSeatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the same order as the constructor's parameters. Each one that returns null
    // breaks here with id set to that view's ID, so views later in the order are never searched.
    missingId: {
      id = R.id.avatarLayout;
      ConstraintLayout avatarLayout = rootView.findViewById(id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.fl_prop;
      FrameLayout flProp = rootView.findViewById(id);
      if (flProp == null) {
        break missingId;
      }

      id = R.id.imgAvatar;
      // findViewById's generic result is cast to the variable's type. A view of another class
      // under this ID therefore fails with ClassCastException rather than as a missing-ID error.
      RippleImageView imgAvatar = rootView.findViewById(id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.imgMuted;
      ImageView imgMuted = rootView.findViewById(id);
      if (imgMuted == null) {
        break missingId;
      }

      id = R.id.imgOffline;
      ImageView imgOffline = rootView.findViewById(id);
      if (imgOffline == null) {
        break missingId;
      }

      id = R.id.img_prop;
      ImageView imgProp = rootView.findViewById(id);
      if (imgProp == null) {
        break missingId;
      }

      id = R.id.imgSetting;
      ImageView imgSetting = rootView.findViewById(id);
      if (imgSetting == null) {
        break missingId;
      }

      id = R.id.mutedLayout;
      FrameLayout mutedLayout = rootView.findViewById(id);
      if (mutedLayout == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPosition;
      TextView tvPosition = rootView.findViewById(id);
      if (tvPosition == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all ten lookups succeed. A root of another
      // type surfaces here as ClassCastException.
      return new ItemMicroSeatBinding((ConstraintLayout) rootView, avatarLayout, flProp, imgAvatar,
          imgMuted, imgOffline, imgProp, imgSetting, mutedLayout, tvName, tvPosition);
    }
    // Example: with every view present except mutedLayout, the seven earlier lookups succeed and
    // id is R.id.mutedLayout. tvName and tvPosition are never searched, and the message names
    // mutedLayout's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
