/*
 * Binds the views of layout_feed_forward_lan_course_detail_view to typed fields. inflate turns the
 * layout resource into a view tree, and bind looks up ten child views by id under its
 * RelativeLayout root. Both inflate overloads end in bind. bind returns an instance only when
 * every view is found, and otherwise throws a NullPointerException naming the first absent id. The
 * fields are final and set once in the private constructor, so a binding keeps pointing at the
 * views it was built from.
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

public final class LayoutFeedForwardLanCourseDetailViewBinding implements ViewBinding {
  /**
   * Not public; callers get it through getRoot. It is the same view passed to bind, cast to
   * RelativeLayout.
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

  /**
   * Private, so bind is the only way to build an instance, and it passes in only views it has
   * already checked for null.
   */
  private LayoutFeedForwardLanCourseDetailViewBinding(@NonNull RelativeLayout rootView,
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

  /**
   * Inflates with no parent, so the root is not attached anywhere and gets no layout parameters
   * from a parent.
   */
  @NonNull
  public static LayoutFeedForwardLanCourseDetailViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeedForwardLanCourseDetailViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always off here, because with it on, inflate would return the parent instead of
    // the layout root that bind needs. When a parent is given, it still supplies the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.layout_feed_forward_lan_course_detail_view, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout because of the cast when the instance is built. findViewById
   * searches rootView and all of its descendants.
   */
  @NonNull
  public static LayoutFeedForwardLanCourseDetailViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are absent the error names the
      // earliest one. For example, with both follow and tv_name missing, the message names follow.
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

      // Reached only after all ten lookups returned non-null views.
      return new LayoutFeedForwardLanCourseDetailViewBinding((RelativeLayout) rootView, follow,
          imgAvatar, llForwardContainer, llPeopleInfo, rlInfo, tvContent, tvForwardContent, tvJob,
          tvName, tvPostTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the resource, for example "com.evredor:id/tv_job", so the absent view can be
    // found in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
