/*
 * Gives typed access to the views of the item_review_form layout. An inflate overload builds the
 * tree, and bind finds the single cover image under a FrameLayout root and keeps both in final
 * fields.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class ItemReviewFormBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgCover;

  private ItemReviewFormBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgCover) {
    this.rootView = rootView;
    this.imgCover = imgCover;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. The view is attached below when attachToParent
    // is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_review_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewFormBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null img_cover breaks out with id still set to that view's id. The FrameLayout cast runs
    // only after the lookup succeeds.
    missingId: {
      id = R.id.img_cover;
      ImageView imgCover = rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      return new ItemReviewFormBinding((FrameLayout) rootView, imgCover);
    }
    // Resolves the missing id to its package:id/entry name, which completes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
