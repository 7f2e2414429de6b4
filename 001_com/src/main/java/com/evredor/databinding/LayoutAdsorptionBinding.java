/*
 * Gives typed access to the layout_adsorption layout: a RelativeLayout root holding a Banner from
 * the com.youth.banner library and a LinearLayout under iv_image. inflate creates the tree and
 * delegates to bind. bind resolves banner and then iv_image, and builds the holder only when both
 * are found; otherwise it throws, naming the first missing ID.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.youth.banner.Banner;

public final class LayoutAdsorptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Only located here; this class sets no adapter, data or listener on the banner.
   */
  @NonNull
  public final Banner banner;

  /**
   * Looked up as a LinearLayout, so the view carrying iv_image must be a LinearLayout or a
   * subclass; otherwise the assignment fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout ivImage;

  private LayoutAdsorptionBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
      @NonNull LinearLayout ivImage) {
    this.rootView = rootView;
    this.banner = banner;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdsorptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdsorptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout parameters but without attaching. Attachment follows by
    // hand when attachToParent is true, and then a non-null parent is needed.
    View root = inflater.inflate(R.layout.layout_adsorption, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdsorptionBinding bind(@NonNull View rootView) {
    int id;
    // With banner absent, the block exits before iv_image is checked, so the message names banner
    // even if both views are missing.
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.iv_image;
      LinearLayout ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      return new LayoutAdsorptionBinding((RelativeLayout) rootView, banner, ivImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
