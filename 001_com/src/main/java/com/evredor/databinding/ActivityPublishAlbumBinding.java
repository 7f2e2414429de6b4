/*
 * Maps the activity_publish_album layout onto sixteen typed view fields. The inflate overloads
 * create the tree and always end in bind, which is also usable on a tree inflated elsewhere. bind
 * checks the children one by one in a fixed order and throws a NullPointerException naming the
 * first id not found. Only when every lookup succeeds does it call the private constructor, so a
 * returned binding never holds a null view. The root LinearLayout is reachable only through
 * getRoot.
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

public final class ActivityPublishAlbumBinding implements ViewBinding {
  /**
   * Not duplicated in any public field; callers get it only from getRoot.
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
  public final ImageView imgAlbum;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgEmoji;

  @NonNull
  public final ImageView imgTopic;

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
   * Private, so the only way to get an instance is bind or inflate, both of which have verified
   * each argument first.
   */
  private ActivityPublishAlbumBinding(@NonNull LinearLayout rootView,
      @NonNull EmotionLayout elEmotion, @NonNull RichEditText etFeedback,
      @NonNull FrameLayout flEmotionView, @NonNull ImageView imgAlbum, @NonNull ImageView imgBack,
      @NonNull ImageView imgEmoji, @NonNull ImageView imgTopic,
      @NonNull LinearLayout leftOperationLayout, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llContentContainer, @NonNull LinearLayout llOperation,
      @NonNull RecyclerView recycler, @NonNull RelativeLayout title, @NonNull TextView tvLable,
      @NonNull TextView tvSure, @NonNull TextView tvWordsNum) {
    this.rootView = rootView;
    this.elEmotion = elEmotion;
    this.etFeedback = etFeedback;
    this.flEmotionView = flEmotionView;
    this.imgAlbum = imgAlbum;
    this.imgBack = imgBack;
    this.imgEmoji = imgEmoji;
    this.imgTopic = imgTopic;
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
  public static ActivityPublishAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root keeps the params read from the layout's own attributes and is not added
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; a non-null parent only lets LayoutInflater build the root's
    // layout params. Attaching is a separate explicit step.
    View root = inflater.inflate(R.layout.activity_publish_album, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent would call addView on null, so callers pair true
      // with a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishAlbumBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The id is written before each search, so a break exits with the first failing id: if
    // tv_lable and tv_words_num are both missing, tv_lable is reported.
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

      id = R.id.img_album;
      ImageView imgAlbum = rootView.findViewById(id);
      if (imgAlbum == null) {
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

      id = R.id.recycler;
      // findViewById is generic, so a view with this id but another class fails with
      // ClassCastException here, not through the missing-id path.
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = rootView.findViewById(id);
      // The field named title is a RelativeLayout container, not a TextView.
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

      // Reached only when all sixteen lookups found a view; the root is cast to LinearLayout,
      // which also throws if the layout root has another type.
      return new ActivityPublishAlbumBinding((LinearLayout) rootView, elEmotion, etFeedback,
          flEmotionView, imgAlbum, imgBack, imgEmoji, imgTopic, leftOperationLayout, llContent,
          llContentContainer, llOperation, recycler, title, tvLable, tvSure, tvWordsNum);
    }
    // Resolves the integer id to its full resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
