/*
 * Gives typed, null-checked access to the children of the activity_find_talk_friends layout, whose
 * root is a LinearLayout. Both inflate overloads lead into bind, which finds each required view by
 * id in a fixed order. bind either returns a fully filled instance or throws, naming the first id
 * it could not find.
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
import com.evredor.view.MultipleStatusView;
import com.evredor.view.pulltorefreshrecyclerview.PullToRefreshRecyclerView;

public final class ActivityFindTalkFriendsBinding implements ViewBinding {
  /**
   * Returned by getRoot. Unlike the child fields, it is not looked up by id; it is the view that
   * was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final ImageView ivAll;

  @NonNull
  public final LinearLayout leftOperationLayout;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final MultipleStatusView msView;

  @NonNull
  public final PullToRefreshRecyclerView rcvTalkFriend;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only through bind, after every argument has passed its null check.
   */
  private ActivityFindTalkFriendsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgBack, @NonNull ImageView imgRight, @NonNull ImageView ivAll,
      @NonNull LinearLayout leftOperationLayout, @NonNull LinearLayout llAll,
      @NonNull MultipleStatusView msView, @NonNull PullToRefreshRecyclerView rcvTalkFriend,
      @NonNull TextView tvRight, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgRight = imgRight;
    this.ivAll = ivAll;
    this.leftOperationLayout = leftOperationLayout;
    this.llAll = llAll;
    this.msView = msView;
    this.rcvTalkFriend = rcvTalkFriend;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must attach getRoot itself if it
   * needs to.
   */
  @NonNull
  public static ActivityFindTalkFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindTalkFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for the root's layout params here. addView below attaches the view only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_find_talk_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindTalkFriendsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    // Each check sets id before searching, so a break leaves id at the missing view's id. With
    // img_back present and img_right absent, the checks stop at img_right, and later ids such as
    // ms_view are never searched.
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_right;
      ImageView imgRight = rootView.findViewById(id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.iv_all;
      ImageView ivAll = rootView.findViewById(id);
      if (ivAll == null) {
        break missingId;
      }

      id = R.id.left_operation_layout;
      LinearLayout leftOperationLayout = rootView.findViewById(id);
      if (leftOperationLayout == null) {
        break missingId;
      }

      id = R.id.ll_all;
      LinearLayout llAll = rootView.findViewById(id);
      if (llAll == null) {
        break missingId;
      }

      id = R.id.ms_view;
      MultipleStatusView msView = rootView.findViewById(id);
      if (msView == null) {
        break missingId;
      }

      id = R.id.rcv_talk_friend;
      PullToRefreshRecyclerView rcvTalkFriend = rootView.findViewById(id);
      if (rcvTalkFriend == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast requires the bound root to be a
      // LinearLayout, otherwise it throws ClassCastException.
      return new ActivityFindTalkFriendsBinding((LinearLayout) rootView, imgBack, imgRight, ivAll,
          leftOperationLayout, llAll, msView, rcvTalkFriend, tvRight, tvTitle);
    }
    // Converts the numeric id to its resource name, so the NullPointerException message names the
    // missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
