/*
 * Gives typed access to the views of the layout_study_tab_scroll layout, so callers do not have to
 * do their own id lookups. Both inflate methods build the layout and pass its root to bind. bind
 * finds each required view by id, wraps the included title view in its own binding, and passes
 * everything to the private constructor. The fields are final and set once, so a binding reflects
 * the views that were present at bind time. If a required id is not found, bind throws instead of
 * returning a partly filled binding.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.discussionavatarview.DiscussionAvatarView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implementing ViewBinding lets generic code call getRoot, which here returns the NestedScrollView
 * at the top of the layout.
 */
public final class LayoutStudyTabScrollBinding implements ViewBinding {
  /**
   * Top view of the layout; bind passes the same NestedScrollView for this field and for
   * scrollRoot, so both fields name one object.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final DiscussionAvatarView avatarView;

  @NonNull
  public final ConstraintLayout bottomRoot;

  @NonNull
  public final ImageView imgAvatarIndicator;

  @NonNull
  public final ImageView imgDailySpeak;

  @NonNull
  public final CircleImageView imgTalkAvatar;

  @NonNull
  public final CardView liveCardView;

  @NonNull
  public final ConstraintLayout llOnlineUsers;

  @NonNull
  public final LinearLayout llReview;

  @NonNull
  public final LinearLayout llSubscribe;

  @NonNull
  public final LinearLayout llSwitchLevel;

  @NonNull
  public final LinearLayout llTalk;

  /**
   * This is the binding of the included title layout, not a plain view, so the title's children
   * are reached through its own fields.
   */
  @NonNull
  public final LayoutProStudyTabToobarNormalBinding llTitle;

  @NonNull
  public final LinearLayout llToTalk;

  @NonNull
  public final CardView reviewCardView;

  @NonNull
  public final RecyclerView rvChapters;

  /**
   * Same object as the root, not a descendant of it; bind casts rootView rather than looking this
   * view up by id.
   */
  @NonNull
  public final NestedScrollView scrollRoot;

  @NonNull
  public final CardView subscribeCardView;

  @NonNull
  public final CardView talkCardView;

  @NonNull
  public final TextView tvOnlineUsers;

  @NonNull
  public final TextView tvPracticeGuide;

  @NonNull
  public final TextView tvReviewContent;

  @NonNull
  public final TextView tvReviewTitle;

  @NonNull
  public final TextView tvStudyGuide;

  @NonNull
  public final TextView tvSubscribe;

  @NonNull
  public final TextView tvSwitchLevel;

  @NonNull
  public final TextView tvTalk;

  @NonNull
  public final TextView tvTalkContent;

  @NonNull
  public final TextView tvTalkTitle;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found and is non-null; the constructor only stores the references.
   */
  private LayoutStudyTabScrollBinding(@NonNull NestedScrollView rootView,
      @NonNull DiscussionAvatarView avatarView, @NonNull ConstraintLayout bottomRoot,
      @NonNull ImageView imgAvatarIndicator, @NonNull ImageView imgDailySpeak,
      @NonNull CircleImageView imgTalkAvatar, @NonNull CardView liveCardView,
      @NonNull ConstraintLayout llOnlineUsers, @NonNull LinearLayout llReview,
      @NonNull LinearLayout llSubscribe, @NonNull LinearLayout llSwitchLevel,
      @NonNull LinearLayout llTalk, @NonNull LayoutProStudyTabToobarNormalBinding llTitle,
      @NonNull LinearLayout llToTalk, @NonNull CardView reviewCardView,
      @NonNull RecyclerView rvChapters, @NonNull NestedScrollView scrollRoot,
      @NonNull CardView subscribeCardView, @NonNull CardView talkCardView,
      @NonNull TextView tvOnlineUsers, @NonNull TextView tvPracticeGuide,
      @NonNull TextView tvReviewContent, @NonNull TextView tvReviewTitle,
      @NonNull TextView tvStudyGuide, @NonNull TextView tvSubscribe,
      @NonNull TextView tvSwitchLevel, @NonNull TextView tvTalk,
      @NonNull TextView tvTalkContent, @NonNull TextView tvTalkTitle) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.bottomRoot = bottomRoot;
    this.imgAvatarIndicator = imgAvatarIndicator;
    this.imgDailySpeak = imgDailySpeak;
    this.imgTalkAvatar = imgTalkAvatar;
    this.liveCardView = liveCardView;
    this.llOnlineUsers = llOnlineUsers;
    this.llReview = llReview;
    this.llSubscribe = llSubscribe;
    this.llSwitchLevel = llSwitchLevel;
    this.llTalk = llTalk;
    this.llTitle = llTitle;
    this.llToTalk = llToTalk;
    this.reviewCardView = reviewCardView;
    this.rvChapters = rvChapters;
    this.scrollRoot = scrollRoot;
    this.subscribeCardView = subscribeCardView;
    this.talkCardView = talkCardView;
    this.tvOnlineUsers = tvOnlineUsers;
    this.tvPracticeGuide = tvPracticeGuide;
    this.tvReviewContent = tvReviewContent;
    this.tvReviewTitle = tvReviewTitle;
    this.tvStudyGuide = tvStudyGuide;
    this.tvSubscribe = tvSubscribe;
    this.tvSwitchLevel = tvSwitchLevel;
    this.tvTalk = tvTalk;
    this.tvTalkContent = tvTalkContent;
    this.tvTalkTitle = tvTalkTitle;
  }

  /**
   * Returns the NestedScrollView the binding was built on, which is the view to attach to a
   * hierarchy or set as content.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and the caller
   * must add it to a hierarchy itself.
   */
  @NonNull
  public static LayoutStudyTabScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStudyTabScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params that suit it, while false stops it
    // from attaching, so inflate returns the layout's own root. With true it would return the
    // parent, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.layout_study_tab_scroll, parent, false);
    // When attachToParent is true, the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every path ends in bind, so freshly inflated views and views that already exist are checked
    // in the same way.
    return bind(root);
  }

  /**
   * Looks up each required view under rootView with findViewById, which searches rootView and its
   * descendants, in a fixed order and stops at the first one that is missing. If two views share
   * an id, the first one found in the traversal is used.
   */
  @NonNull
  public static LayoutStudyTabScrollBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Breaking out of this labeled block is the only way to reach the throw after it; a full pass
    // returns from inside the block.
    missingId: {
      id = R.id.avatarView;
      DiscussionAvatarView avatarView = rootView.findViewById(id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.bottom_root;
      ConstraintLayout bottomRoot = rootView.findViewById(id);
      if (bottomRoot == null) {
        break missingId;
      }

      id = R.id.imgAvatarIndicator;
      ImageView imgAvatarIndicator = rootView.findViewById(id);
      if (imgAvatarIndicator == null) {
        break missingId;
      }

      id = R.id.imgDailySpeak;
      ImageView imgDailySpeak = rootView.findViewById(id);
      if (imgDailySpeak == null) {
        break missingId;
      }

      id = R.id.imgTalkAvatar;
      CircleImageView imgTalkAvatar = rootView.findViewById(id);
      if (imgTalkAvatar == null) {
        break missingId;
      }

      id = R.id.liveCardView;
      CardView liveCardView = rootView.findViewById(id);
      if (liveCardView == null) {
        break missingId;
      }

      id = R.id.llOnlineUsers;
      ConstraintLayout llOnlineUsers = rootView.findViewById(id);
      if (llOnlineUsers == null) {
        break missingId;
      }

      id = R.id.llReview;
      LinearLayout llReview = rootView.findViewById(id);
      if (llReview == null) {
        break missingId;
      }

      id = R.id.llSubscribe;
      LinearLayout llSubscribe = rootView.findViewById(id);
      if (llSubscribe == null) {
        break missingId;
      }

      id = R.id.ll_switch_level;
      LinearLayout llSwitchLevel = rootView.findViewById(id);
      if (llSwitchLevel == null) {
        break missingId;
      }

      id = R.id.llTalk;
      LinearLayout llTalk = rootView.findViewById(id);
      if (llTalk == null) {
        break missingId;
      }

      id = R.id.llTitle;
      // Looked up as a plain View because it is the root of an included layout; its children are
      // resolved by the nested binding created below.
      View llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind is never given null; its result
      // becomes the public llTitle field.
      LayoutProStudyTabToobarNormalBinding binding_llTitle = LayoutProStudyTabToobarNormalBinding.bind(llTitle);

      id = R.id.llToTalk;
      LinearLayout llToTalk = rootView.findViewById(id);
      if (llToTalk == null) {
        break missingId;
      }

      id = R.id.reviewCardView;
      CardView reviewCardView = rootView.findViewById(id);
      if (reviewCardView == null) {
        break missingId;
      }

      id = R.id.rv_chapters;
      RecyclerView rvChapters = rootView.findViewById(id);
      if (rvChapters == null) {
        break missingId;
      }

      // The root itself is the scroll view, so it is cast rather than searched for. A root of any
      // other type fails here with a ClassCastException, but only after all the earlier lookups
      // have passed.
      NestedScrollView scrollRoot = (NestedScrollView) rootView;

      id = R.id.subscribeCardView;
      CardView subscribeCardView = rootView.findViewById(id);
      if (subscribeCardView == null) {
        break missingId;
      }

      id = R.id.talkCardView;
      CardView talkCardView = rootView.findViewById(id);
      if (talkCardView == null) {
        break missingId;
      }

      id = R.id.tvOnlineUsers;
      TextView tvOnlineUsers = rootView.findViewById(id);
      if (tvOnlineUsers == null) {
        break missingId;
      }

      id = R.id.tvPracticeGuide;
      TextView tvPracticeGuide = rootView.findViewById(id);
      if (tvPracticeGuide == null) {
        break missingId;
      }

      id = R.id.tvReviewContent;
      TextView tvReviewContent = rootView.findViewById(id);
      if (tvReviewContent == null) {
        break missingId;
      }

      id = R.id.tvReviewTitle;
      TextView tvReviewTitle = rootView.findViewById(id);
      if (tvReviewTitle == null) {
        break missingId;
      }

      id = R.id.tvStudyGuide;
      TextView tvStudyGuide = rootView.findViewById(id);
      if (tvStudyGuide == null) {
        break missingId;
      }

      id = R.id.tvSubscribe;
      TextView tvSubscribe = rootView.findViewById(id);
      if (tvSubscribe == null) {
        break missingId;
      }

      id = R.id.tvSwitchLevel;
      TextView tvSwitchLevel = rootView.findViewById(id);
      if (tvSwitchLevel == null) {
        break missingId;
      }

      id = R.id.tvTalk;
      TextView tvTalk = rootView.findViewById(id);
      if (tvTalk == null) {
        break missingId;
      }

      id = R.id.tvTalkContent;
      TextView tvTalkContent = rootView.findViewById(id);
      if (tvTalkContent == null) {
        break missingId;
      }

      id = R.id.tvTalkTitle;
      TextView tvTalkTitle = rootView.findViewById(id);
      if (tvTalkTitle == null) {
        break missingId;
      }

      // scrollRoot is passed twice, once for the private root field and once for the public
      // scrollRoot field.
      return new LayoutStudyTabScrollBinding(scrollRoot, avatarView, bottomRoot,
          imgAvatarIndicator, imgDailySpeak, imgTalkAvatar, liveCardView, llOnlineUsers, llReview,
          llSubscribe, llSwitchLevel, llTalk, binding_llTitle, llToTalk, reviewCardView, rvChapters,
          scrollRoot, subscribeCardView, talkCardView, tvOnlineUsers, tvPracticeGuide,
          tvReviewContent, tvReviewTitle, tvStudyGuide, tvSubscribe, tvSwitchLevel, tvTalk,
          tvTalkContent, tvTalkTitle);
    }
    // id still holds the id whose lookup failed. For example, if the tvTalk view is absent, the
    // block exits just after id is set to R.id.tvTalk, so getResourceName yields that entry's
    // name, and the views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported; its resource name is appended to a fixed prefix,
    // and the result is thrown as a NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
