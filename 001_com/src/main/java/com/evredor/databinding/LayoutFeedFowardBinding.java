/*
 * Binds layout_feed_foward to typed fields, one of which is itself a binding: the view with id
 * layout_comment is wrapped by LayoutFeedCommentIncludeBinding. inflate creates the view tree and
 * always ends in bind. bind looks up each required child by id under the RelativeLayout root and
 * returns an instance only if all eleven are present. The first absent view stops the lookups and
 * leads to a NullPointerException naming its id. The final fields are fixed in the private
 * constructor.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.feed.FeedFollowView;
import com.evredor.view.mentionviews.RichTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutFeedFowardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FeedFollowView follow;

  @NonNull
  public final CircleImageView imgAvatar;

  @NonNull
  public final ImageView imgTopFlag;

  /**
   * Holds the binding object built from the view with id layout_comment, not that view itself.
   */
  @NonNull
  public final LayoutFeedCommentIncludeBinding layoutComment;

  @NonNull
  public final LinearLayout llForwardContainer;

  @NonNull
  public final LinearLayout llPeopleInfo;

  @NonNull
  public final LinearLayout rlInfo;

  @NonNull
  public final RichTextView tvForwardContent;

  @NonNull
  public final TextView tvJob;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPostTime;

  /**
   * Private, so every instance comes from bind with all eleven lookups already checked for null.
   */
  private LayoutFeedFowardBinding(@NonNull RelativeLayout rootView, @NonNull FeedFollowView follow,
      @NonNull CircleImageView imgAvatar, @NonNull ImageView imgTopFlag,
      @NonNull LayoutFeedCommentIncludeBinding layoutComment,
      @NonNull LinearLayout llForwardContainer, @NonNull LinearLayout llPeopleInfo,
      @NonNull LinearLayout rlInfo, @NonNull RichTextView tvForwardContent,
      @NonNull TextView tvJob, @NonNull TextView tvName, @NonNull TextView tvPostTime) {
    this.rootView = rootView;
    this.follow = follow;
    this.imgAvatar = imgAvatar;
    this.imgTopFlag = imgTopFlag;
    this.layoutComment = layoutComment;
    this.llForwardContainer = llForwardContainer;
    this.llPeopleInfo = llPeopleInfo;
    this.rlInfo = rlInfo;
    this.tvForwardContent = tvForwardContent;
    this.tvJob = tvJob;
    this.tvName = tvName;
    this.tvPostTime = tvPostTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeedFowardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeedFowardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept off so that inflate returns the layout root rather than the parent. A
    // given parent still provides the root's layout parameters.
    View root = inflater.inflate(R.layout.layout_feed_foward, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, because it is cast when the instance is built.
   */
  @NonNull
  public static LayoutFeedFowardBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // The fixed order decides the reported id. For example, with img_top_flag and tv_job both
      // missing, the message names img_top_flag.
      id = R.id.follow;
      FeedFollowView follow = rootView.findViewById(id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      CircleImageView imgAvatar = rootView.findViewById(id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_top_flag;
      ImageView imgTopFlag = rootView.findViewById(id);
      if (imgTopFlag == null) {
        break missingId;
      }

      id = R.id.layout_comment;
      // Looked up as a plain View; its typed fields come from the nested binding below.
      View layoutComment = rootView.findViewById(id);
      if (layoutComment == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so it is called even when a later view such as tv_name
      // turns out to be missing and this instance is never built.
      LayoutFeedCommentIncludeBinding binding_layoutComment = LayoutFeedCommentIncludeBinding.bind(layoutComment);

      id = R.id.ll_forward_container;
      LinearLayout llForwardContainer = rootView.findViewById(id);
      if (llForwardContainer == null) {
        break missingId;
      }

      id = R.id.ll_people_info;
      LinearLayout llPeopleInfo = rootView.findViewById(id);
      if (llPeopleInfo == null) {
        break missingId;
      }

      id = R.id.rl_info;
      LinearLayout rlInfo = rootView.findViewById(id);
      if (rlInfo == null) {
        break missingId;
      }

      id = R.id.tv_forward_content;
      RichTextView tvForwardContent = rootView.findViewById(id);
      if (tvForwardContent == null) {
        break missingId;
      }

      id = R.id.tv_job;
      TextView tvJob = rootView.findViewById(id);
      if (tvJob == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_post_time;
      TextView tvPostTime = rootView.findViewById(id);
      if (tvPostTime == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw layout_comment view, in the fifth constructor
      // position.
      return new LayoutFeedFowardBinding((RelativeLayout) rootView, follow, imgAvatar, imgTopFlag,
          binding_layoutComment, llForwardContainer, llPeopleInfo, rlInfo, tvForwardContent, tvJob,
          tvName, tvPostTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
