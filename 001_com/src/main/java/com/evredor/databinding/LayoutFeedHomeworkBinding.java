/*
 * Binds layout_feed_homework to fourteen typed fields. Among them are a nested
 * LayoutFeedCommentIncludeBinding built from the view with id layout_comment, and a
 * CustomAudioPlayView. inflate produces the view tree from the layout resource and passes it to
 * bind, which looks up each required child by id under the RelativeLayout root. An instance comes
 * back only when every lookup succeeds; the first absent view cuts the search short and ends in a
 * NullPointerException naming its id. All fields are final and filled once in the private
 * constructor, which only bind calls.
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
import com.evredor.view.CustomAudioPlayView;
import com.evredor.view.mentionviews.RichTextView;

public final class LayoutFeedHomeworkBinding implements ViewBinding {
  /**
   * Not public; callers get it through getRoot, typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgHomeworkPrize;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final ImageView imgReward;

  /**
   * A binding object, not a View, built from the layout_comment view inside bind.
   */
  @NonNull
  public final LayoutFeedCommentIncludeBinding layoutComment;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llFoward;

  @NonNull
  public final LinearLayout llOps;

  @NonNull
  public final LinearLayout llReward;

  @NonNull
  public final CustomAudioPlayView rlpPlay;

  @NonNull
  public final TextView tvCoinNum;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final RichTextView tvContent;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvHomeworkText;

  /**
   * Private, so every instance comes from bind with all fourteen views already checked for null.
   */
  private LayoutFeedHomeworkBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgHomeworkPrize, @NonNull ImageView imgMore,
      @NonNull ImageView imgReward, @NonNull LayoutFeedCommentIncludeBinding layoutComment,
      @NonNull LinearLayout llComment, @NonNull LinearLayout llFoward, @NonNull LinearLayout llOps,
      @NonNull LinearLayout llReward, @NonNull CustomAudioPlayView rlpPlay,
      @NonNull TextView tvCoinNum, @NonNull TextView tvCommentNum, @NonNull RichTextView tvContent,
      @NonNull TextView tvCourseName, @NonNull TextView tvHomeworkText) {
    this.rootView = rootView;
    this.imgHomeworkPrize = imgHomeworkPrize;
    this.imgMore = imgMore;
    this.imgReward = imgReward;
    this.layoutComment = layoutComment;
    this.llComment = llComment;
    this.llFoward = llFoward;
    this.llOps = llOps;
    this.llReward = llReward;
    this.rlpPlay = rlpPlay;
    this.tvCoinNum = tvCoinNum;
    this.tvCommentNum = tvCommentNum;
    this.tvContent = tvContent;
    this.tvCourseName = tvCourseName;
    this.tvHomeworkText = tvHomeworkText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeedHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeedHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays off so the returned View is the layout root rather than the parent. A given
    // parent still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.layout_feed_homework, parent, false);
    // Needs a non-null parent when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, since it is cast when the instance is built. findViewById
   * searches it and all of its descendants.
   */
  @NonNull
  public static LayoutFeedHomeworkBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // The order here decides which id the error names. For example, with img_more and
      // tv_coin_num both absent, the message names img_more.
      id = R.id.img_homework_prize;
      ImageView imgHomeworkPrize = rootView.findViewById(id);
      if (imgHomeworkPrize == null) {
        break missingId;
      }

      id = R.id.img_more;
      ImageView imgMore = rootView.findViewById(id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.img_reward;
      ImageView imgReward = rootView.findViewById(id);
      if (imgReward == null) {
        break missingId;
      }

      id = R.id.layout_comment;
      // Fetched as a plain View and handed to the nested binding right after the null check.
      View layoutComment = rootView.findViewById(id);
      if (layoutComment == null) {
        break missingId;
      }
      // Runs before ll_comment and the later lookups, so it is called even if one of those is then
      // found missing.
      LayoutFeedCommentIncludeBinding binding_layoutComment = LayoutFeedCommentIncludeBinding.bind(layoutComment);

      id = R.id.ll_comment;
      LinearLayout llComment = rootView.findViewById(id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_foward;
      LinearLayout llFoward = rootView.findViewById(id);
      if (llFoward == null) {
        break missingId;
      }

      id = R.id.ll_ops;
      LinearLayout llOps = rootView.findViewById(id);
      if (llOps == null) {
        break missingId;
      }

      id = R.id.ll_reward;
      LinearLayout llReward = rootView.findViewById(id);
      if (llReward == null) {
        break missingId;
      }

      id = R.id.rlp_play;
      CustomAudioPlayView rlpPlay = rootView.findViewById(id);
      if (rlpPlay == null) {
        break missingId;
      }

      id = R.id.tv_coin_num;
      TextView tvCoinNum = rootView.findViewById(id);
      if (tvCoinNum == null) {
        break missingId;
      }

      id = R.id.tv_comment_num;
      TextView tvCommentNum = rootView.findViewById(id);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.tv_content;
      RichTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = rootView.findViewById(id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_homework_text;
      TextView tvHomeworkText = rootView.findViewById(id);
      if (tvHomeworkText == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. The nested binding goes in place of the
      // raw layout_comment view.
      return new LayoutFeedHomeworkBinding((RelativeLayout) rootView, imgHomeworkPrize, imgMore,
          imgReward, binding_layoutComment, llComment, llFoward, llOps, llReward, rlpPlay,
          tvCoinNum, tvCommentNum, tvContent, tvCourseName, tvHomeworkText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
