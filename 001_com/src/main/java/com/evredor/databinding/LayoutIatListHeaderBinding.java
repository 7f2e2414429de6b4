/*
 * Binds a header layout rooted at a RelativeLayout that contains a single image view. Inflation
 * and binding of an existing tree both end in bind, which confirms the image view is present
 * before the binding is returned.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

@SuppressWarnings("ALL")
public final class LayoutIatListHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgSign;

  private LayoutIatListHeaderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgSign) {
    this.rootView = rootView;
    this.imgSign = imgSign;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIatListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIatListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater and calling addView below keeps inflation and attachment
    // separate. The parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.layout_iat_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIatListHeaderBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so a break here always reports img_sign.
    missingId: {
      id = R.id.img_sign;
      ImageView imgSign = rootView.findViewById(id);
      if (imgSign == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type throws ClassCastException at this cast
      // even when img_sign exists.
      return new LayoutIatListHeaderBinding((RelativeLayout) rootView, imgSign);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
