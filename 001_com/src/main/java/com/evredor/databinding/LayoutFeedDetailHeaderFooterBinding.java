/*
 * Maps the layout_feed_detail_header_footer layout onto typed fields under a LinearLayout root:
 * the img_gift_money image, the ll_gift_money row, the rv_praise RecyclerView and three text
 * views. The inflate overloads inflate the XML and hand its root to bind. bind checks each id with
 * findViewById on that root. It returns a binding holding all six views, or throws naming the
 * first missing one.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class LayoutFeedDetailHeaderFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgGiftMoney;

  @NonNull
  public final LinearLayout llGiftMoney;

  @NonNull
  public final RecyclerView rvPraise;

  @NonNull
  public final TextView tvListCommentNum;

  @NonNull
  public final TextView tvPraise;

  @NonNull
  public final TextView tvReward;

  private LayoutFeedDetailHeaderFooterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgGiftMoney, @NonNull LinearLayout llGiftMoney,
      @NonNull RecyclerView rvPraise, @NonNull TextView tvListCommentNum,
      @NonNull TextView tvPraise, @NonNull TextView tvReward) {
    this.rootView = rootView;
    this.imgGiftMoney = imgGiftMoney;
    this.llGiftMoney = llGiftMoney;
    this.rvPraise = rvPraise;
    this.tvListCommentNum = tvListCommentNum;
    this.tvPraise = tvPraise;
    this.tvReward = tvReward;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeedDetailHeaderFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot build layout params from the root's layout_
    // attributes, so those are dropped until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeedDetailHeaderFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that the inflater returns this layout's root. If attaching is requested,
    // it follows through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_feed_detail_header_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeedDetailHeaderFooterBinding bind(@NonNull View rootView) {
    int id;
    // Each check either continues or breaks to the throw below; the last value written to id is
    // the one the exception reports.
    missingId: {
      id = R.id.img_gift_money;
      ImageView imgGiftMoney = rootView.findViewById(id);
      if (imgGiftMoney == null) {
        break missingId;
      }

      id = R.id.ll_gift_money;
      LinearLayout llGiftMoney = rootView.findViewById(id);
      if (llGiftMoney == null) {
        break missingId;
      }

      id = R.id.rv_praise;
      // findViewById searches the root and its descendants and returns the first match, so a
      // second view with the rv_praise id would go unnoticed here.
      RecyclerView rvPraise = rootView.findViewById(id);
      if (rvPraise == null) {
        break missingId;
      }

      id = R.id.tv_list_comment_num;
      TextView tvListCommentNum = rootView.findViewById(id);
      if (tvListCommentNum == null) {
        break missingId;
      }

      id = R.id.tv_praise;
      TextView tvPraise = rootView.findViewById(id);
      if (tvPraise == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView tvReward = rootView.findViewById(id);
      if (tvReward == null) {
        break missingId;
      }

      return new LayoutFeedDetailHeaderFooterBinding((LinearLayout) rootView, imgGiftMoney,
          llGiftMoney, rvPraise, tvListCommentNum, tvPraise, tvReward);
    }
    // Builds the message from the resource name of the failed id, for example the entry name of
    // R.id.tv_reward if that view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
