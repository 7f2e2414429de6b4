/*
 * Gives typed access to the views of the study tab content layout, so callers use fields instead
 * of repeated id lookups. Both inflate overloads build the view tree from
 * R.layout.layout_study_tab_content and pass its root to bind. bind can also take a tree that was
 * inflated elsewhere. bind finds each view by id, stops at the first one that is missing, and
 * otherwise passes them all to the private constructor. The nested function area is wrapped in its
 * own LayoutStudyTabFunctionBinding, so its children are reached through llFunction. Every field
 * is final, so an instance keeps pointing at the views bind found.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Implements ViewBinding so generic code can call getRoot without knowing this layout, with the
 * root type narrowed to NestedScrollView.
 */
public final class LayoutStudyTabContentBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot; bind passes the same object
   * here and to scrollRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CardView cornerCardView;

  @NonNull
  public final ConstraintLayout cslChat;

  @NonNull
  public final ConstraintLayout cslCourse;

  @NonNull
  public final ConstraintLayout cslPractice;

  @NonNull
  public final CardView dailySpeakCardView;

  @NonNull
  public final CircleImageView imgTalkAvatar;

  @NonNull
  public final CardView liveCardView;

  @NonNull
  public final LinearLayout llDailySpeak;

  /**
   * Held as a binding rather than a View, because bind wraps the view with id llFunction through
   * LayoutStudyTabFunctionBinding.bind; its cards and texts are reached as fields of this object,
   * for example llFunction.shareCardView.
   */
  @NonNull
  public final LayoutStudyTabFunctionBinding llFunction;

  @NonNull
  public final LinearLayout llOnlineUsers;

  @NonNull
  public final LinearLayout llReview;

  @NonNull
  public final LinearLayout llSubscribe;

  /**
   * Looked up by the resource id ll_switch_level rather than llSwitchLevel, so a missing-view
   * error shows the snake-case id name.
   */
  @NonNull
  public final LinearLayout llSwitchLevel;

  @NonNull
  public final LinearLayout llTalk;

  @NonNull
  public final CardView reviewCardView;

  /**
   * Looked up by the resource id rv_chapters, so an error for this view names rv_chapters rather
   * than the field name.
   */
  @NonNull
  public final RecyclerView rvChapters;

  @NonNull
  public final RecyclerView rvScene;

  @NonNull
  public final RecyclerView rvSnippet;

  /**
   * Not a separate child: bind sets it to the root view itself, so this field and getRoot return
   * the same NestedScrollView.
   */
  @NonNull
  public final NestedScrollView scrollRoot;

  @NonNull
  public final CardView subscribeCardView;

  @NonNull
  public final TextView tvChangeScene;

  @NonNull
  public final TextView tvChatDesc;

  @NonNull
  public final TextView tvChatSign;

  @NonNull
  public final TextView tvChatTitle;

  @NonNull
  public final TextView tvCornerDesc;

  @NonNull
  public final TextView tvCornerTitle;

  @NonNull
  public final TextView tvOnlineUsers;

  @NonNull
  public final TextView tvPracticeGuide;

  @NonNull
  public final TextView tvReviewContent;

  @NonNull
  public final TextView tvReviewDesc;

  @NonNull
  public final TextView tvReviewTitle;

  @NonNull
  public final TextView tvSceneTitle;

  @NonNull
  public final TextView tvSpeakDesc;

  @NonNull
  public final TextView tvSpeakTitle;

  @NonNull
  public final TextView tvStudyGuide;

  @NonNull
  public final TextView tvSubscribe;

  @NonNull
  public final TextView tvSubscribeDesc;

  @NonNull
  public final TextView tvSwitchLevel;

  @NonNull
  public final TextView tvTalkContent;

  @NonNull
  public final TextView tvTalkTitle;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null; the constructor stores them without further checks.
   */
  private LayoutStudyTabContentBinding(@NonNull NestedScrollView rootView,
      @NonNull CardView cornerCardView, @NonNull ConstraintLayout cslChat,
      @NonNull ConstraintLayout cslCourse, @NonNull ConstraintLayout cslPractice,
      @NonNull CardView dailySpeakCardView, @NonNull CircleImageView imgTalkAvatar,
      @NonNull CardView liveCardView, @NonNull LinearLayout llDailySpeak,
      @NonNull LayoutStudyTabFunctionBinding llFunction, @NonNull LinearLayout llOnlineUsers,
      @NonNull LinearLayout llReview, @NonNull LinearLayout llSubscribe,
      @NonNull LinearLayout llSwitchLevel, @NonNull LinearLayout llTalk,
      @NonNull CardView reviewCardView, @NonNull RecyclerView rvChapters,
      @NonNull RecyclerView rvScene, @NonNull RecyclerView rvSnippet,
      @NonNull NestedScrollView scrollRoot, @NonNull CardView subscribeCardView,
      @NonNull TextView tvChangeScene, @NonNull TextView tvChatDesc, @NonNull TextView tvChatSign,
      @NonNull TextView tvChatTitle, @NonNull TextView tvCornerDesc, @NonNull TextView tvCornerTitle,
      @NonNull TextView tvOnlineUsers, @NonNull TextView tvPracticeGuide,
      @NonNull TextView tvReviewContent, @NonNull TextView tvReviewDesc,
      @NonNull TextView tvReviewTitle, @NonNull TextView tvSceneTitle,
      @NonNull TextView tvSpeakDesc, @NonNull TextView tvSpeakTitle, @NonNull TextView tvStudyGuide,
      @NonNull TextView tvSubscribe, @NonNull TextView tvSubscribeDesc,
      @NonNull TextView tvSwitchLevel, @NonNull TextView tvTalkContent,
      @NonNull TextView tvTalkTitle) {
    this.rootView = rootView;
    this.cornerCardView = cornerCardView;
    this.cslChat = cslChat;
    this.cslCourse = cslCourse;
    this.cslPractice = cslPractice;
    this.dailySpeakCardView = dailySpeakCardView;
    this.imgTalkAvatar = imgTalkAvatar;
    this.liveCardView = liveCardView;
    this.llDailySpeak = llDailySpeak;
    this.llFunction = llFunction;
    this.llOnlineUsers = llOnlineUsers;
    this.llReview = llReview;
    this.llSubscribe = llSubscribe;
    this.llSwitchLevel = llSwitchLevel;
    this.llTalk = llTalk;
    this.reviewCardView = reviewCardView;
    this.rvChapters = rvChapters;
    this.rvScene = rvScene;
    this.rvSnippet = rvSnippet;
    this.scrollRoot = scrollRoot;
    this.subscribeCardView = subscribeCardView;
    this.tvChangeScene = tvChangeScene;
    this.tvChatDesc = tvChatDesc;
    this.tvChatSign = tvChatSign;
    this.tvChatTitle = tvChatTitle;
    this.tvCornerDesc = tvCornerDesc;
    this.tvCornerTitle = tvCornerTitle;
    this.tvOnlineUsers = tvOnlineUsers;
    this.tvPracticeGuide = tvPracticeGuide;
    this.tvReviewContent = tvReviewContent;
    this.tvReviewDesc = tvReviewDesc;
    this.tvReviewTitle = tvReviewTitle;
    this.tvSceneTitle = tvSceneTitle;
    this.tvSpeakDesc = tvSpeakDesc;
    this.tvSpeakTitle = tvSpeakTitle;
    this.tvStudyGuide = tvStudyGuide;
    this.tvSubscribe = tvSubscribe;
    this.tvSubscribeDesc = tvSubscribeDesc;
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
  public static LayoutStudyTabContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_ attributes on the root are not turned into layout
    // params; use the three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStudyTabContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when attachToParent is true, because with true LayoutInflater
    // returns the parent instead of the new root, which bind needs. The parent is still passed so
    // that layout params suited to it are built from the root's layout_ attributes.
    View root = inflater.inflate(R.layout.layout_study_tab_content, parent, false);
    if (attachToParent) {
      // Adding after inflation attaches the view just as inflating attached would; with
      // attachToParent true and a null parent, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStudyTabContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block is the single error exit. Each failed lookup breaks out while id still
    // holds the id just searched, so the code after the block reports that view. Lookups run in
    // the order written, so only the first missing id is reported, for example cornerCardView
    // before cslChat.
    missingId: {
      id = R.id.cornerCardView;
      CardView cornerCardView = rootView.findViewById(id);
      if (cornerCardView == null) {
        break missingId;
      }

      id = R.id.cslChat;
      ConstraintLayout cslChat = rootView.findViewById(id);
      if (cslChat == null) {
        break missingId;
      }

      id = R.id.cslCourse;
      ConstraintLayout cslCourse = rootView.findViewById(id);
      if (cslCourse == null) {
        break missingId;
      }

      id = R.id.cslPractice;
      ConstraintLayout cslPractice = rootView.findViewById(id);
      if (cslPractice == null) {
        break missingId;
      }

      id = R.id.dailySpeakCardView;
      CardView dailySpeakCardView = rootView.findViewById(id);
      if (dailySpeakCardView == null) {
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

      id = R.id.llDailySpeak;
      LinearLayout llDailySpeak = rootView.findViewById(id);
      if (llDailySpeak == null) {
        break missingId;
      }

      id = R.id.llFunction;
      // Fetched as a plain View because it is handed to the nested binding rather than stored
      // directly.
      View llFunction = rootView.findViewById(id);
      if (llFunction == null) {
        break missingId;
      }
      // If the included layout lacks one of its own views, the nested bind throws its own
      // exception naming that inner id, and the lookups below never run.
      LayoutStudyTabFunctionBinding binding_llFunction = LayoutStudyTabFunctionBinding.bind(llFunction);

      id = R.id.llOnlineUsers;
      LinearLayout llOnlineUsers = rootView.findViewById(id);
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

      id = R.id.rvScene;
      RecyclerView rvScene = rootView.findViewById(id);
      if (rvScene == null) {
        break missingId;
      }

      id = R.id.rvSnippet;
      RecyclerView rvSnippet = rootView.findViewById(id);
      if (rvSnippet == null) {
        break missingId;
      }

      // No id lookup here: the root itself is cast, so a root that is not a NestedScrollView
      // throws ClassCastException at this point, after the views above were found.
      NestedScrollView scrollRoot = (NestedScrollView) rootView;

      id = R.id.subscribeCardView;
      CardView subscribeCardView = rootView.findViewById(id);
      if (subscribeCardView == null) {
        break missingId;
      }

      id = R.id.tvChangeScene;
      TextView tvChangeScene = rootView.findViewById(id);
      if (tvChangeScene == null) {
        break missingId;
      }

      id = R.id.tvChatDesc;
      TextView tvChatDesc = rootView.findViewById(id);
      if (tvChatDesc == null) {
        break missingId;
      }

      id = R.id.tvChatSign;
      TextView tvChatSign = rootView.findViewById(id);
      if (tvChatSign == null) {
        break missingId;
      }

      id = R.id.tvChatTitle;
      TextView tvChatTitle = rootView.findViewById(id);
      if (tvChatTitle == null) {
        break missingId;
      }

      id = R.id.tvCornerDesc;
      TextView tvCornerDesc = rootView.findViewById(id);
      if (tvCornerDesc == null) {
        break missingId;
      }

      id = R.id.tvCornerTitle;
      TextView tvCornerTitle = rootView.findViewById(id);
      if (tvCornerTitle == null) {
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

      id = R.id.tvReviewDesc;
      TextView tvReviewDesc = rootView.findViewById(id);
      if (tvReviewDesc == null) {
        break missingId;
      }

      id = R.id.tvReviewTitle;
      TextView tvReviewTitle = rootView.findViewById(id);
      if (tvReviewTitle == null) {
        break missingId;
      }

      id = R.id.tvSceneTitle;
      TextView tvSceneTitle = rootView.findViewById(id);
      if (tvSceneTitle == null) {
        break missingId;
      }

      id = R.id.tvSpeakDesc;
      TextView tvSpeakDesc = rootView.findViewById(id);
      if (tvSpeakDesc == null) {
        break missingId;
      }

      id = R.id.tvSpeakTitle;
      TextView tvSpeakTitle = rootView.findViewById(id);
      if (tvSpeakTitle == null) {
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

      id = R.id.tvSubscribeDesc;
      TextView tvSubscribeDesc = rootView.findViewById(id);
      if (tvSubscribeDesc == null) {
        break missingId;
      }

      id = R.id.tvSwitchLevel;
      TextView tvSwitchLevel = rootView.findViewById(id);
      if (tvSwitchLevel == null) {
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

      // Reached only when every lookup succeeded; rootView is cast again for the private root
      // field, which gives the same object as scrollRoot.
      return new LayoutStudyTabContentBinding((NestedScrollView) rootView, cornerCardView, cslChat,
          cslCourse, cslPractice, dailySpeakCardView, imgTalkAvatar, liveCardView, llDailySpeak,
          binding_llFunction, llOnlineUsers, llReview, llSubscribe, llSwitchLevel, llTalk,
          reviewCardView, rvChapters, rvScene, rvSnippet, scrollRoot, subscribeCardView,
          tvChangeScene, tvChatDesc, tvChatSign, tvChatTitle, tvCornerDesc, tvCornerTitle,
          tvOnlineUsers, tvPracticeGuide, tvReviewContent, tvReviewDesc, tvReviewTitle,
          tvSceneTitle, tvSpeakDesc, tvSpeakTitle, tvStudyGuide, tvSubscribe, tvSubscribeDesc,
          tvSwitchLevel, tvTalkContent, tvTalkTitle);
    }
    // getResourceName turns the integer id into its package:type/name form, so a missing
    // tvTalkTitle gives a name ending in id/tvTalkTitle.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers of bind and inflate need no catch clause; a layout edit that drops or
    // renames one of these ids only fails here, at runtime.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
