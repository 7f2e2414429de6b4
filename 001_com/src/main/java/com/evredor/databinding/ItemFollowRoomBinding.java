/*
 * Binds the item_follow_room layout, a LinearLayout root with six children: an ExpandableLayout,
 * an ImageView, a SlidingItemMenuRecyclerView and three TextViews. Both inflate overloads funnel
 * into bind. bind looks up the children in field order and either builds the instance through the
 * private constructor or throws, naming the first absent ID.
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
import com.evredor.talklive.weight.slidingitemmenurecyclerview.SlidingItemMenuRecyclerView;
import com.evredor.view.expandablelayout.ExpandableLayout;

/** Generated ViewBinding class for the {@code R.layout.item_follow_room} layout resource. */
public final class ItemFollowRoomBinding implements ViewBinding {
  /**
   * bind casts the view it receives to LinearLayout to fill this field.
   */
  @NonNull private final LinearLayout rootView;

  @NonNull
  public final ExpandableLayout expandableLayout;

  @NonNull
  public final ImageView imgExpand;

  @NonNull
  public final SlidingItemMenuRecyclerView rvRoom;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores references only; bind has already rejected nulls, so every public field is non-null for
   * the life of the instance.
   */
  private ItemFollowRoomBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableLayout expandableLayout, @NonNull ImageView imgExpand,
      @NonNull SlidingItemMenuRecyclerView rvRoom, @NonNull TextView tvEmpty,
      @NonNull TextView tvExpand, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.expandableLayout = expandableLayout;
    this.imgExpand = imgExpand;
    this.rvRoom = rvRoom;
    this.tvEmpty = tvEmpty;
    this.tvExpand = tvExpand;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFollowRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFollowRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return this layout's root instead of parent, which is
    // what bind needs. Attachment follows only when attachToParent is true and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_follow_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFollowRoomBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be named in the exception.
    int id;
    // Lookup order is expandableLayout, imgExpand, rvRoom, tv_empty, tvExpand, tvTitle; when
    // several are absent, only the earliest is reported.
    missingId: {
      id = R.id.expandableLayout;
      ExpandableLayout expandableLayout = rootView.findViewById(R.id.expandableLayout);
      if (expandableLayout == null) {
        break missingId;
      }

      id = R.id.imgExpand;
      ImageView imgExpand = rootView.findViewById(R.id.imgExpand);
      if (imgExpand == null) {
        break missingId;
      }

      id = R.id.rvRoom;
      SlidingItemMenuRecyclerView rvRoom = rootView.findViewById(R.id.rvRoom);
      if (rvRoom == null) {
        break missingId;
      }

      // The ID is tv_empty while the field is tvEmpty; the exception message uses the resource
      // name tv_empty.
      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(R.id.tv_empty);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvExpand;
      TextView tvExpand = rootView.findViewById(R.id.tvExpand);
      if (tvExpand == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemFollowRoomBinding((LinearLayout) rootView, expandableLayout, imgExpand, rvRoom,
          tvEmpty, tvExpand, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
