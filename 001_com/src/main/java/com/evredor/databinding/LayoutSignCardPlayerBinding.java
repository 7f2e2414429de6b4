/*
 * Binds the sign card player layout, a LinearLayout root holding one ImageView, to typed fields.
 * inflate creates the view tree and passes it to bind, which fetches imgPlay by ID and throws
 * NullPointerException naming that ID if it is missing.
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

public final class LayoutSignCardPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgPlay;

  private LayoutSignCardPlayerBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgPlay) {
    this.rootView = rootView;
    this.imgPlay = imgPlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSignCardPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is returned detached and the root layout parameters from the
    // XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSignCardPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_sign_card_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSignCardPlayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_play;
      ImageView imgPlay = rootView.findViewById(id);
      if (imgPlay == null) {
        break missingId;
      }

      // Only reached when imgPlay was found; the root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new LayoutSignCardPlayerBinding((LinearLayout) rootView, imgPlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
