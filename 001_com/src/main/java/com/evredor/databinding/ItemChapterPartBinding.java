/*
 * Binds the item_chapter_part layout into a holder with a SquareRelativeLayout frame, a part icon,
 * a BaseRatingBar, a part name text and the root RelativeLayout. inflate produces the tree and
 * hands its root to bind. bind resolves four children by id in field order and takes the root
 * field directly from its argument, so root and getRoot() return the same view. The first child
 * that findViewById cannot find ends the search, and the method throws with that child's resource
 * name.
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
import com.evredor.component.view.SquareRelativeLayout;
import com.evredor.view.ratingBar.BaseRatingBar;

public final class ItemChapterPartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SquareRelativeLayout frameImage;

  @NonNull
  public final ImageView imgPartIcon;

  @NonNull
  public final BaseRatingBar rbRightRate;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvPartName;

  private ItemChapterPartBinding(@NonNull RelativeLayout rootView,
      @NonNull SquareRelativeLayout frameImage, @NonNull ImageView imgPartIcon,
      @NonNull BaseRatingBar rbRightRate, @NonNull RelativeLayout root,
      @NonNull TextView tvPartName) {
    this.rootView = rootView;
    this.frameImage = frameImage;
    this.imgPartIcon = imgPartIcon;
    this.rbRightRate = rbRightRate;
    this.root = root;
    this.tvPartName = tvPartName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChapterPartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChapterPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's own root rather than parent,
    // which is what bind expects to receive.
    View root = inflater.inflate(R.layout.item_chapter_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChapterPartBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the field order; the first null jumps past the return to the exception code
    // with id still set to that view.
    missingId: {
      id = R.id.frameImage;
      SquareRelativeLayout frameImage = rootView.findViewById(id);
      if (frameImage == null) {
        break missingId;
      }

      id = R.id.img_part_icon;
      ImageView imgPartIcon = rootView.findViewById(id);
      if (imgPartIcon == null) {
        break missingId;
      }

      id = R.id.rb_right_rate;
      BaseRatingBar rbRightRate = rootView.findViewById(id);
      if (rbRightRate == null) {
        break missingId;
      }

      // This is a cast of the argument rather than a lookup, so it fails with ClassCastException,
      // not with the missing-view exception below.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tv_part_name;
      TextView tvPartName = rootView.findViewById(id);
      if (tvPartName == null) {
        break missingId;
      }

      return new ItemChapterPartBinding((RelativeLayout) rootView, frameImage, imgPartIcon,
          rbRightRate, root, tvPartName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
