/*
 * Wraps the live-player layout, a RelativeLayout root with a cover image and a SimplePlayerView,
 * and exposes both children as fields. Both inflate overloads inflate the layout and hand the root
 * to bind. bind looks each child up by id and throws if any is absent, so a returned instance
 * never holds a null view.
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
import com.evredor.component.player.SimplePlayerView;

public final class LayoutDutyLivePlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageCover;

  @NonNull
  public final SimplePlayerView simplePlayerView;

  private LayoutDutyLivePlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageCover, @NonNull SimplePlayerView simplePlayerView) {
    this.rootView = rootView;
    this.imageCover = imageCover;
    this.simplePlayerView = simplePlayerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDutyLivePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDutyLivePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching it, so parent only supplies layout params.
    // Attaching happens just below, and that needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_duty_live_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDutyLivePlayerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so on a break id names the first missing child.
    // For example, if imageCover is found but simplePlayerView is not, the message reports
    // simplePlayerView.
    missingId: {
      id = R.id.imageCover;
      ImageView imageCover = rootView.findViewById(id);
      if (imageCover == null) {
        break missingId;
      }

      id = R.id.simplePlayerView;
      SimplePlayerView simplePlayerView = rootView.findViewById(id);
      if (simplePlayerView == null) {
        break missingId;
      }

      return new LayoutDutyLivePlayerBinding((RelativeLayout) rootView, imageCover, simplePlayerView
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
