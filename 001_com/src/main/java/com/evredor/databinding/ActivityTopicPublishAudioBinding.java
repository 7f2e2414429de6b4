/*
 * Wraps the views of the activity_topic_publish_audio layout in one holder. These are a
 * RichEditText input, an EmotionLayout inside a FrameLayout, a RecyclerView, back, emoji and voice
 * images, five LinearLayout containers including one for a record layout, and three text views.
 * Both inflate overloads build the tree from that layout and pass its root to bind, which checks
 * sixteen IDs in alphabetical order of their names and constructs the holder only when every one
 * resolves. Fields are public, final and non-null, so callers read views directly once the holder
 * exists.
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

public final class ActivityTopicPublishAudioBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed through getRoot; filled from the view bind receives, cast to
   * LinearLayout.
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
  public final ImageView imgVoice;

  @NonNull
  public final LinearLayout leftOperationLayout;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llContentContainer;

  @NonNull
  public final LinearLayout llOperation;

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

  private ActivityTopicPublishAudioBinding(@NonNull LinearLayout rootView,
      @NonNull EmotionLayout elEmotion, @NonNull RichEditText etFeedback,
      @NonNull FrameLayout flEmotionView, @NonNull ImageView imgBack, @NonNull ImageView imgEmoji,
      @NonNull ImageView imgVoice, @NonNull LinearLayout leftOperationLayout,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llContentContainer,
      @NonNull LinearLayout llOperation, @NonNull LinearLayout llRecordLayoutContainer,
      @NonNull RecyclerView recycler, @NonNull RelativeLayout title, @NonNull TextView tvLable,
      @NonNull TextView tvSure, @NonNull TextView tvWordsNum) {
    this.rootView = rootView;
    this.elEmotion = elEmotion;
    this.etFeedback = etFeedback;
    this.flEmotionView = flEmotionView;
    this.imgBack = imgBack;
    this.imgEmoji = imgEmoji;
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
    // Returns the instance bind received, so attaching it places exactly the views this holder
    // references on screen.
    return rootView;
  }

  @NonNull
  public static ActivityTopicPublishAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopicPublishAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching while a non-null parent still supplies layout
    // params; addView then attaches when asked, and a true flag with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.activity_topic_publish_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopicPublishAudioBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // Every lookup that returns null breaks here with id holding that ID; success returns from
    // inside the block, so the resource-name lookup and throw below run only on a miss.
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

      id = R.id.img_voice;
      // As with each lookup, the result is cast to the declared type on assignment, so a view with
      // this ID that is not an ImageView throws ClassCastException rather than being reported as
      // missing.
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

      // The root cast comes after all sixteen lookups, so a root that is not a LinearLayout fails
      // here with ClassCastException even when every child exists.
      return new ActivityTopicPublishAudioBinding((LinearLayout) rootView, elEmotion, etFeedback,
          flEmotionView, imgBack, imgEmoji, imgVoice, leftOperationLayout, llContent,
          llContentContainer, llOperation, llRecordLayoutContainer, recycler, title, tvLable,
          tvSure, tvWordsNum);
    }
    // For example, if the first ten IDs resolve but ll_record_layout_container is absent, the
    // eleventh check breaks, id is R.id.ll_record_layout_container, and its full resource name
    // ends the message; recycler and the later IDs are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
