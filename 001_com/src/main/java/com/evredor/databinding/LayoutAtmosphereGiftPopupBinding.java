/*
 * Wraps the gift popup layout, whose root is a FrameLayout, and exposes its single RecyclerView
 * found by id. Both inflate methods end in bind, which throws with the resource name if the list
 * is absent.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class LayoutAtmosphereGiftPopupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvType;

  private LayoutAtmosphereGiftPopupBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvType) {
    this.rootView = rootView;
    this.rvType = rvType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAtmosphereGiftPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAtmosphereGiftPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the popup root, not parent; the optional attach
    // happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_atmosphere_gift_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAtmosphereGiftPopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvType;
      RecyclerView rvType = rootView.findViewById(id);
      if (rvType == null) {
        break missingId;
      }

      return new LayoutAtmosphereGiftPopupBinding((FrameLayout) rootView, rvType);
    }
    // id still holds R.id.rvType here, the only lookup that can fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
