/*
 * Holds a typed reference to the cover image of the item_talk_home_advance_notice_banner_layout
 * layout, whose root is a CardView. Both inflate overloads inflate the layout and pass the root to
 * bind, which throws NullPointerException if the image is absent.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class ItemTalkHomeAdvanceNoticeBannerLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgCover;

  private ItemTalkHomeAdvanceNoticeBannerLayoutBinding(@NonNull CardView rootView,
      @NonNull ImageView imgCover) {
    this.rootView = rootView;
    this.imgCover = imgCover;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTalkHomeAdvanceNoticeBannerLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTalkHomeAdvanceNoticeBannerLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView is called on it below.
    View root = inflater.inflate(R.layout.item_talk_home_advance_notice_banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTalkHomeAdvanceNoticeBannerLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // This lookup uses the snake-case id R.id.img_cover while the field is named imgCover, so
      // renaming the id in the layout makes this lookup fail.
      id = R.id.img_cover;
      ImageView imgCover = rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      // Only one child is required, so the block either returns here or falls through with id set
      // to R.id.img_cover.
      return new ItemTalkHomeAdvanceNoticeBannerLayoutBinding((CardView) rootView, imgCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
