/*
 * Holds typed references to the views of the activity_pub_radio_comment layout so callers don't
 * repeat lookups. Both inflate overloads build the view tree and pass it to bind. bind finds each
 * required child by id, stops at the first one that is absent, and otherwise passes them all to
 * the private constructor. bind can also be called on a tree inflated elsewhere, and every field
 * is final and set once.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.mentionviews.RichEditText;
import com.lqr.emoji.EmotionLayout;

public final class ActivityPubRadioCommentBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; bind stores this same object in llInput as well.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmotionLayout elEmotion;

  @NonNull
  public final RichEditText etFeedback;

  @NonNull
  public final ImageView imgEmoji;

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
   * Private, so instances only come from bind, which has already checked every argument for null.
   */
  private ActivityPubRadioCommentBinding(@NonNull LinearLayout rootView,
      @NonNull EmotionLayout elEmotion, @NonNull RichEditText etFeedback,
      @NonNull ImageView imgEmoji, @NonNull LinearLayout llContent, @NonNull LinearLayout llInput,
      @NonNull LinearLayout llOperation, @NonNull View stub, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.elEmotion = elEmotion;
    this.etFeedback = etFeedback;
    this.imgEmoji = imgEmoji;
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
  public static ActivityPubRadioCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPubRadioCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching; the parent is passed only so LayoutInflater can build the
    // root's layout params for it, and attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_pub_radio_comment, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so parent must be non-null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPubRadioCommentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each lookup writes its id before searching, so the first absent view wins: if both img_emoji
    // and tv_sure are missing, only img_emoji is reported.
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

      id = R.id.img_emoji;
      ImageView imgEmoji = rootView.findViewById(id);
      if (imgEmoji == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      // Not looked up: the root itself is used, so llInput and getRoot return the same
      // LinearLayout, and a root of another type fails here with ClassCastException.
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

      // Reached only when all seven lookups succeeded.
      return new ActivityPubRadioCommentBinding((LinearLayout) rootView, elEmotion, etFeedback,
          imgEmoji, llContent, llInput, llOperation, stub, tvSure);
    }
    // Converts the numeric id to its full resource name so the message names the view rather than
    // an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
