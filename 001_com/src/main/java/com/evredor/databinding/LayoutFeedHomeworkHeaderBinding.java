/*
 * Wraps the homework feed header layout. inflate turns the layout into a view tree and hands it to
 * bind, which looks up seven child views by id and stores them, with the root LinearLayout, in
 * final public fields. Both inflate overloads end in bind, so a binding built either way holds the
 * same non-null references, and bind can also be called directly on a tree inflated elsewhere.
 * Once built, the binding is fixed and never looks the views up again.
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
import com.evredor.view.feed.detail.FeedHomeworkDetailView;

public final class LayoutFeedHomeworkHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgGiftMoney;

  @NonNull
  public final LinearLayout llGiftMoney;

  @NonNull
  public final FeedHomeworkDetailView main;

  @NonNull
  public final RecyclerView rvPraise;

  @NonNull
  public final TextView tvListCommentNum;

  @NonNull
  public final TextView tvPraise;

  @NonNull
  public final TextView tvReward;

  private LayoutFeedHomeworkHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgGiftMoney, @NonNull LinearLayout llGiftMoney,
      @NonNull FeedHomeworkDetailView main, @NonNull RecyclerView rvPraise,
      @NonNull TextView tvListCommentNum, @NonNull TextView tvPraise, @NonNull TextView tvReward) {
    this.rootView = rootView;
    this.imgGiftMoney = imgGiftMoney;
    this.llGiftMoney = llGiftMoney;
    this.main = main;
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
  public static LayoutFeedHomeworkHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeedHomeworkHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes resolve against it; attaching is
    // done separately below, so attachToParent true with a null parent fails with
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_feed_homework_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeedHomeworkHeaderBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // The id local keeps the last id tried, so a break from anywhere in this block leaves it
    // naming the absent view; for example, if img_gift_money is found but ll_gift_money is not,
    // the message names ll_gift_money and the remaining five lookups never run.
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

      id = R.id.main;
      FeedHomeworkDetailView main = rootView.findViewById(id);
      if (main == null) {
        break missingId;
      }

      id = R.id.rv_praise;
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

      return new LayoutFeedHomeworkHeaderBinding((LinearLayout) rootView, imgGiftMoney,
          llGiftMoney, main, rvPraise, tvListCommentNum, tvPraise, tvReward);
    }
    // getResourceName turns the numeric id into its full resource name for the message, and throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
