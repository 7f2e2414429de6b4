/*
 * Wraps a layout rooted at a FrameLayout that holds a required Banner view. Both inflate overloads
 * feed bind, which finds the banner by ID and either returns the wrapper or throws a
 * NullPointerException naming the missing ID.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.youth.banner.Banner;

public final class ItemNonmemberBannerProviderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Banner banner;

  private ItemNonmemberBannerProviderBinding(@NonNull FrameLayout rootView,
      @NonNull Banner banner) {
    this.rootView = rootView;
    this.banner = banner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNonmemberBannerProviderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNonmemberBannerProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done afterwards by hand and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_nonmember_banner_provider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNonmemberBannerProviderBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      // The root is cast only once the banner has been found; a root that is not a FrameLayout
      // throws ClassCastException here.
      return new ItemNonmemberBannerProviderBinding((FrameLayout) rootView, banner);
    }
    // Reached only when the banner lookup returned null, so id still holds R.id.banner and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
