/*
 * Holds the views of the item_chapter_part_improvement layout (a SquareRelativeLayout frame, a
 * part icon, a BaseRatingBar, a name text and the RelativeLayout root), each in a final field. It
 * uses the same ids as the item_chapter_part holder, so only the layout passed to the inflater
 * differs. inflate builds the tree, and bind checks the four children in order. bind either
 * returns the holder or throws for the first missing id.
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

public final class ItemChapterPartImprovementBinding implements ViewBinding {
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

  private ItemChapterPartImprovementBinding(@NonNull RelativeLayout rootView,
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
  public static ItemChapterPartImprovementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChapterPartImprovementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView gives the same tree as attaching in the
    // inflater, but keeps the returned value as the layout root. attachToParent true with a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.item_chapter_part_improvement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChapterPartImprovementBinding bind(@NonNull View rootView) {
    int id;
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

      // root is the argument itself and is not looked up, so no id is recorded for it before the
      // tv_part_name lookup.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tv_part_name;
      TextView tvPartName = rootView.findViewById(id);
      if (tvPartName == null) {
        break missingId;
      }

      return new ItemChapterPartImprovementBinding((RelativeLayout) rootView, frameImage,
          imgPartIcon, rbRightRate, root, tvPartName);
    }
    // For example, if rb_right_rate is missing, the break leaves id at that view's id and the
    // message ends with its entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
