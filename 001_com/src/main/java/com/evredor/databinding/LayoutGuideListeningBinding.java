/*
 * Gives typed access to the listening guide layout: a root LinearLayout with one required
 * ImageView. Inflation always ends in bind, which throws if the image id is missing.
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

public final class LayoutGuideListeningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgPicGuide;

  private LayoutGuideListeningBinding(@NonNull LinearLayout rootView,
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
  public static LayoutGuideListeningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideListeningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done below, when requested, and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_guide_listening, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideListeningBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.img_pic_guide;
      ImageView imgPicGuide = rootView.findViewById(id);
      if (imgPicGuide == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new LayoutGuideListeningBinding((LinearLayout) rootView, imgPicGuide);
    }
    // Only img_pic_guide can fail here, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
