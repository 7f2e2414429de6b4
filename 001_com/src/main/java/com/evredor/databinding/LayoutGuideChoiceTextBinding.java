/*
 * Binds layout_guide_choice_text, a LinearLayout root whose one required child is the ImageView
 * img_pic_guide. Both inflate overloads feed the new root into bind, which finds that child by ID
 * and builds the instance, or throws a NullPointerException with the ID's resource name.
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

public final class LayoutGuideChoiceTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgPicGuide;

  private LayoutGuideChoiceTextBinding(@NonNull LinearLayout rootView,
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
  public static LayoutGuideChoiceTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideChoiceTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params while attachment is left to addView, which runs only for
    // attachToParent true and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_guide_choice_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideChoiceTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_pic_guide;
      // The search covers the root and all of its descendants, and the first view carrying
      // img_pic_guide is taken.
      ImageView imgPicGuide = rootView.findViewById(id);
      if (imgPicGuide == null) {
        break missingId;
      }

      // The LinearLayout cast fails with ClassCastException when the supplied root is of another
      // type, even if the ImageView was found.
      return new LayoutGuideChoiceTextBinding((LinearLayout) rootView, imgPicGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
