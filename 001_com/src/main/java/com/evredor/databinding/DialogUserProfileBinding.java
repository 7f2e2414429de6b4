/*
 * Holds direct references to the views of the dialog_user_profile layout so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind finds each of the twenty-two child views by id, checks that each one is present and
 * passes them all, with the root, to the private constructor. Every field is final and set once,
 * so the references never change after construction. A missing view stops binding with an
 * exception that names the absent id.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.talklive.weight.IntroductionPlayView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ViewBinding so generic code can get the root through getRoot without knowing the
 * concrete layout class.
 */
public final class DialogUserProfileBinding implements ViewBinding {
  /**
   * The layout's top view, which bind casts to ConstraintLayout; it is private and reached only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flChatNotify;

  @NonNull
  public final FrameLayout flLanguage;

  @NonNull
  public final FrameLayout flSendGift;

  @NonNull
  public final FrameLayout flVip;

  @NonNull
  public final CircleImageView imgAvatar;

  /**
   * Declared as plain View, so bind accepts whatever view class carries this id without a cast;
   * the same holds for imgDescTitle and viewFlag.
   */
  @NonNull
  public final View imgAvatarBg;

  @NonNull
  public final View imgDescTitle;

  @NonNull
  public final ImageView imgMore;

  /**
   * bind casts the found view to IntroductionPlayView, so a layout using another class under
   * rlpPlay fails with ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final IntroductionPlayView rlpPlay;

  @NonNull
  public final LinearLayout skillLanLayout;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvChatNotify;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDescEmpty;

  @NonNull
  public final TextView tvDescTitle;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvHomePage;

  /**
   * Found under the id tv_language, whose spelling differs from this field name; fl_chat_notify,
   * fl_language, fl_send_gift, fl_vip and view_flag differ the same way.
   */
  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProfile;

  @NonNull
  public final TextView tvSendGift;

  @NonNull
  public final View viewFlag;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before it is stored.
   */
  private DialogUserProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flChatNotify, @NonNull FrameLayout flLanguage,
      @NonNull FrameLayout flSendGift, @NonNull FrameLayout flVip, @NonNull CircleImageView imgAvatar,
      @NonNull View imgAvatarBg, @NonNull View imgDescTitle, @NonNull ImageView imgMore,
      @NonNull IntroductionPlayView rlpPlay, @NonNull LinearLayout skillLanLayout,
      @NonNull TextView tvChat, @NonNull TextView tvChatNotify, @NonNull TextView tvDesc,
      @NonNull TextView tvDescEmpty, @NonNull TextView tvDescTitle, @NonNull TextView tvFollow,
      @NonNull TextView tvHomePage, @NonNull TextView tvLanguage, @NonNull TextView tvName,
      @NonNull TextView tvProfile, @NonNull TextView tvSendGift, @NonNull View viewFlag) {
    this.rootView = rootView;
    this.flChatNotify = flChatNotify;
    this.flLanguage = flLanguage;
    this.flSendGift = flSendGift;
    this.flVip = flVip;
    this.imgAvatar = imgAvatar;
    this.imgAvatarBg = imgAvatarBg;
    this.imgDescTitle = imgDescTitle;
    this.imgMore = imgMore;
    this.rlpPlay = rlpPlay;
    this.skillLanLayout = skillLanLayout;
    this.tvChat = tvChat;
    this.tvChatNotify = tvChatNotify;
    this.tvDesc = tvDesc;
    this.tvDescEmpty = tvDescEmpty;
    this.tvDescTitle = tvDescTitle;
    this.tvFollow = tvFollow;
    this.tvHomePage = tvHomePage;
    this.tvLanguage = tvLanguage;
    this.tvName = tvName;
    this.tvProfile = tvProfile;
    this.tvSendGift = tvSendGift;
    this.viewFlag = viewFlag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere; the caller must place it in a window or view.
   */
  @NonNull
  public static DialogUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only supplies layout params during inflation, because attaching is
   * done by the explicit addView below. If attachToParent is true, parent must be non-null, or
   * addView throws NullPointerException.
   */
  @NonNull
  public static DialogUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes the inflater return the layout's own root rather than
    // the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.dialog_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of dialog_user_profile, since it is cast to ConstraintLayout at the
   * end. Lookups run in a fixed order, and only the first missing id is reported.
   */
  @NonNull
  public static DialogUserProfileBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, after a break, it still holds the id of the view that was
    // not found.
    int id;
    // Labeled block: any failed lookup breaks out to the error path below, and the block can only
    // be left normally through its final return.
    missingId: {
      id = R.id.fl_chat_notify;
      FrameLayout flChatNotify = (FrameLayout) rootView.findViewById(id);
      if (flChatNotify == null) {
        break missingId;
      }

      id = R.id.fl_language;
      FrameLayout flLanguage = (FrameLayout) rootView.findViewById(id);
      if (flLanguage == null) {
        break missingId;
      }

      id = R.id.fl_send_gift;
      FrameLayout flSendGift = (FrameLayout) rootView.findViewById(id);
      if (flSendGift == null) {
        break missingId;
      }

      id = R.id.fl_vip;
      FrameLayout flVip = (FrameLayout) rootView.findViewById(id);
      if (flVip == null) {
        break missingId;
      }

      id = R.id.imgAvatar;
      CircleImageView imgAvatar = (CircleImageView) rootView.findViewById(id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.imgAvatarBg;
      View imgAvatarBg = rootView.findViewById(id);
      if (imgAvatarBg == null) {
        break missingId;
      }

      id = R.id.imgDescTitle;
      View imgDescTitle = rootView.findViewById(id);
      if (imgDescTitle == null) {
        break missingId;
      }

      id = R.id.imgMore;
      ImageView imgMore = (ImageView) rootView.findViewById(id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.rlpPlay;
      IntroductionPlayView rlpPlay = (IntroductionPlayView) rootView.findViewById(id);
      if (rlpPlay == null) {
        break missingId;
      }

      id = R.id.skillLanLayout;
      LinearLayout skillLanLayout = (LinearLayout) rootView.findViewById(id);
      if (skillLanLayout == null) {
        break missingId;
      }

      id = R.id.tvChat;
      TextView tvChat = (TextView) rootView.findViewById(id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tvChatNotify;
      TextView tvChatNotify = (TextView) rootView.findViewById(id);
      if (tvChatNotify == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = (TextView) rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvDescEmpty;
      TextView tvDescEmpty = (TextView) rootView.findViewById(id);
      if (tvDescEmpty == null) {
        break missingId;
      }

      id = R.id.tvDescTitle;
      TextView tvDescTitle = (TextView) rootView.findViewById(id);
      if (tvDescTitle == null) {
        break missingId;
      }

      id = R.id.tvFollow;
      TextView tvFollow = (TextView) rootView.findViewById(id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tvHomePage;
      TextView tvHomePage = (TextView) rootView.findViewById(id);
      if (tvHomePage == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = (TextView) rootView.findViewById(id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvProfile;
      TextView tvProfile = (TextView) rootView.findViewById(id);
      if (tvProfile == null) {
        break missingId;
      }

      id = R.id.tvSendGift;
      TextView tvSendGift = (TextView) rootView.findViewById(id);
      if (tvSendGift == null) {
        break missingId;
      }

      id = R.id.view_flag;
      View viewFlag = rootView.findViewById(id);
      if (viewFlag == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; a root that is not a ConstraintLayout throws
      // ClassCastException here, after all children were found.
      return new DialogUserProfileBinding((ConstraintLayout) rootView, flChatNotify, flLanguage,
          flSendGift, flVip, imgAvatar, imgAvatarBg, imgDescTitle, imgMore, rlpPlay,
          skillLanLayout, tvChat, tvChatNotify, tvDesc, tvDescEmpty, tvDescTitle, tvFollow,
          tvHomePage, tvLanguage, tvName, tvProfile, tvSendGift, viewFlag);
    }
    // Turns the numeric id back into its full resource name, so a missing tvName gives a message
    // ending in "id/tvName" instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
