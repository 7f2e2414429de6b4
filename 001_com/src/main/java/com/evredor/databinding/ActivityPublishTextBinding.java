/*
 * Binds the views of the activity_publish_text layout into one object of typed, non-null fields.
 * It covers fifteen child views, the forward binding's set plus imgAlbum. Both inflate overloads
 * inflate the layout and then call bind. bind can also wrap a tree inflated elsewhere. It checks
 * each child id in a fixed order and either returns a fully populated instance or throws naming
 * the first absent id. Fields are final, so an instance stays as bind built it, and getRoot
 * returns the top LinearLayout.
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

public final class ActivityPublishTextBinding implements ViewBinding {
  /**
   * Layout root, guaranteed to be a LinearLayout by the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmotionLayout elEmotion;

  @NonNull
  public final RichEditText etFeedback;

  @NonNull
  public final FrameLayout flEmotionView;

  /**
   * Looked up by R.id.img_album, after flEmotionView and before img_back, so a missing album view
   * is reported before any later missing id.
   */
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
   * Private constructor fed only by bind; the argument list in bind must follow this exact order
   * because many parameters share the ImageView or LinearLayout type.
   */
  private ActivityPublishTextBinding(@NonNull LinearLayout rootView,
      @NonNull EmotionLayout elEmotion, @NonNull RichEditText etFeedback,
      @NonNull FrameLayout flEmotionView, @NonNull ImageView imgAlbum, @NonNull ImageView imgBack,
      @NonNull ImageView imgEmoji, @NonNull ImageView imgTopic,
      @NonNull LinearLayout leftOperationLayout, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llOperation, @NonNull RecyclerView recycler,
      @NonNull RelativeLayout title, @NonNull TextView tvLable, @NonNull TextView tvSure,
      @NonNull TextView tvWordsNum) {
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
    this.llOperation = llOperation;
    this.recycler = recycler;
    this.title = title;
    this.tvLable = tvLable;
    this.tvSure = tvSure;
    this.tvWordsNum = tvWordsNum;
  }

  /**
   * Returns the stored root unchanged, for setContentView or for adding to a container when
   * inflate did not attach it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with a null parent and attachToParent false: the root is detached and
   * has no parent-derived layout params.
   */
  @NonNull
  public static ActivityPublishTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. Inflating with true would return the parent, and
    // bind must receive the layout root to cast it; a non-null parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_publish_text, parent, false);
    if (attachToParent) {
      // Attaches manually only when asked, after inflation and before bind.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Acts as a forward jump: the first null lookup breaks out with id set to the failing id,
    // while success returns from inside, so the code after the block handles failure only.
    missingId: {
      id = R.id.elEmotion;
      // findViewById searches rootView and its descendants, so depth in the layout does not
      // matter, only that the id exists somewhere in the tree.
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

      // Casting to LinearLayout throws ClassCastException if bind is handed a root of another
      // type, even when all fifteen children were found.
      return new ActivityPublishTextBinding((LinearLayout) rootView, elEmotion, etFeedback,
          flEmotionView, imgAlbum, imgBack, imgEmoji, imgTopic, leftOperationLayout, llContent,
          llOperation, recycler, title, tvLable, tvSure, tvWordsNum);
    }
    // Converts the failing id into a readable resource name. For example, if et_feedback is
    // missing, the message ends with id/et_feedback.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports just the first missing view in lookup order; other absences surface only once that
    // one is fixed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
