/*
 * Wraps a guide layout rooted at a LinearLayout and holds its image view and item container. Both
 * inflate overloads end in bind, which checks the two children in order and throws at the first
 * missing one, so a returned binding always has non-null fields.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

@SuppressWarnings("ALL")
public final class LayoutGuideSelectLevelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgPicGuide;

  @NonNull
  public final LinearLayout llItem;

  private LayoutGuideSelectLevelBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgPicGuide, @NonNull LinearLayout llItem) {
    this.rootView = rootView;
    this.imgPicGuide = imgPicGuide;
    this.llItem = llItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuideSelectLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideSelectLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own; addView is called only when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_guide_select_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideSelectLevelBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and reaches the error path. id still holds the
    // id whose lookup returned null.
    missingId: {
      id = R.id.img_pic_guide;
      ImageView imgPicGuide = rootView.findViewById(id);
      if (imgPicGuide == null) {
        break missingId;
      }

      id = R.id.ll_item;
      LinearLayout llItem = rootView.findViewById(id);
      if (llItem == null) {
        break missingId;
      }

      // The root view itself is kept as the binding root and cast to LinearLayout, so a layout
      // with a different root type fails here with ClassCastException.
      return new LayoutGuideSelectLevelBinding((LinearLayout) rootView, imgPicGuide, llItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
