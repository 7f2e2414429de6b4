/*
 * Binds layout_feed_forward_dialect_course_detail_view to a RelativeLayout root and ten child
 * views whose IDs and types match those of the course detail binding. The inflate overloads
 * inflate this layout and pass its root to bind. bind looks up each child by ID and builds the
 * instance through the private constructor only when all are found. Any absent child makes bind
 * throw a NullPointerException, so the public fields of a binding are never null.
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

public final class LayoutFeedForwardDialectCourseDetailViewBinding implements ViewBinding {
  /**
   * getRoot returns this; bind supplies it by casting the root view to RelativeLayout.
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

  private LayoutFeedForwardDialectCourseDetailViewBinding(@NonNull RelativeLayout rootView,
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
  public static LayoutFeedForwardDialectCourseDetailViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent LayoutParams; adding it to a container is the
    // caller's job.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeedForwardDialectCourseDetailViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the result is the layout root. parent, when given, still
    // shapes its LayoutParams, and the add is done explicitly below.
    View root = inflater.inflate(R.layout.layout_feed_forward_dialect_course_detail_view, parent, false);
    // parent may be null only when this is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeedForwardDialectCourseDetailViewBinding bind(@NonNull View rootView) {
    // Assigned before every lookup so the failure path knows which ID was last tried.
    int id;
    // Lookups go in field order and stop at the first null. For example, if tv_forward_content is
    // absent, the first six views are found, id becomes R.id.tv_forward_content, and tv_job,
    // tv_name and tv_post_time are never checked.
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

      // Runs only after all ten lookups succeed. The cast throws ClassCastException for a root
      // that is not a RelativeLayout.
      return new LayoutFeedForwardDialectCourseDetailViewBinding((RelativeLayout) rootView, follow, imgAvatar,
          llForwardContainer, llPeopleInfo, rlInfo, tvContent, tvForwardContent, tvJob, tvName,
          tvPostTime);
    }
    // Maps the int ID back to its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
