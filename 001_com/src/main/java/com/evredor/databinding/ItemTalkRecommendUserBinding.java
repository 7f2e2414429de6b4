/*
 * Holds typed references to the views of the item_talk_recommend_user layout, an avatar and a
 * state image, both circular, inside a FrameLayout root. Both inflate overloads inflate the layout
 * and pass the root to bind, which throws NullPointerException naming the first child it cannot
 * find.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemTalkRecommendUserBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView imgAvatar;

  /**
   * This is also a CircleImageView, so bind casts the R.id.imgState view to that type and the
   * layout must declare it as one.
   */
  @NonNull
  public final CircleImageView imgState;

  private ItemTalkRecommendUserBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView imgAvatar, @NonNull CircleImageView imgState) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.imgState = imgState;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTalkRecommendUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTalkRecommendUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_talk_recommend_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTalkRecommendUserBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // imgAvatar is checked before imgState, so a layout missing both reports imgAvatar, and id
    // keeps the failing id for the message below.
    missingId: {
      id = R.id.imgAvatar;
      CircleImageView imgAvatar = rootView.findViewById(id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.imgState;
      CircleImageView imgState = rootView.findViewById(id);
      if (imgState == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ItemTalkRecommendUserBinding((FrameLayout) rootView, imgAvatar, imgState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
