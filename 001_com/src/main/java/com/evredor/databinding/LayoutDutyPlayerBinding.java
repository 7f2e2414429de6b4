/*
 * Binds the duty-player layout, whose RelativeLayout root contains a SuperPlayerView from the
 * Tencent player library. Inflation hands the root to bind, which fetches the player by id. A
 * failed lookup becomes an exception carrying the resource name, so the public field is set only
 * when the view exists.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.tencent.liteav.demo.play.SuperPlayerView;

public final class LayoutDutyPlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SuperPlayerView superVodPlayerView;

  private LayoutDutyPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull SuperPlayerView superVodPlayerView) {
    this.rootView = rootView;
    this.superVodPlayerView = superVodPlayerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDutyPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDutyPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_duty_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDutyPlayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.superVodPlayerView;
      SuperPlayerView superVodPlayerView = rootView.findViewById(id);
      if (superVodPlayerView == null) {
        break missingId;
      }

      return new LayoutDutyPlayerBinding((RelativeLayout) rootView, superVodPlayerView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
