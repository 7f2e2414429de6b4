/*
 * Maps the activity_topic_publish_video layout onto typed fields for its LinearLayout root and
 * fifteen child views. The views are those of the text-publishing binding, except that img_video
 * takes the place of img_album and ll_content_container is also required. Inflation always runs
 * through bind, which is the only path to the private constructor and fails on the first missing
 * id. Once built, the final fields keep the same view references.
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

public final class ActivityTopicPublishVideoBinding implements ViewBinding {
  /**
   * Returned by getRoot with its LinearLayout type preserved, so callers need no cast to use it as
   * a layout.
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
  public final ImageView imgVideo;

  @NonNull
  public final LinearLayout leftOperationLayout;

  @NonNull
  public final LinearLayout llContent;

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
   * Only bind constructs instances, after confirming that all fifteen child views exist, so every
   * field is non-null from the start.
   */
  private ActivityTopicPublishVideoBinding(@NonNull LinearLayout rootView,
      @NonNull EmotionLayout elEmotion, @NonNull RichEditText etFeedback,
      @NonNull FrameLayout flEmotionView, @NonNull ImageView imgBack, @NonNull ImageView imgEmoji,
      @NonNull ImageView imgVideo, @NonNull LinearLayout leftOperationLayout,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llContentContainer,
      @NonNull LinearLayout llOperation, @NonNull RecyclerView recycler,
      @NonNull RelativeLayout title, @NonNull TextView tvLable, @NonNull TextView tvSure,
      @NonNull TextView tvWordsNum) {
    this.rootView = rootView;
    this.elEmotion = elEmotion;
    this.etFeedback = etFeedback;
    this.flEmotionView = flEmotionView;
    this.imgBack = imgBack;
    this.imgEmoji = imgEmoji;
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopicPublishVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the root then has no parent-derived layout
    // params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopicPublishVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view as the layout root rather than the parent;
    // attachment, if requested, happens on the next lines.
    View root = inflater.inflate(R.layout.activity_topic_publish_video, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopicPublishVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup first stores its id in id and then breaks on null, so after a break id always
    // holds the id that failed; if img_video and tv_sure are both missing, img_video is reported
    // because it is checked earlier.
    missingId: {
      id = R.id.elEmotion;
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

      id = R.id.img_video;
      // img_video is checked after img_emoji, in the same position that img_album holds in the
      // text-publishing bind, and before any of the LinearLayout containers.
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
      // ll_content_container is required here as well as ll_content; a layout that has only one of
      // them fails at whichever is missing.
      LinearLayout llContentContainer = rootView.findViewById(id);
      if (llContentContainer == null) {
        break missingId;
      }

      id = R.id.ll_operation;
      LinearLayout llOperation = rootView.findViewById(id);
      if (llOperation == null) {
        break missingId;
      }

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

      // The cast requires the root passed to bind to be a LinearLayout; a different root type
      // throws ClassCastException at this point.
      return new ActivityTopicPublishVideoBinding((LinearLayout) rootView, elEmotion, etFeedback,
          flEmotionView, imgBack, imgEmoji, imgVideo, leftOperationLayout, llContent,
          llContentContainer, llOperation, recycler, title, tvLable, tvSure, tvWordsNum);
    }
    // getResourceName expands the stored int into a readable package:type/entry name, so the
    // exception message points straight at the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
