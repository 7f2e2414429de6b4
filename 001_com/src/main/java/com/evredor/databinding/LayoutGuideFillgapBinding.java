/*
 * Gives typed access to the fill-gap guide layout, made of a root LinearLayout and a single
 * required ImageView. The inflate overloads delegate to bind, which throws if the image is absent.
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

public final class LayoutGuideFillgapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgPicGuide;

  private LayoutGuideFillgapBinding(@NonNull LinearLayout rootView,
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
  public static LayoutGuideFillgapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideFillgapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is attached below, and only when
    // asked, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_guide_fillgap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideFillgapBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.img_pic_guide;
      ImageView imgPicGuide = rootView.findViewById(id);
      if (imgPicGuide == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout, or ClassCastException is thrown.
      return new LayoutGuideFillgapBinding((LinearLayout) rootView, imgPicGuide);
    }
    // Reached only when img_pic_guide is missing, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
