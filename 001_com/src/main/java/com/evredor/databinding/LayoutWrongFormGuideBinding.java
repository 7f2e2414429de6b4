/*
 * Binds a guide layout that holds a single image view inside a LinearLayout root. bind resolves
 * that one child by id and throws a NullPointerException naming it if it is absent.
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

public final class LayoutWrongFormGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child view; the image it shows is not set here and is left to the layout or the
   * caller.
   */
  @NonNull
  public final ImageView imgPicGuide;

  private LayoutWrongFormGuideBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgPicGuide) {
    this.rootView = rootView;
    this.imgPicGuide = imgPicGuide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWrongFormGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWrongFormGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned root is the LinearLayout itself. A true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_wrong_form_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWrongFormGuideBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The only lookup, so any NullPointerException from this bind names img_pic_guide.
      id = R.id.img_pic_guide;
      ImageView imgPicGuide = (ImageView) rootView.findViewById(id);
      if (imgPicGuide == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, after the child has
      // already been found.
      return new LayoutWrongFormGuideBinding((LinearLayout) rootView, imgPicGuide);
    }
    // Resolves the resource name only on failure, so a successful bind never touches resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
