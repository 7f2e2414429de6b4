/*
 * Wraps the views of the item_chapter_part_with_name layout, which shares its child ids and field
 * types with the two other chapter part holders, in an object of final fields. Callers get
 * instances from inflate, which creates the view tree, or from bind, which accepts an existing
 * tree whose root must be a RelativeLayout. bind resolves frameImage, img_part_icon, rb_right_rate
 * and tv_part_name in that order and throws as soon as one is absent.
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

public final class ItemChapterPartWithNameBinding implements ViewBinding {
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

  private ItemChapterPartWithNameBinding(@NonNull RelativeLayout rootView,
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
  public static ItemChapterPartWithNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is detached and
    // the null parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChapterPartWithNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chapter_part_with_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChapterPartWithNameBinding bind(@NonNull View rootView) {
    // Shared by all lookups in the labeled block; whichever lookup breaks out leaves its own id
    // here for the message.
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

      // Read from the argument, so root always equals getRoot(). It gets no null check because
      // bind's argument is annotated @NonNull.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tv_part_name;
      TextView tvPartName = rootView.findViewById(id);
      if (tvPartName == null) {
        break missingId;
      }

      return new ItemChapterPartWithNameBinding((RelativeLayout) rootView, frameImage, imgPartIcon,
          rbRightRate, root, tvPartName);
    }
    // The missing view is reported as a NullPointerException whose message is the fixed prefix
    // joined to the resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
