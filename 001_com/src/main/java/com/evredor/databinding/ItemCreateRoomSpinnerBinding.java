/*
 * Binds the item_create_room_spinner layout: a LinearLayout root plus five children found by ID.
 * Both inflate paths end in bind, so a freshly inflated tree and an existing view pass the same
 * checks. bind tries the IDs in a fixed order and fails on the first that is absent, while the
 * private constructor only stores what bind found.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.component.recyclerview.MaxHeightRecyclerView2;
import com.evredor.view.expandablelayout.ExpandableLayout;

/** Generated ViewBinding class for the {@code R.layout.item_create_room_spinner} layout resource. */
public final class ItemCreateRoomSpinnerBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting the view it is given to LinearLayout.
   */
  @NonNull private final LinearLayout rootView;

  @NonNull
  public final ExpandableLayout expandableLayout;

  @NonNull
  public final LinearLayout flTop;

  @NonNull
  public final ImageView imgExpand;

  @NonNull
  public final MaxHeightRecyclerView2 rvRoom;

  @NonNull
  public final TextView tvTitle;

  private ItemCreateRoomSpinnerBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableLayout expandableLayout, @NonNull LinearLayout flTop,
      @NonNull ImageView imgExpand, @NonNull MaxHeightRecyclerView2 rvRoom,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.expandableLayout = expandableLayout;
    this.flTop = flTop;
    this.imgExpand = imgExpand;
    this.rvRoom = rvRoom;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreateRoomSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes have no container to resolve against
    // and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreateRoomSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than parent, which
    // is the view bind needs; parent.addView then attaches it when asked.
    View root = inflater.inflate(R.layout.item_create_room_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreateRoomSpinnerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.expandableLayout;
      ExpandableLayout expandableLayout = rootView.findViewById(R.id.expandableLayout);
      if (expandableLayout == null) {
        break missingId;
      }

      id = R.id.fl_top;
      LinearLayout flTop = rootView.findViewById(R.id.fl_top);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.imgExpand;
      ImageView imgExpand = rootView.findViewById(R.id.imgExpand);
      if (imgExpand == null) {
        break missingId;
      }

      id = R.id.rvRoom;
      // findViewById is generic, so a view with ID rvRoom that is not a MaxHeightRecyclerView2
      // raises ClassCastException here instead of breaking out.
      MaxHeightRecyclerView2 rvRoom = rootView.findViewById(R.id.rvRoom);
      if (rvRoom == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemCreateRoomSpinnerBinding((LinearLayout) rootView, expandableLayout, flTop,
          imgExpand, rvRoom, tvTitle);
    }
    // Only the first missing ID is reported; later lookups never ran, so more than one view may be
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
