/*
 * Holds typed references to the eleven child views of the item_room layout, plus its
 * ConstraintLayout root, so callers can reach them without doing their own lookups. Both inflate
 * overloads build the view tree from R.layout.item_room and pass it to bind. bind looks up each
 * child by id in a fixed order and stops at the first one it cannot find. A binding therefore
 * exists only once every lookup has succeeded, so each public field is final and non-null; a
 * layout lacking any of these ids makes bind throw rather than return a partial binding.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.RoundAngleImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemRoomBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as ConstraintLayout rather
   * than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView imgAvatar;

  @NonNull
  public final RoundAngleImageView imgCover;

  @NonNull
  public final ImageView imgLiverBg;

  @NonNull
  public final ImageView imgState;

  @NonNull
  public final LinearLayout llState;

  @NonNull
  public final FrameLayout llVideo;

  @NonNull
  public final RecyclerView rvTags;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideoTime;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ItemRoomBinding(@NonNull ConstraintLayout rootView, @NonNull CircleImageView imgAvatar,
      @NonNull RoundAngleImageView imgCover, @NonNull ImageView imgLiverBg,
      @NonNull ImageView imgState, @NonNull LinearLayout llState, @NonNull FrameLayout llVideo,
      @NonNull RecyclerView rvTags, @NonNull TextView tvName, @NonNull TextView tvState,
      @NonNull TextView tvTitle, @NonNull TextView tvVideoTime) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.imgCover = imgCover;
    this.imgLiverBg = imgLiverBg;
    this.imgState = imgState;
    this.llState = llState;
    this.llVideo = llVideo;
    this.rvTags = rvTags;
    this.tvName = tvName;
    this.tvState = tvState;
    this.tvTitle = tvTitle;
    this.tvVideoTime = tvVideoTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout_ attributes on the root of item_room are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below, because inflating with true would return the
    // parent instead of the item root that bind needs. The parent is still used to build the
    // root's layout params. When attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.item_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // id is written before each lookup, so a break leaves it naming the view that failed. For
    // example, if both imgAvatar and tvTitle are absent, only imgAvatar is reported, because the
    // lookups run in this order.
    missingId: {
      id = R.id.imgAvatar;
      CircleImageView imgAvatar = rootView.findViewById(id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.imgCover;
      RoundAngleImageView imgCover = rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.imgLiverBg;
      ImageView imgLiverBg = rootView.findViewById(id);
      if (imgLiverBg == null) {
        break missingId;
      }

      id = R.id.imgState;
      ImageView imgState = rootView.findViewById(id);
      if (imgState == null) {
        break missingId;
      }

      id = R.id.llState;
      LinearLayout llState = rootView.findViewById(id);
      if (llState == null) {
        break missingId;
      }

      id = R.id.llVideo;
      FrameLayout llVideo = rootView.findViewById(id);
      if (llVideo == null) {
        break missingId;
      }

      id = R.id.rvTags;
      RecyclerView rvTags = rootView.findViewById(id);
      if (rvTags == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVideoTime;
      TextView tvVideoTime = rootView.findViewById(id);
      if (tvVideoTime == null) {
        break missingId;
      }

      // The cast assumes the view passed in is itself a ConstraintLayout; any other root type
      // throws ClassCastException even when every child was found.
      return new ItemRoomBinding((ConstraintLayout) rootView, imgAvatar, imgCover, imgLiverBg,
          imgState, llState, llVideo, rvTags, tvName, tvState, tvTitle, tvVideoTime);
    }
    // Reached only through a break; getResourceName turns the int id into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
