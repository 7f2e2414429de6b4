/*
 * Gives typed access to the activity_advert layout. Its root FrameLayout doubles as flContainer,
 * and bind finds two further children by id: a background image and a skip text view. A missing
 * child throws a NullPointerException naming it.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class ActivityAdvertBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView. bind takes it from the root itself, not by lookup.
   */
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final TextView tvSkip;

  private ActivityAdvertBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContainer,
      @NonNull ImageView imgBg, @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.imgBg = imgBg;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdvertBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false, so the root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_advert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdvertBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a FrameLayout throws
    // ClassCastException even when img_bg and tv_skip exist.
    FrameLayout flContainer = (FrameLayout) rootView;

    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_bg;
      ImageView imgBg = rootView.findViewById(id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = rootView.findViewById(id);
      if (tvSkip == null) {
        break missingId;
      }

      return new ActivityAdvertBinding((FrameLayout) rootView, flContainer, imgBg, tvSkip);
    }
    // Only img_bg or tv_skip can be named here, since flContainer is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
