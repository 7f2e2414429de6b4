/*
 * Holds typed references to every view bound from layout_ai_study_tab_scroll: a NestedScrollView
 * root, the constraint and linear containers, text and image views, a chapter RecyclerView, and an
 * included toolbar. inflate creates the tree detached, attaches it to the parent only on request,
 * and passes it to bind. bind looks up each child by id one after another. The first lookup that
 * returns null stops the sequence, and a NullPointerException names that id. Only when every
 * lookup succeeds does the private constructor store the views.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutAiStudyTabScrollBinding implements ViewBinding {
  /**
   * Same object as scrollRoot; getRoot returns it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout bottomRoot;

  @NonNull
  public final ConstraintLayout clSubscribe;

  @NonNull
  public final ImageView imgSpeak;

  @NonNull
  public final ImageView imgSubscribe;

  /**
   * CircleImageView comes from the de.hdodenhof library. bind casts the found view to it, so the
   * layout must use that widget under the imgTalkAvatar id.
   */
  @NonNull
  public final CircleImageView imgTalkAvatar;

  @NonNull
  public final CardView liveCardView;

  @NonNull
  public final ConstraintLayout llOnlineUsers;

  @NonNull
  public final ConstraintLayout llReview;

  @NonNull
  public final ConstraintLayout llSpeak;

  @NonNull
  public final LinearLayout llSwitchLevel;

  @NonNull
  public final LinearLayout llTalk;

  /**
   * Not a View but the binding of the included toolbar layout, built from the view found under the
   * llTitle id.
   */
  @NonNull
  public final LayoutAiStudyTabToolbarBinding llTitle;

  @NonNull
  public final LinearLayout llToTalk;

  @NonNull
  public final RecyclerView rvChapters;

  /**
   * Holds the root view itself, so it equals rootView rather than being a child found by id.
   */
  @NonNull
  public final NestedScrollView scrollRoot;

  @NonNull
  public final TextView tvOnlineUserDesc;

  @NonNull
  public final TextView tvOnlineUserEnter;

  @NonNull
  public final TextView tvOnlineUserTitle;

  @NonNull
  public final TextView tvPracticeGuide;

  @NonNull
  public final TextView tvReviewDesc;

  @NonNull
  public final TextView tvReviewEnter;

  @NonNull
  public final TextView tvReviewTitle;

  @NonNull
  public final TextView tvSpeakTitle;

  @NonNull
  public final TextView tvStudyGuide;

  @NonNull
  public final TextView tvSubscribeTitle;

  @NonNull
  public final TextView tvSwitchLevel;

  @NonNull
  public final TextView tvTalkContent;

  @NonNull
  public final TextView tvTalkTitle;

  /**
   * Private, so instances come only from bind after every lookup has passed. The arguments arrive
   * in the same order as the fields.
   */
  private LayoutAiStudyTabScrollBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout bottomRoot, @NonNull ConstraintLayout clSubscribe,
      @NonNull ImageView imgSpeak, @NonNull ImageView imgSubscribe,
      @NonNull CircleImageView imgTalkAvatar, @NonNull CardView liveCardView,
      @NonNull ConstraintLayout llOnlineUsers, @NonNull ConstraintLayout llReview,
      @NonNull ConstraintLayout llSpeak, @NonNull LinearLayout llSwitchLevel,
      @NonNull LinearLayout llTalk, @NonNull LayoutAiStudyTabToolbarBinding llTitle,
      @NonNull LinearLayout llToTalk, @NonNull RecyclerView rvChapters,
      @NonNull NestedScrollView scrollRoot, @NonNull TextView tvOnlineUserDesc,
      @NonNull TextView tvOnlineUserEnter, @NonNull TextView tvOnlineUserTitle,
      @NonNull TextView tvPracticeGuide, @NonNull TextView tvReviewDesc,
      @NonNull TextView tvReviewEnter, @NonNull TextView tvReviewTitle,
      @NonNull TextView tvSpeakTitle, @NonNull TextView tvStudyGuide,
      @NonNull TextView tvSubscribeTitle, @NonNull TextView tvSwitchLevel,
      @NonNull TextView tvTalkContent, @NonNull TextView tvTalkTitle) {
    this.rootView = rootView;
    this.bottomRoot = bottomRoot;
    this.clSubscribe = clSubscribe;
    this.imgSpeak = imgSpeak;
    this.imgSubscribe = imgSubscribe;
    this.imgTalkAvatar = imgTalkAvatar;
    this.liveCardView = liveCardView;
    this.llOnlineUsers = llOnlineUsers;
    this.llReview = llReview;
    this.llSpeak = llSpeak;
    this.llSwitchLevel = llSwitchLevel;
    this.llTalk = llTalk;
    this.llTitle = llTitle;
    this.llToTalk = llToTalk;
    this.rvChapters = rvChapters;
    this.scrollRoot = scrollRoot;
    this.tvOnlineUserDesc = tvOnlineUserDesc;
    this.tvOnlineUserEnter = tvOnlineUserEnter;
    this.tvOnlineUserTitle = tvOnlineUserTitle;
    this.tvPracticeGuide = tvPracticeGuide;
    this.tvReviewDesc = tvReviewDesc;
    this.tvReviewEnter = tvReviewEnter;
    this.tvReviewTitle = tvReviewTitle;
    this.tvSpeakTitle = tvSpeakTitle;
    this.tvStudyGuide = tvStudyGuide;
    this.tvSubscribeTitle = tvSubscribeTitle;
    this.tvSwitchLevel = tvSwitchLevel;
    this.tvTalkContent = tvTalkContent;
    this.tvTalkTitle = tvTalkTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAiStudyTabScrollBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false creates the tree detached, and it gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAiStudyTabScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the addView call below does that, and it needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_ai_study_tab_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAiStudyTabScrollBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves id naming
    // the view that was not found. The order decides which id is reported: if both imgSpeak and
    // tvTalkTitle are missing, the search stops at imgSpeak and tvTalkTitle is never checked.
    missingId: {
      id = R.id.bottom_root;
      // findViewById searches rootView and its descendants. A view of another type under this id
      // makes the cast throw ClassCastException rather than reaching the missing-id path.
      ConstraintLayout bottomRoot = (ConstraintLayout) rootView.findViewById(id);
      if (bottomRoot == null) {
        break missingId;
      }

      id = R.id.clSubscribe;
      ConstraintLayout clSubscribe = (ConstraintLayout) rootView.findViewById(id);
      if (clSubscribe == null) {
        break missingId;
      }

      id = R.id.imgSpeak;
      ImageView imgSpeak = (ImageView) rootView.findViewById(id);
      if (imgSpeak == null) {
        break missingId;
      }

      id = R.id.imgSubscribe;
      ImageView imgSubscribe = (ImageView) rootView.findViewById(id);
      if (imgSubscribe == null) {
        break missingId;
      }

      id = R.id.imgTalkAvatar;
      CircleImageView imgTalkAvatar = (CircleImageView) rootView.findViewById(id);
      if (imgTalkAvatar == null) {
        break missingId;
      }

      id = R.id.liveCardView;
      CardView liveCardView = (CardView) rootView.findViewById(id);
      if (liveCardView == null) {
        break missingId;
      }

      id = R.id.llOnlineUsers;
      ConstraintLayout llOnlineUsers = (ConstraintLayout) rootView.findViewById(id);
      if (llOnlineUsers == null) {
        break missingId;
      }

      id = R.id.llReview;
      ConstraintLayout llReview = (ConstraintLayout) rootView.findViewById(id);
      if (llReview == null) {
        break missingId;
      }

      id = R.id.llSpeak;
      ConstraintLayout llSpeak = (ConstraintLayout) rootView.findViewById(id);
      if (llSpeak == null) {
        break missingId;
      }

      id = R.id.ll_switch_level;
      LinearLayout llSwitchLevel = (LinearLayout) rootView.findViewById(id);
      if (llSwitchLevel == null) {
        break missingId;
      }

      id = R.id.llTalk;
      LinearLayout llTalk = (LinearLayout) rootView.findViewById(id);
      if (llTalk == null) {
        break missingId;
      }

      // A null here means the included view is absent, and it is reported like any other missing
      // id.
      id = R.id.llTitle;
      // Kept as a plain View with no cast; only the binding built from it is stored.
      View llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }
      // Wraps the included view in its own binding type before the remaining lookups continue.
      LayoutAiStudyTabToolbarBinding binding_llTitle = LayoutAiStudyTabToolbarBinding.bind(llTitle);

      id = R.id.llToTalk;
      LinearLayout llToTalk = (LinearLayout) rootView.findViewById(id);
      if (llToTalk == null) {
        break missingId;
      }

      // The id is rv_chapters while the field is rvChapters; callers use the field name.
      id = R.id.rv_chapters;
      RecyclerView rvChapters = (RecyclerView) rootView.findViewById(id);
      if (rvChapters == null) {
        break missingId;
      }

      // No lookup is needed for scrollRoot: the root itself is the NestedScrollView, and the cast
      // fails with ClassCastException for any other root type.
      NestedScrollView scrollRoot = (NestedScrollView) rootView;

      id = R.id.tvOnlineUserDesc;
      TextView tvOnlineUserDesc = (TextView) rootView.findViewById(id);
      if (tvOnlineUserDesc == null) {
        break missingId;
      }

      id = R.id.tvOnlineUserEnter;
      TextView tvOnlineUserEnter = (TextView) rootView.findViewById(id);
      if (tvOnlineUserEnter == null) {
        break missingId;
      }

      id = R.id.tvOnlineUserTitle;
      TextView tvOnlineUserTitle = (TextView) rootView.findViewById(id);
      if (tvOnlineUserTitle == null) {
        break missingId;
      }

      id = R.id.tvPracticeGuide;
      TextView tvPracticeGuide = (TextView) rootView.findViewById(id);
      if (tvPracticeGuide == null) {
        break missingId;
      }

      id = R.id.tvReviewDesc;
      TextView tvReviewDesc = (TextView) rootView.findViewById(id);
      if (tvReviewDesc == null) {
        break missingId;
      }

      id = R.id.tvReviewEnter;
      TextView tvReviewEnter = (TextView) rootView.findViewById(id);
      if (tvReviewEnter == null) {
        break missingId;
      }

      id = R.id.tvReviewTitle;
      TextView tvReviewTitle = (TextView) rootView.findViewById(id);
      if (tvReviewTitle == null) {
        break missingId;
      }

      id = R.id.tvSpeakTitle;
      TextView tvSpeakTitle = (TextView) rootView.findViewById(id);
      if (tvSpeakTitle == null) {
        break missingId;
      }

      id = R.id.tvStudyGuide;
      TextView tvStudyGuide = (TextView) rootView.findViewById(id);
      if (tvStudyGuide == null) {
        break missingId;
      }

      id = R.id.tvSubscribeTitle;
      TextView tvSubscribeTitle = (TextView) rootView.findViewById(id);
      if (tvSubscribeTitle == null) {
        break missingId;
      }

      id = R.id.tvSwitchLevel;
      TextView tvSwitchLevel = (TextView) rootView.findViewById(id);
      if (tvSwitchLevel == null) {
        break missingId;
      }

      id = R.id.tvTalkContent;
      TextView tvTalkContent = (TextView) rootView.findViewById(id);
      if (tvTalkContent == null) {
        break missingId;
      }

      // This is the last lookup, so a missing tvTalkTitle is reported only when every earlier view
      // was found.
      id = R.id.tvTalkTitle;
      TextView tvTalkTitle = (TextView) rootView.findViewById(id);
      if (tvTalkTitle == null) {
        break missingId;
      }

      // Reached only after every lookup has succeeded. rootView is passed twice, as the private
      // root and as scrollRoot.
      return new LayoutAiStudyTabScrollBinding((NestedScrollView) rootView, bottomRoot, clSubscribe,
          imgSpeak, imgSubscribe, imgTalkAvatar, liveCardView, llOnlineUsers, llReview, llSpeak,
          llSwitchLevel, llTalk, binding_llTitle, llToTalk, rvChapters, scrollRoot, tvOnlineUserDesc,
          tvOnlineUserEnter, tvOnlineUserTitle, tvPracticeGuide, tvReviewDesc, tvReviewEnter,
          tvReviewTitle, tvSpeakTitle, tvStudyGuide, tvSubscribeTitle, tvSwitchLevel, tvTalkContent,
          tvTalkTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. The
    // exception type is NullPointerException even though no null was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
