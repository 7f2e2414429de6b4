/*
 * Maps the activity_publish_audio layout onto seventeen typed view fields. They include a
 * container for recording controls and a voice button alongside the text, emoji and topic
 * controls. inflate creates the view tree and passes it to bind, the single place where fields are
 * resolved. bind visits the ids in a fixed order, leaves its labelled block at the first absent
 * one, and throws a NullPointerException naming it. Only a fully resolved tree reaches the private
 * constructor, and the root comes back from getRoot.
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

public final class ActivityPublishAudioBinding implements ViewBinding {
  /**
   * Only exposed via getRoot; no public field refers to the root.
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

  @NonNull
  public final ImageView imgVoice;

  @NonNull
  public final LinearLayout leftOperationLayout;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llContentContainer;

  @NonNull
  public final LinearLayout llOperation;

  /**
   * Found by id like the rest, so bind fails if the layout lacks ll_record_layout_container.
   */
  @NonNull
  public final LinearLayout llRecordLayoutContainer;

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
   * Private; bind is its only caller and has null-checked every view before passing it in.
   */
  private ActivityPublishAudioBinding(@NonNull LinearLayout rootView,
      @NonNull EmotionLayout elEmotion, @NonNull RichEditText etFeedback,
      @NonNull FrameLayout flEmotionView, @NonNull ImageView imgBack, @NonNull ImageView imgEmoji,
      @NonNull ImageView imgTopic, @NonNull ImageView imgVoice,
      @NonNull LinearLayout leftOperationLayout, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llContentContainer, @NonNull LinearLayout llOperation,
      @NonNull LinearLayout llRecordLayoutContainer, @NonNull RecyclerView recycler,
      @NonNull RelativeLayout title, @NonNull TextView tvLable, @NonNull TextView tvSure,
      @NonNull TextView tvWordsNum) {
    this.rootView = rootView;
    this.elEmotion = elEmotion;
    this.etFeedback = etFeedback;
    this.flEmotionView = flEmotionView;
    this.imgBack = imgBack;
    this.imgEmoji = imgEmoji;
    this.imgTopic = imgTopic;
    this.imgVoice = imgVoice;
    this.leftOperationLayout = leftOperationLayout;
    this.llContent = llContent;
    this.llContentContainer = llContentContainer;
    this.llOperation = llOperation;
    this.llRecordLayoutContainer = llRecordLayoutContainer;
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
  public static ActivityPublishAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither measured against a container's params
    // nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent is used only for layout params, and attachment
    // is handled by the explicit addView below.
    View root = inflater.inflate(R.layout.activity_publish_audio, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true, in which case parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishAudioBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Because id is assigned before every lookup, breaking out reports the earliest missing view
    // in this order: with img_voice and recycler both absent, img_voice is named.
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

      id = R.id.img_topic;
      ImageView imgTopic = rootView.findViewById(id);
      if (imgTopic == null) {
        break missingId;
      }

      id = R.id.img_voice;
      ImageView imgVoice = rootView.findViewById(id);
      if (imgVoice == null) {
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

      id = R.id.ll_record_layout_container;
      LinearLayout llRecordLayoutContainer = rootView.findViewById(id);
      if (llRecordLayoutContainer == null) {
        break missingId;
      }

      id = R.id.recycler;
      // The generic findViewById casts to RecyclerView, so a non-RecyclerView with this id throws
      // ClassCastException instead of reaching the missing-id message.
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

      // Reached only after all seventeen lookups succeed; the cast of rootView also requires the
      // layout root to be a LinearLayout.
      return new ActivityPublishAudioBinding((LinearLayout) rootView, elEmotion, etFeedback,
          flEmotionView, imgBack, imgEmoji, imgTopic, imgVoice, leftOperationLayout, llContent,
          llContentContainer, llOperation, llRecordLayoutContainer, recycler, title, tvLable, tvSure,
          tvWordsNum);
    }
    // getResourceName turns the failing id into its resource name, so the exception says which
    // view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
