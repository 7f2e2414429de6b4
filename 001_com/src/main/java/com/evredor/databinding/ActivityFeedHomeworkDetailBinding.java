/*
 * Binds the activity_feed_homework_detail layout, giving typed access to fifteen of its views,
 * among them imgEmoji, imgVoice, llComment and tvSend, next to its RelativeLayout root. Both
 * inflate overloads build the tree and pass it to bind, which checks each id beneath the root in
 * declaration order. The private constructor runs only when all fifteen are found; otherwise the
 * first id not found is reported in an exception.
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
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.evredor.R;
import com.evredor.view.MultipleStatusView;
import com.evredor.view.pulltorefreshrecyclerview.PullToRefreshRecyclerView;

public final class ActivityFeedHomeworkDetailBinding implements ViewBinding {
  /**
   * The root cast from the view passed to bind; getRoot hands it back unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LottieAnimationView imgCoinsReward;

  @NonNull
  public final ImageView imgEmoji;

  @NonNull
  public final ImageView imgReply;

  @NonNull
  public final ImageView imgVoice;

  @NonNull
  public final ImageView imgVoiceSign;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final MultipleStatusView msView;

  @NonNull
  public final PullToRefreshRecyclerView rv;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLable;

  @NonNull
  public final TextView tvSend;

  /**
   * Private and called from bind alone, after each of the fifteen lookups returned non-null; every
   * field is final, so the binding stays pointed at the views of that one tree.
   */
  private ActivityFeedHomeworkDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout container, @NonNull LinearLayout contentView, @NonNull ImageView imgBack,
      @NonNull LottieAnimationView imgCoinsReward, @NonNull ImageView imgEmoji,
      @NonNull ImageView imgReply, @NonNull ImageView imgVoice, @NonNull ImageView imgVoiceSign,
      @NonNull LinearLayout llComment, @NonNull MultipleStatusView msView,
      @NonNull PullToRefreshRecyclerView rv, @NonNull RelativeLayout title,
      @NonNull TextView tvContent, @NonNull TextView tvLable, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.container = container;
    this.contentView = contentView;
    this.imgBack = imgBack;
    this.imgCoinsReward = imgCoinsReward;
    this.imgEmoji = imgEmoji;
    this.imgReply = imgReply;
    this.imgVoice = imgVoice;
    this.imgVoiceSign = imgVoiceSign;
    this.llComment = llComment;
    this.msView = msView;
    this.rv = rv;
    this.title = title;
    this.tvContent = tvContent;
    this.tvLable = tvLable;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the result is detached and its root's layout_ attributes
   * are not turned into layout parameters.
   */
  @NonNull
  public static ActivityFeedHomeworkDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedHomeworkDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root, not parent; attaching, when
    // requested, is done separately below.
    View root = inflater.inflate(R.layout.activity_feed_homework_detail, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree containing these fifteen ids with a RelativeLayout at its root; a view of
   * the wrong class under one of the ids makes the assignment throw ClassCastException.
   */
  @NonNull
  public static ActivityFeedHomeworkDetailBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    // Each null check breaks to the code after this block; only the return at its end avoids that
    // path, so the throw is reached solely after a break.
    missingId: {
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.content_view;
      LinearLayout contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgCoinsReward;
      LottieAnimationView imgCoinsReward = rootView.findViewById(id);
      if (imgCoinsReward == null) {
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

      id = R.id.img_voice_sign;
      ImageView imgVoiceSign = rootView.findViewById(id);
      if (imgVoiceSign == null) {
        // Example: if img_voice is found but img_voice_sign is not, id equals R.id.img_voice_sign
        // at this break, and the seven lookups from ll_comment to tv_send are skipped.
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = rootView.findViewById(id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ms_view;
      MultipleStatusView msView = rootView.findViewById(id);
      if (msView == null) {
        break missingId;
      }

      id = R.id.rv;
      PullToRefreshRecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_lable;
      TextView tvLable = rootView.findViewById(id);
      if (tvLable == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      // The views are passed in the constructor's parameter order, which matches the lookup order
      // above; swapping two same-typed arguments, such as the ImageViews, would still compile but
      // fill the wrong fields.
      return new ActivityFeedHomeworkDetailBinding((RelativeLayout) rootView, container,
          contentView, imgBack, imgCoinsReward, imgEmoji, imgReply, imgVoice, imgVoiceSign,
          llComment, msView, rv, title, tvContent, tvLable, tvSend);
    }
    // Turns the id into its full resource name, giving an exception message that names the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
