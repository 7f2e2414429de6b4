/*
 * Binds the item_review_chapter layout, which is a LinearLayout root with a RoundAngleImageView
 * and two TextViews found by id. Either inflate overload inflates without attaching, optionally
 * adds the root to the parent, then passes it to bind. bind returns a filled binding or throws for
 * the first child it cannot find.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.RoundAngleImageView;

public final class ItemReviewChapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundAngleImageView imgChapter;

  @NonNull
  public final TextView tvChapter;

  @NonNull
  public final TextView tvDesc;

  private ItemReviewChapterBinding(@NonNull LinearLayout rootView,
      @NonNull RoundAngleImageView imgChapter, @NonNull TextView tvChapter,
      @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.imgChapter = imgChapter;
    this.tvChapter = tvChapter;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewChapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root's layout params are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_review_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewChapterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // Lookups run in field order. If both img_chapter and tv_desc were missing, the error would
      // name only img_chapter, because the first break ends the block.
      id = R.id.img_chapter;
      RoundAngleImageView imgChapter = (RoundAngleImageView) rootView.findViewById(id);
      if (imgChapter == null) {
        break missingId;
      }

      id = R.id.tv_chapter;
      TextView tvChapter = (TextView) rootView.findViewById(id);
      if (tvChapter == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      // The root is cast only here, after all three lookups succeed, so a non-LinearLayout root
      // shows up as ClassCastException rather than as the missing-view error.
      return new ItemReviewChapterBinding((LinearLayout) rootView, imgChapter, tvChapter, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
