/*
 * Binds the views of the activity_publish_forward layout into one object with typed, non-null
 * fields, so callers skip repeated lookups. Either inflate overload builds the view tree and
 * passes it to bind. bind then resolves fourteen child views by id in a fixed order and creates
 * the instance through the private constructor. bind can also be called directly on a tree that
 * was inflated elsewhere. Every reference is final, so an instance never changes after bind
 * returns, and getRoot hands back the top LinearLayout.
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

public final class ActivityPublishForwardBinding implements ViewBinding {
  /**
   * Top of the layout tree. bind gets it by casting the view it was given, so it is always a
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
  public final ImageView imgTopic;

  @NonNull
  public final LinearLayout leftOperationLayout;

  @NonNull
  public final LinearLayout llContent;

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
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling here.
   */
  private ActivityPublishForwardBinding(@NonNull LinearLayout rootView,
      @NonNull EmotionLayout elEmotion, @NonNull RichEditText etFeedback,
      @NonNull FrameLayout flEmotionView, @NonNull ImageView imgBack, @NonNull ImageView imgEmoji,
      @NonNull ImageView imgTopic, @NonNull LinearLayout leftOperationLayout,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llOperation,
      @NonNull RecyclerView recycler, @NonNull RelativeLayout title, @NonNull TextView tvLable,
      @NonNull TextView tvSure, @NonNull TextView tvWordsNum) {
    this.rootView = rootView;
    this.elEmotion = elEmotion;
    this.etFeedback = etFeedback;
    this.flEmotionView = flEmotionView;
    this.imgBack = imgBack;
    this.imgEmoji = imgEmoji;
    this.imgTopic = imgTopic;
    this.leftOperationLayout = leftOperationLayout;
    this.llContent = llContent;
    this.llOperation = llOperation;
    this.recycler = recycler;
    this.title = title;
    this.tvLable = tvLable;
    this.tvSure = tvSure;
    this.tvWordsNum = tvWordsNum;
  }

  /**
   * Satisfies ViewBinding by returning the same LinearLayout that bind received, ready to pass to
   * setContentView or to add to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container
   * and the caller must attach getRoot itself.
   */
  @NonNull
  public static ActivityPublishForwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishForwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true. A given parent still supplies layout params
    // for the root, but inflate then returns the layout root instead of the parent, which is what
    // bind needs; the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_publish_forward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishForwardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labelled block works as a jump: each failed lookup breaks out with id still holding the
    // id that failed, and a full pass returns from inside, so the code after the block runs only
    // on failure.
    missingId: {
      id = R.id.elEmotion;
      // findViewById searches rootView and all its descendants, so a view nested at any depth is
      // found; null means the id is absent from this tree.
      EmotionLayout elEmotion = rootView.findViewById(id);
      if (elEmotion == null) {
        break missingId;
      }

      // Lookups run in field order, and that order decides which id is reported when several are
      // missing.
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

      // The cast throws ClassCastException if the given root is not a LinearLayout, even after
      // every child id was found.
      return new ActivityPublishForwardBinding((LinearLayout) rootView, elEmotion, etFeedback,
          flEmotionView, imgBack, imgEmoji, imgTopic, leftOperationLayout, llContent, llOperation,
          recycler, title, tvLable, tvSure, tvWordsNum);
    }
    // Turns the numeric id into its full resource name so the message names the view. For example,
    // if tv_sure is absent, the name ends in id/tv_sure.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, so fixing one may reveal the next on a later run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
