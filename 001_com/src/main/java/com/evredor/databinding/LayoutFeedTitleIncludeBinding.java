/*
 * Wraps the layout_feed_title_include layout, a LinearLayout root holding a follow view, a
 * circular avatar, a flag image, a people-info row and name and post-time texts. inflate builds
 * the tree and passes it to bind, which checks each child ID in turn and throws on the first one
 * absent. The rlInfo field is the root itself, so it and getRoot() refer to the same object.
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
import com.evredor.view.feed.FeedFollowView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutFeedTitleIncludeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FeedFollowView follow;

  @NonNull
  public final CircleImageView imgAvatar;

  @NonNull
  public final ImageView imgTopFlag;

  @NonNull
  public final LinearLayout llPeopleInfo;

  /**
   * Same LinearLayout as rootView; bind sets it from the root rather than by an ID lookup.
   */
  @NonNull
  public final LinearLayout rlInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPostTime;

  private LayoutFeedTitleIncludeBinding(@NonNull LinearLayout rootView,
      @NonNull FeedFollowView follow, @NonNull CircleImageView imgAvatar,
      @NonNull ImageView imgTopFlag, @NonNull LinearLayout llPeopleInfo,
      @NonNull LinearLayout rlInfo, @NonNull TextView tvName, @NonNull TextView tvPostTime) {
    this.rootView = rootView;
    this.follow = follow;
    this.imgAvatar = imgAvatar;
    this.imgTopFlag = imgTopFlag;
    this.llPeopleInfo = llPeopleInfo;
    this.rlInfo = rlInfo;
    this.tvName = tvName;
    this.tvPostTime = tvPostTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeedTitleIncludeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeedTitleIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent but attachToRoot false so the root gets the parent's layout params;
    // attachToParent true with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.layout_feed_title_include, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeedTitleIncludeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id holding the first
    // missing view; checks run follow, avatar, flag, people-info, name, post time, and later IDs
    // are not checked once one fails.
    missingId: {
      id = R.id.follow;
      FeedFollowView follow = (FeedFollowView) rootView.findViewById(id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      CircleImageView imgAvatar = (CircleImageView) rootView.findViewById(id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_top_flag;
      ImageView imgTopFlag = (ImageView) rootView.findViewById(id);
      if (imgTopFlag == null) {
        break missingId;
      }

      id = R.id.ll_people_info;
      LinearLayout llPeopleInfo = (LinearLayout) rootView.findViewById(id);
      if (llPeopleInfo == null) {
        break missingId;
      }

      // No lookup here: the root must itself be a LinearLayout, otherwise this cast throws
      // ClassCastException before the name and post-time IDs are checked.
      LinearLayout rlInfo = (LinearLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_post_time;
      TextView tvPostTime = (TextView) rootView.findViewById(id);
      if (tvPostTime == null) {
        break missingId;
      }

      return new LayoutFeedTitleIncludeBinding((LinearLayout) rootView, follow, imgAvatar,
          imgTopFlag, llPeopleInfo, rlInfo, tvName, tvPostTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
