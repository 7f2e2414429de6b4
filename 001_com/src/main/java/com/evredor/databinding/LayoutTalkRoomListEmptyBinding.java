/*
 * Binds the talk-room list empty-state layout. inflate builds R.layout.layout_talk_room_list_empty
 * and hands the root to bind, which finds an ImageView and a TextView by id and keeps them with
 * the root ConstraintLayout. An instance exists only when both views were found.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

/** Binding adapter for <code>layout_talk_room_list_empty.xml</code>. */
public final class LayoutTalkRoomListEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgType;

  @NonNull
  public final TextView tvType;

  /**
   * Reached only from bind, so imgType and tvType are never null for the life of the instance.
   */
  private LayoutTalkRoomListEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgType, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.imgType = imgType;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTalkRoomListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTalkRoomListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. With attachToParent true it must be
    // non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.layout_talk_room_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTalkRoomListEmptyBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so on break it names the view that was not found.
    // tvType is searched only after imgType succeeds.
    missingId: {
      id = R.id.imgType;
      ImageView imgType = rootView.findViewById(id);
      if (imgType == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      return new LayoutTalkRoomListEmptyBinding((ConstraintLayout) rootView, imgType, tvType);
    }
    // The thrown NullPointerException carries the readable resource name instead of the raw
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
