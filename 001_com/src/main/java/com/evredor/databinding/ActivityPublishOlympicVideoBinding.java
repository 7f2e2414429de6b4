/*
 * Binds the views of the activity_publish_olympic_video layout into one object of typed, non-null
 * fields. It holds sixteen child views, the forward binding's set plus imgVideo and
 * llContentContainer. Both inflate overloads create the view tree and hand it to bind. bind looks
 * up each child by id in a fixed order and either builds the instance through the private
 * constructor or throws naming the first id it could not find. An instance keeps only final
 * references, and getRoot exposes the top LinearLayout.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.mentionviews.RichEditText;
import com.lqr.emoji.EmotionLayout;

public final class ActivityPublishOlympicVideoBinding implements ViewBinding {
  /**
   * Root of the bound tree, typed LinearLayout because bind casts the view it receives to that
   * class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmotionLayout elEmotion;

  @NonNull
  public final RichEditText etFeedback;

  @NonNull
  public final FrameLayout flEmotionView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgEmoji;

  @NonNull
  public final ImageView imgTopic;

  /**
   * Looked up by R.id.img_video, between img_topic and left_operation_layout, so a missing one is
   * reported only after the earlier six ids were found.
   */
  @NonNull
  public final ImageView imgVideo;

  @NonNull
  public final LinearLayout leftOperationLayout;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Looked up by R.id.ll_content_container, right after ll_content.
   */
  @NonNull
  public final LinearLayout llContentContainer;

  @NonNull
  public final LinearLayout llOperation;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView tvLable;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvWordsNum;

  /**
   * Reachable only through bind, so every argument arrives already checked for null. The parameter
   * order must match the argument order used in bind, since several neighbours share a type and a
   * swap would still compile.
   */
  private ActivityPublishOlympicVideoBinding(@NonNull LinearLayout rootView,
      @NonNull EmotionLayout elEmotion, @NonNull RichEditText etFeedback,
      @NonNull FrameLayout flEmotionView, @NonNull ImageView imgBack, @NonNull ImageView imgEmoji,
      @NonNull ImageView imgTopic, @NonNull ImageView imgVideo,
      @NonNull LinearLayout leftOperationLayout, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llContentContainer, @NonNull LinearLayout llOperation,
      @NonNull RecyclerView recycler, @NonNull RelativeLayout title, @NonNull TextView tvLable,
      @NonNull TextView tvSure, @NonNull TextView tvWordsNum) {
    this.rootView = rootView;
    this.elEmotion = elEmotion;
    this.etFeedback = etFeedback;
    this.flEmotionView = flEmotionView;
    this.imgBack = imgBack;
    this.imgEmoji = imgEmoji;
    this.imgTopic = imgTopic;
    this.imgVideo = imgVideo;
    this.leftOperationLayout = leftOperationLayout;
    this.llContent = llContent;
    this.llContentContainer = llContentContainer;
    this.llOperation = llOperation;
    this.recycler = recycler;
    this.title = title;
    this.tvLable = tvLable;
    this.tvSure = tvSure;
    this.tvWordsNum = tvWordsNum;
  }

  /**
   * Returns the LinearLayout stored by the constructor; the ViewBinding interface lets generic
   * code reach it without knowing this class.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with a null parent and no attachment. The caller is then responsible for putting
   * getRoot into a window or container.
   */
  @NonNull
  public static ActivityPublishOlympicVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishOlympicVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the layout root rather than the parent.
    // The parent, if any, only shapes the root's layout params; attaching happens in the next
    // step.
    View root = inflater.inflate(R.layout.activity_publish_olympic_video, parent, false);
    if (attachToParent) {
      // Adds the inflated root as the parent's last child. This happens before bind, so the tree
      // is already attached when the lookups run.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishOlympicVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup assigns id first, so a break leaves id naming the view that failed. The block
    // ends in a return, so falling past it only ever means a missing view.
    missingId: {
      id = R.id.elEmotion;
      // findViewById covers rootView and its whole subtree; a null result means no view in that
      // tree carries this id.
      EmotionLayout elEmotion = rootView.findViewById(id);
      if (elEmotion == null) {
        break missingId;
      }

      id = R.id.et_feedback;
      RichEditText etFeedback = rootView.findViewById(id);
      if (etFeedback == null) {
        break missingId;
      }

      id = R.id.flEmotionView;
      FrameLayout flEmotionView = rootView.findViewById(id);
      if (flEmotionView == null) {
        break missingId;
      }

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

      id = R.id.img_topic;
      ImageView imgTopic = rootView.findViewById(id);
      if (imgTopic == null) {
        break missingId;
      }

      id = R.id.img_video;
      ImageView imgVideo = rootView.findViewById(id);
      if (imgVideo == null) {
        break missingId;
      }

      id = R.id.left_operation_layout;
      LinearLayout leftOperationLayout = rootView.findViewById(id);
      if (leftOperationLayout == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_content_container;
      LinearLayout llContentContainer = rootView.findViewById(id);
      if (llContentContainer == null) {
        break missingId;
      }

      id = R.id.ll_operation;
      LinearLayout llOperation = rootView.findViewById(id);
      if (llOperation == null) {
        break missingId;
      }

      // A null here means no view in the tree carries R.id.recycler. RecyclerView is an AndroidX
      // class, so the layout must use that class for this id or the assignment fails with a cast
      // error.
      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_lable;
      TextView tvLable = rootView.findViewById(id);
      if (tvLable == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_words_num;
      TextView tvWordsNum = rootView.findViewById(id);
      if (tvWordsNum == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if bind is given a different root type,
      // regardless of the child lookups.
      return new ActivityPublishOlympicVideoBinding((LinearLayout) rootView, elEmotion, etFeedback,
          flEmotionView, imgBack, imgEmoji, imgTopic, imgVideo, leftOperationLayout, llContent,
          llContentContainer, llOperation, recycler, title, tvLable, tvSure, tvWordsNum);
    }
    // getResourceName maps the int id back to its package:type/entry form. For example, a missing
    // tv_words_num yields a name ending in id/tv_words_num.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws on the first gap only; later missing ids stay unreported until that one is present.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
