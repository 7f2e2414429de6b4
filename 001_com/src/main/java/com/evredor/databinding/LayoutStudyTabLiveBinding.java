/*
 * Inflates a layout directly into a required parent and binds against that parent, exposing a
 * LinearLayout and a RecyclerView found beneath it. Because the parent becomes the root, getRoot
 * returns the caller's own ViewGroup and no cast is done on it.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class LayoutStudyTabLiveBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout llBannerDots;

  @NonNull
  public final RecyclerView rvBanner;

  private LayoutStudyTabLiveBinding(@NonNull View rootView,
      @NonNull LinearLayout llBannerDots, @NonNull RecyclerView rvBanner) {
    this.rootView = rootView;
    this.llBannerDots = llBannerDots;
    this.rvBanner = rvBanner;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStudyTabLiveBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are added to parent during inflation, so the returned view is ignored and the
    // lookup runs from parent instead.
    inflater.inflate(R.layout.layout_study_tab_live, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutStudyTabLiveBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // If parent already contained views with these ids, findViewById may return one of those
      // rather than the newly inflated child.
      id = R.id.ll_banner_dots;
      LinearLayout llBannerDots = rootView.findViewById(id);
      if (llBannerDots == null) {
        break missingId;
      }

      id = R.id.rv_banner;
      RecyclerView rvBanner = rootView.findViewById(id);
      if (rvBanner == null) {
        break missingId;
      }

      return new LayoutStudyTabLiveBinding(rootView, llBannerDots, rvBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
