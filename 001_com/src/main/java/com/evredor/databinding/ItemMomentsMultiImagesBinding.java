/*
 * Binds the item_moments_multi_images layout, whose root is a FeedImageContainer, to typed fields
 * for a rounded image view and the tvIsGif text view. inflate builds the tree, then bind looks up
 * both children by id. bind returns the binding, or throws naming the first id it could not find.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.RoundAngleImageView;
import com.evredor.view.feed.FeedImageContainer;

public final class ItemMomentsMultiImagesBinding implements ViewBinding {
  @NonNull
  private final FeedImageContainer rootView;

  @NonNull
  public final RoundAngleImageView imageView;

  @NonNull
  public final TextView tvIsGif;

  private ItemMomentsMultiImagesBinding(@NonNull FeedImageContainer rootView,
      @NonNull RoundAngleImageView imageView, @NonNull TextView tvIsGif) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.tvIsGif = tvIsGif;
  }

  @Override
  @NonNull
  public FeedImageContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMomentsMultiImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with the parent but with attachToRoot false lets the root take the parent's layout
   * params. The addView below does the attaching and needs a non-null parent.
   */
  @NonNull
  public static ItemMomentsMultiImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_moments_multi_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMomentsMultiImagesBinding bind(@NonNull View rootView) {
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

      // The cast assumes the layout root is a FeedImageContainer. Any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new ItemMomentsMultiImagesBinding((FeedImageContainer) rootView, imageView, tvIsGif);
    }
    // If image_view is missing, id still equals R.id.image_view and tv_isGif is never looked up,
    // so only the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
