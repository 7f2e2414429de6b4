/*
 * Wraps item_card_comment, a RelativeLayout row with a CircleImageView avatar, a title
 * LinearLayout, name and time text views and a FeedSimpleTextView for the content. inflate builds
 * the tree and passes it to bind. bind finds the five children by id in a fixed order and builds
 * the binding only when all are present; otherwise it throws with the name of the first missing
 * id. getRoot returns the RelativeLayout for placing the row.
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
import com.evredor.view.mentionviews.FeedSimpleTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemCardCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView imgAvatar;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * This field is declared as FeedSimpleTextView, so the view under R.id.tv_content has to be that
   * class or a subclass. A plain TextView there fails with ClassCastException in bind.
   */
  @NonNull
  public final FeedSimpleTextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private ItemCardCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView imgAvatar, @NonNull LinearLayout llTitle,
      @NonNull FeedSimpleTextView tvContent, @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.llTitle = llTitle;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; parent only shapes its layout params. addView below
    // attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_card_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardCommentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.img_avatar;
      CircleImageView imgAvatar = rootView.findViewById(id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_content;
      FeedSimpleTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root cast comes last, after all five lookups, so the RelativeLayout root type is
      // checked only once every child has been found.
      return new ItemCardCommentBinding((RelativeLayout) rootView, imgAvatar, llTitle, tvContent,
          tvName, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
