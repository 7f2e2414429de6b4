/*
 * Binds the feed options bar layout: a LinearLayout root holding the more and reward images, the
 * comment, forward and reward rows, and three count text views. inflate creates the tree and
 * always finishes in bind, which fetches the eight children by id in declared order and keeps them
 * in final public fields. Lookups stop at the first absent id, which is turned into a resource
 * name and thrown as a NullPointerException.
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

public final class LayoutFeedOptionsIncludeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final ImageView imgReward;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llFoward;

  @NonNull
  public final LinearLayout llReward;

  @NonNull
  public final TextView tvCoinNum;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvForwardNum;

  private LayoutFeedOptionsIncludeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgMore, @NonNull ImageView imgReward, @NonNull LinearLayout llComment,
      @NonNull LinearLayout llFoward, @NonNull LinearLayout llReward, @NonNull TextView tvCoinNum,
      @NonNull TextView tvCommentNum, @NonNull TextView tvForwardNum) {
    this.rootView = rootView;
    this.imgMore = imgMore;
    this.imgReward = imgReward;
    this.llComment = llComment;
    this.llFoward = llFoward;
    this.llReward = llReward;
    this.tvCoinNum = tvCoinNum;
    this.tvCommentNum = tvCommentNum;
    this.tvForwardNum = tvForwardNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeedOptionsIncludeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeedOptionsIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attach false and then passed to addView, so a true flag with a
    // null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.layout_feed_options_include, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeedOptionsIncludeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // Each lookup overwrites id first; if the seven views up to tv_comment_num exist and
    // tv_forward_num does not, all seven found views are discarded and the message names
    // tv_forward_num.
    missingId: {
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

      id = R.id.ll_comment;
      LinearLayout llComment = rootView.findViewById(id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_foward;
      LinearLayout llFoward = rootView.findViewById(id);
      if (llFoward == null) {
        break missingId;
      }

      id = R.id.ll_reward;
      LinearLayout llReward = rootView.findViewById(id);
      if (llReward == null) {
        break missingId;
      }

      id = R.id.tv_coin_num;
      TextView tvCoinNum = rootView.findViewById(id);
      if (tvCoinNum == null) {
        break missingId;
      }

      id = R.id.tv_comment_num;
      TextView tvCommentNum = rootView.findViewById(id);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.tv_forward_num;
      TextView tvForwardNum = rootView.findViewById(id);
      if (tvForwardNum == null) {
        break missingId;
      }

      // All eight lookups succeeded, so every view passed in is non-null; the root is cast to
      // LinearLayout, which throws ClassCastException for any other root type.
      return new LayoutFeedOptionsIncludeBinding((LinearLayout) rootView, imgMore, imgReward,
          llComment, llFoward, llReward, tvCoinNum, tvCommentNum, tvForwardNum);
    }
    // The message is the fixed prefix followed by the resource name; getResourceName throws
    // Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
