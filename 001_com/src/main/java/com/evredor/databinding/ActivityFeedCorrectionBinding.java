/*
 * View binding for the feed correction screen. The inflate methods build the view tree from the
 * layout resource and pass its root to bind. bind looks up each required child by id, wraps the
 * two included layouts in their own bindings, and returns an instance whose final fields are set
 * once in the private constructor. If any required view is absent, bind throws instead of
 * returning a partial binding, so every public field of a returned binding is non-null.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.mentionviews.RichEditText;
import com.lqr.emoji.EmotionLayout;

public final class ActivityFeedCorrectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmotionLayout elEmotion;

  @NonNull
  public final RichEditText etFeedback;

  @NonNull
  public final FrameLayout flEmotionView;

  @NonNull
  public final ImageView imgEmoji;

  @NonNull
  public final ImageView imgReply;

  @NonNull
  public final ImageView imgVoice;

  /**
   * This holds a binding for an included layout rather than a view. Its root view is reached
   * through that binding's getRoot.
   */
  @NonNull
  public final IncludeFuncLayoutBinding llAudio;

  @NonNull
  public final LinearLayout llContent;

  /**
   * This is the same object as rootView, because bind assigns the root itself here instead of
   * looking it up.
   */
  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final LinearLayout llOperation;

  @NonNull
  public final IncludeFastReplyBinding llReply;

  @NonNull
  public final View stub;

  @NonNull
  public final TextView tvSure;

  private ActivityFeedCorrectionBinding(@NonNull LinearLayout rootView,
      @NonNull EmotionLayout elEmotion, @NonNull RichEditText etFeedback,
      @NonNull FrameLayout flEmotionView, @NonNull ImageView imgEmoji, @NonNull ImageView imgReply,
      @NonNull ImageView imgVoice, @NonNull IncludeFuncLayoutBinding llAudio,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llInput,
      @NonNull LinearLayout llOperation, @NonNull IncludeFastReplyBinding llReply,
      @NonNull View stub, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.elEmotion = elEmotion;
    this.etFeedback = etFeedback;
    this.flEmotionView = flEmotionView;
    this.imgEmoji = imgEmoji;
    this.imgReply = imgReply;
    this.imgVoice = imgVoice;
    this.llAudio = llAudio;
    this.llContent = llContent;
    this.llInput = llInput;
    this.llOperation = llOperation;
    this.llReply = llReply;
    this.stub = stub;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedCorrectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedCorrectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false so that inflate returns the layout's
    // own root rather than the parent. bind needs that root, and attaching is then done by hand
    // with addView.
    View root = inflater.inflate(R.layout.activity_feed_correction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedCorrectionBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block and reports its id below.
    int id;
    // Each lookup stores its id in id before searching. After a break, id therefore still names
    // the first view that was not found, in the order of the lookups below.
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

      id = R.id.img_emoji;
      ImageView imgEmoji = rootView.findViewById(id);
      if (imgEmoji == null) {
        break missingId;
      }

      id = R.id.img_reply;
      ImageView imgReply = rootView.findViewById(id);
      if (imgReply == null) {
        break missingId;
      }

      id = R.id.img_voice;
      ImageView imgVoice = rootView.findViewById(id);
      if (imgVoice == null) {
        break missingId;
      }

      id = R.id.ll_audio;
      View llAudio = rootView.findViewById(id);
      if (llAudio == null) {
        break missingId;
      }
      // The included layout is bound from its own root, so its children are searched for only
      // inside that subtree.
      IncludeFuncLayoutBinding binding_llAudio = IncludeFuncLayoutBinding.bind(llAudio);

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      // The root is used directly with no id lookup. If the root is not a LinearLayout, this cast
      // throws ClassCastException rather than the missing-view exception.
      LinearLayout llInput = (LinearLayout) rootView;

      id = R.id.ll_operation;
      LinearLayout llOperation = rootView.findViewById(id);
      if (llOperation == null) {
        break missingId;
      }

      id = R.id.ll_reply;
      View llReply = rootView.findViewById(id);
      if (llReply == null) {
        break missingId;
      }
      // Like ll_audio, the fast-reply include gets a binding scoped to its own root view.
      IncludeFastReplyBinding binding_llReply = IncludeFastReplyBinding.bind(llReply);

      id = R.id.stub;
      View stub = rootView.findViewById(id);
      if (stub == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      return new ActivityFeedCorrectionBinding((LinearLayout) rootView, elEmotion, etFeedback,
          flEmotionView, imgEmoji, imgReply, imgVoice, binding_llAudio, llContent, llInput,
          llOperation, binding_llReply, stub, tvSure);
    }
    // getResourceName turns the numeric id into its readable package:type/name form, so the error
    // message names the view. That call can itself throw if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
