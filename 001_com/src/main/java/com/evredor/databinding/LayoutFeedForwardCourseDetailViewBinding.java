/*
 * Binds the layout_feed_forward_course_detail_view layout to typed references: a RelativeLayout
 * root plus ten child views held in final public fields. Both inflate overloads inflate that
 * layout and hand its root to bind. bind looks up every child by ID and only then calls the
 * private constructor, so bind is the only way to get an instance. Because bind throws as soon as
 * one child is absent, every field of a returned binding is non-null and stays fixed to the views
 * found at bind time.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class LayoutFeedForwardCourseDetailViewBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to RelativeLayout, so the layout's outermost
   * element must be of that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FeedFollowView follow;

  @NonNull
  public final CircleImageView imgAvatar;

  @NonNull
  public final LinearLayout llForwardContainer;

  @NonNull
  public final LinearLayout llPeopleInfo;

  @NonNull
  public final LinearLayout rlInfo;

  @NonNull
  public final RichTextView tvContent;

  @NonNull
  public final RichTextView tvForwardContent;

  @NonNull
  public final TextView tvJob;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPostTime;

  private LayoutFeedForwardCourseDetailViewBinding(@NonNull RelativeLayout rootView,
      @NonNull FeedFollowView follow, @NonNull CircleImageView imgAvatar,
      @NonNull LinearLayout llForwardContainer, @NonNull LinearLayout llPeopleInfo,
      @NonNull LinearLayout rlInfo, @NonNull RichTextView tvContent,
      @NonNull RichTextView tvForwardContent, @NonNull TextView tvJob, @NonNull TextView tvName,
      @NonNull TextView tvPostTime) {
    this.rootView = rootView;
    this.follow = follow;
    this.imgAvatar = imgAvatar;
    this.llForwardContainer = llForwardContainer;
    this.llPeopleInfo = llPeopleInfo;
    this.rlInfo = rlInfo;
    this.tvContent = tvContent;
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
  public static LayoutFeedForwardCourseDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeedForwardCourseDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so it returns the layout root rather than the parent. parent
    // is still passed so the root's LayoutParams are built for it.
    View root = inflater.inflate(R.layout.layout_feed_forward_course_detail_view, parent, false);
    // When this is true, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeedForwardCourseDetailViewBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the ID of the first view that was not
    // found.
    int id;
    // Lookups run in field order, and the first null breaks out of this block past the return. For
    // example, if img_avatar is absent, follow is found, id becomes R.id.img_avatar, and no later
    // ID is checked.
    missingId: {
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

      id = R.id.tv_content;
      RichTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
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

      // Reached only when all ten views were found. The cast throws ClassCastException if rootView
      // is not a RelativeLayout.
      return new LayoutFeedForwardCourseDetailViewBinding((RelativeLayout) rootView, follow,
          imgAvatar, llForwardContainer, llPeopleInfo, rlInfo, tvContent, tvForwardContent, tvJob,
          tvName, tvPostTime);
    }
    // Turns the numeric ID into its package:type/entry name, such as one ending in id/img_avatar,
    // so the exception names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
