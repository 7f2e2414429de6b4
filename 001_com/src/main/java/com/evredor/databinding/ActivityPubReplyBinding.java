/*
 * Binds the activity_pub_reply layout to typed fields, including a nested binding for an included
 * sub-layout. inflate builds the tree and hands it to bind. bind resolves the required children in
 * a fixed order and throws a NullPointerException naming the first absent id. Otherwise it builds
 * the holder, whose root LinearLayout is also its llInput field.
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

public final class ActivityPubReplyBinding implements ViewBinding {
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
  public final ImageView imgVoice;

  /**
   * Not a raw view but the binding object made for the included layout, so that layout's children
   * are reached through it.
   */
  @NonNull
  public final IncludeFuncLayoutBinding llAudio;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final LinearLayout llOperation;

  @NonNull
  public final View stub;

  @NonNull
  public final TextView tvSure;

  /**
   * Private; only bind calls it, after checking every view for null.
   */
  private ActivityPubReplyBinding(@NonNull LinearLayout rootView, @NonNull EmotionLayout elEmotion,
      @NonNull RichEditText etFeedback, @NonNull FrameLayout flEmotionView,
      @NonNull ImageView imgEmoji, @NonNull ImageView imgVoice,
      @NonNull IncludeFuncLayoutBinding llAudio, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llInput, @NonNull LinearLayout llOperation, @NonNull View stub,
      @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.elEmotion = elEmotion;
    this.etFeedback = etFeedback;
    this.flEmotionView = flEmotionView;
    this.imgEmoji = imgEmoji;
    this.imgVoice = imgVoice;
    this.llAudio = llAudio;
    this.llContent = llContent;
    this.llInput = llInput;
    this.llOperation = llOperation;
    this.stub = stub;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPubReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPubReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching is done below so the same
    // path works with or without a parent.
    View root = inflater.inflate(R.layout.activity_pub_reply, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPubReplyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookup order decides which id a failure reports: with both img_voice and stub absent, the
    // message names img_voice.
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

      id = R.id.img_voice;
      ImageView imgVoice = rootView.findViewById(id);
      if (imgVoice == null) {
        break missingId;
      }

      id = R.id.ll_audio;
      // Typed as plain View because only the include's root is needed before wrapping it.
      View llAudio = rootView.findViewById(id);
      if (llAudio == null) {
        break missingId;
      }
      // The view found under ll_audio is passed to IncludeFuncLayoutBinding.bind. Any exception
      // from that call propagates straight out of this method instead of through the labelled exit
      // below. It also runs before ll_content is checked.
      IncludeFuncLayoutBinding binding_llAudio = IncludeFuncLayoutBinding.bind(llAudio);

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      // The root itself serves as llInput; a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout llInput = (LinearLayout) rootView;

      id = R.id.ll_operation;
      LinearLayout llOperation = rootView.findViewById(id);
      if (llOperation == null) {
        break missingId;
      }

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

      // Reached only after all ten lookups succeed; the nested binding is stored, not the raw
      // ll_audio view.
      return new ActivityPubReplyBinding((LinearLayout) rootView, elEmotion, etFeedback,
          flEmotionView, imgEmoji, imgVoice, binding_llAudio, llContent, llInput, llOperation, stub,
          tvSure);
    }
    // Turns the id into its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
