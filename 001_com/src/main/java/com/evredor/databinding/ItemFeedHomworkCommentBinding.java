/*
 * Holds typed references to the views of the item_feed_homwork_comment layout, so callers reach
 * them without repeated lookups. Either inflate overload inflates the layout and passes its root
 * to bind, and bind can also be called on a root that is already inflated. bind looks up eleven
 * child views by id in a fixed order and builds the binding only when every one is found;
 * otherwise it throws. The root must be a LinearLayout, and getRoot hands back that same view.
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

public final class ItemFeedHomworkCommentBinding implements ViewBinding {
  /**
   * Private, and reached through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView imgAvatar;

  @NonNull
  public final ImageView imgHomeworkPrize;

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

  /**
   * Private, so instances come only from bind after every argument has been found.
   */
  private ItemFeedHomworkCommentBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView imgAvatar, @NonNull ImageView imgHomeworkPrize,
      @NonNull ImageView imgMore, @NonNull ImageView imgReward, @NonNull LinearLayout llReward,
      @NonNull LinearLayout rlInfo, @NonNull FeedVoiceCommentView rlpPlay,
      @NonNull TextView tvCoinNum, @NonNull TextView tvCommentTime,
      @NonNull FeedSimpleTextView tvContent, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.imgHomeworkPrize = imgHomeworkPrize;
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
  public static ItemFeedHomworkCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedHomworkCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching is asked for, because LayoutInflater
    // then returns the parent instead of the layout root. A given parent still supplies the root's
    // layout params, and the root is added by hand below.
    View root = inflater.inflate(R.layout.item_feed_homwork_comment, parent, false);
    // attachToParent true needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedHomworkCommentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    missingId: {
      // The lookups run in this order, so when several views are missing, only the first one tried
      // is named in the error.
      id = R.id.img_avatar;
      // findViewById also matches the root itself or any nested descendant. A match of another
      // class makes this typed assignment throw ClassCastException.
      CircleImageView imgAvatar = rootView.findViewById(id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_homework_prize;
      ImageView imgHomeworkPrize = rootView.findViewById(id);
      if (imgHomeworkPrize == null) {
        break missingId;
      }

      id = R.id.img_more;
      ImageView imgMore = rootView.findViewById(id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.img_reward;
      ImageView imgReward = rootView.findViewById(id);
      if (imgReward == null) {
        break missingId;
      }

      id = R.id.ll_reward;
      LinearLayout llReward = rootView.findViewById(id);
      if (llReward == null) {
        break missingId;
      }

      id = R.id.rl_info;
      LinearLayout rlInfo = rootView.findViewById(id);
      if (rlInfo == null) {
        break missingId;
      }

      id = R.id.rlp_play;
      FeedVoiceCommentView rlpPlay = rootView.findViewById(id);
      if (rlpPlay == null) {
        break missingId;
      }

      id = R.id.tv_coin_num;
      TextView tvCoinNum = rootView.findViewById(id);
      if (tvCoinNum == null) {
        break missingId;
      }

      id = R.id.tv_comment_time;
      TextView tvCommentTime = rootView.findViewById(id);
      if (tvCommentTime == null) {
        break missingId;
      }

      id = R.id.tv_content;
      FeedSimpleTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only once all eleven views are found. The cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new ItemFeedHomworkCommentBinding((LinearLayout) rootView, imgAvatar,
          imgHomeworkPrize, imgMore, imgReward, llReward, rlInfo, rlpPlay, tvCoinNum, tvCommentTime,
          tvContent, tvName);
    }
    // id holds the id whose lookup failed. For example, if the first nine lookups succeed, it is
    // R.id.tv_content, and that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
