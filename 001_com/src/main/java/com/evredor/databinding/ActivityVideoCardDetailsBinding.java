/*
 * Connects the activity_video_card_details layout to twelve typed view fields: back and emoji
 * images, three comment layouts, title and top containers, comment count, content and send text, a
 * video player and a pager. inflate creates the tree and passes its root to bind, which finds each
 * child by id in a fixed order. The object is built only when all twelve are present; the first
 * absent id ends the search and is reported by resource name in a NullPointerException.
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
import androidx.viewpager.widget.ViewPager;

import com.evredor.R;
import com.evredor.view.video.MyJZFullFuncPlayer;

public final class ActivityVideoCardDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgEmoji;

  @NonNull
  public final LinearLayout layoutComment;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llCommentCnt;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rlTopContainer;

  @NonNull
  public final TextView tvCommentCnt;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final MyJZFullFuncPlayer videoplayer;

  @NonNull
  public final ViewPager viewpager;

  /**
   * The constructor is private, so bind is the only way to build this object, and every argument
   * it receives has already been checked for null.
   */
  private ActivityVideoCardDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgBack, @NonNull ImageView imgEmoji, @NonNull LinearLayout layoutComment,
      @NonNull LinearLayout llComment, @NonNull LinearLayout llCommentCnt,
      @NonNull RelativeLayout rlTitle, @NonNull RelativeLayout rlTopContainer,
      @NonNull TextView tvCommentCnt, @NonNull TextView tvContent, @NonNull TextView tvSend,
      @NonNull MyJZFullFuncPlayer videoplayer, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgEmoji = imgEmoji;
    this.layoutComment = layoutComment;
    this.llComment = llComment;
    this.llCommentCnt = llCommentCnt;
    this.rlTitle = rlTitle;
    this.rlTopContainer = rlTopContainer;
    this.tvCommentCnt = tvCommentCnt;
    this.tvContent = tvContent;
    this.tvSend = tvSend;
    this.videoplayer = videoplayer;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoCardDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoCardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the layout root rather than the parent.
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.activity_video_card_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoCardDetailsBinding bind(@NonNull View rootView) {
    // Each step records the id it looks up, so a failed lookup can name the missing view.
    int id;
    // This is the target of every failed lookup: break skips the constructor call and lands on the
    // error path with id still set to the view that was missing.
    missingId: {
      // The lookup order matters only for reporting: if img_back and tv_send were both absent, the
      // message would name img_back because it is checked first.
      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_emoji;
      ImageView imgEmoji = rootView.findViewById(id);
      if (imgEmoji == null) {
        break missingId;
      }

      id = R.id.layout_comment;
      LinearLayout layoutComment = rootView.findViewById(id);
      if (layoutComment == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = rootView.findViewById(id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_comment_cnt;
      LinearLayout llCommentCnt = rootView.findViewById(id);
      if (llCommentCnt == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rl_top_container;
      RelativeLayout rlTopContainer = rootView.findViewById(id);
      if (rlTopContainer == null) {
        break missingId;
      }

      id = R.id.tv_comment_cnt;
      TextView tvCommentCnt = rootView.findViewById(id);
      if (tvCommentCnt == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.videoplayer;
      // findViewById casts its result to the declared type through its generic signature, so a
      // view of another class with this id fails with ClassCastException rather than returning
      // null.
      MyJZFullFuncPlayer videoplayer = rootView.findViewById(id);
      if (videoplayer == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // Every lookup succeeded; the root cast requires the layout's top element to be a
      // RelativeLayout.
      return new ActivityVideoCardDetailsBinding((RelativeLayout) rootView, imgBack, imgEmoji,
          layoutComment, llComment, llCommentCnt, rlTitle, rlTopContainer, tvCommentCnt, tvContent,
          tvSend, videoplayer, viewpager);
    }
    // getResourceName gives the id in its full package:type/entry form, so the message shows a
    // readable name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
