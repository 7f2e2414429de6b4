/*
 * Binds the item_feed_comment layout, a LinearLayout root with ten child views: avatar, more and
 * reward images, two LinearLayouts, a FeedVoiceCommentView, coin-count, time and name TextViews,
 * and a FeedSimpleTextView for content. inflate produces the root and passes it to bind. bind
 * resolves every child by id in a fixed order. Construction succeeds only if all ten are present,
 * and otherwise the first missing id is reported by resource name.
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
import com.evredor.view.FeedVoiceCommentView;
import com.evredor.view.mentionviews.FeedSimpleTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemFeedCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView imgAvatar;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final ImageView imgReward;

  @NonNull
  public final LinearLayout llReward;

  @NonNull
  public final LinearLayout rlInfo;

  @NonNull
  public final FeedVoiceCommentView rlpPlay;

  @NonNull
  public final TextView tvCoinNum;

  @NonNull
  public final TextView tvCommentTime;

  @NonNull
  public final FeedSimpleTextView tvContent;

  @NonNull
  public final TextView tvName;

  private ItemFeedCommentBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView imgAvatar, @NonNull ImageView imgMore,
      @NonNull ImageView imgReward, @NonNull LinearLayout llReward, @NonNull LinearLayout rlInfo,
      @NonNull FeedVoiceCommentView rlpPlay, @NonNull TextView tvCoinNum,
      @NonNull TextView tvCommentTime, @NonNull FeedSimpleTextView tvContent,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.imgMore = imgMore;
    this.imgReward = imgReward;
    this.llReward = llReward;
    this.rlInfo = rlInfo;
    this.rlpPlay = rlpPlay;
    this.tvCoinNum = tvCoinNum;
    this.tvCommentTime = tvCommentTime;
    this.tvContent = tvContent;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params while attach stays false. Adding to the parent
    // happens below and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_feed_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedCommentBinding bind(@NonNull View rootView) {
    // Remembers the id of the first missing view and reports it below.
    int id;
    // A labeled block lets any failed lookup break out to the shared error path. Falling through
    // to the return means every lookup succeeded.
    missingId: {
      // The assignment casts to CircleImageView, so a view of another class at img_avatar throws
      // ClassCastException rather than returning null.
      CircleImageView imgAvatar = rootView.findViewById(R.id.img_avatar);
      if (imgAvatar == null) {
        id = R.id.img_avatar;
        break missingId;
      }
      ImageView imgMore = rootView.findViewById(R.id.img_more);
      if (imgMore == null) {
        id = R.id.img_more;
        break missingId;
      }
      ImageView imgReward = rootView.findViewById(R.id.img_reward);
      if (imgReward == null) {
        id = R.id.img_reward;
        break missingId;
      }
      LinearLayout llReward = rootView.findViewById(R.id.ll_reward);
      if (llReward == null) {
        id = R.id.ll_reward;
        break missingId;
      }
      // The view at rl_info must be a LinearLayout for this assignment to succeed.
      LinearLayout rlInfo = rootView.findViewById(R.id.rl_info);
      if (rlInfo == null) {
        id = R.id.rl_info;
        break missingId;
      }
      // rlp_play is bound as a FeedVoiceCommentView. Changing its class in the layout requires
      // changing this field's type.
      FeedVoiceCommentView rlpPlay = rootView.findViewById(R.id.rlp_play);
      if (rlpPlay == null) {
        id = R.id.rlp_play;
        break missingId;
      }
      TextView tvCoinNum = rootView.findViewById(R.id.tv_coin_num);
      if (tvCoinNum == null) {
        id = R.id.tv_coin_num;
        break missingId;
      }
      TextView tvCommentTime = rootView.findViewById(R.id.tv_comment_time);
      if (tvCommentTime == null) {
        id = R.id.tv_comment_time;
        break missingId;
      }
      // tv_content is typed as FeedSimpleTextView, not a plain TextView, so the layout must use
      // that class for this id.
      FeedSimpleTextView tvContent = rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        id = R.id.tv_content;
        break missingId;
      }
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        id = R.id.tv_name;
        break missingId;
      }
      // Arguments follow the constructor's order. Reordering the lookups is harmless, but the
      // argument list must keep matching the parameter types.
      return new ItemFeedCommentBinding((LinearLayout) rootView, imgAvatar, imgMore, imgReward,
          llReward, rlInfo, rlpPlay, tvCoinNum, tvCommentTime, tvContent, tvName);
    }
    // Example: if img_reward and tv_name are both missing, id stops at img_reward, which is
    // checked third, and only that name is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
