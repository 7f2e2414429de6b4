/*
 * Gives typed access to the rounded image view and the tvIsGif text view of the
 * item_moments_sigle_image layout, whose root is a RelativeLayout. The one-argument inflate passes
 * a null parent and does not attach. The three-argument inflate builds the tree, optionally adds
 * the root to the parent, then delegates to bind. bind can also be used on a tree that is already
 * inflated.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.RoundAngleImageView;

public final class ItemMomentsSigleImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundAngleImageView imageView;

  @NonNull
  public final TextView tvIsGif;

  private ItemMomentsSigleImageBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundAngleImageView imageView, @NonNull TextView tvIsGif) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.tvIsGif = tvIsGif;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMomentsSigleImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout attributes on the root get no params generated from a
    // container. The container that later adds this view supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMomentsSigleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, so the inflater never attaches. Attaching happens only through
    // the explicit addView below.
    View root = inflater.inflate(R.layout.item_moments_sigle_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMomentsSigleImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.image_view;
      RoundAngleImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tv_isGif;
      TextView tvIsGif = rootView.findViewById(id);
      if (tvIsGif == null) {
        break missingId;
      }

      // Both children were found at this point. The cast requires the layout's root to be a
      // RelativeLayout.
      return new ItemMomentsSigleImageBinding((RelativeLayout) rootView, imageView, tvIsGif);
    }
    // getResourceName turns the saved int id, such as the one for tv_isGif, into its resource
    // name, so the message names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
