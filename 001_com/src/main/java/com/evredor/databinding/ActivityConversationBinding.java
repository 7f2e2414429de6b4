/*
 * Gives typed access to the conversation screen layout: a LinearLayout root holding fifteen views,
 * including a FrameLayout container, a CircleImageView avatar, ImageViews, LinearLayouts, a
 * RecyclerView and TextViews. inflate creates the layout, optionally adds it to a parent, and
 * delegates to bind. bind checks the fifteen ids one by one in declaration order, returns a
 * binding only when every lookup succeeds, and otherwise throws a NullPointerException naming the
 * first id that was not found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityConversationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  /**
   * CircleImageView comes from the de.hdodenhof circleimageview library; the layout must declare
   * that class, or a subclass, for this id.
   */
  @NonNull
  public final CircleImageView imageAvatar;

  @NonNull
  public final ImageView imageGender;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgMore;

  /**
   * Typed as plain View, so the layout may use any view class for imgState. Callers get only View
   * methods unless they cast.
   */
  @NonNull
  public final View imgState;

  @NonNull
  public final LinearLayout llAddFriend;

  @NonNull
  public final LinearLayout llFriendInfo;

  @NonNull
  public final LinearLayout llPrivacy;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final RecyclerView rvLanguage;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  private ActivityConversationBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container, @NonNull CircleImageView imageAvatar,
      @NonNull ImageView imageGender, @NonNull ImageView imgBack, @NonNull ImageView imgMore,
      @NonNull View imgState, @NonNull LinearLayout llAddFriend, @NonNull LinearLayout llFriendInfo,
      @NonNull LinearLayout llPrivacy, @NonNull LinearLayout llTime,
      @NonNull RecyclerView rvLanguage, @NonNull TextView tvAge, @NonNull TextView tvName,
      @NonNull TextView tvTime, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.container = container;
    this.imageAvatar = imageAvatar;
    this.imageGender = imageGender;
    this.imgBack = imgBack;
    this.imgMore = imgMore;
    this.imgState = imgState;
    this.llAddFriend = llAddFriend;
    this.llFriendInfo = llFriendInfo;
    this.llPrivacy = llPrivacy;
    this.llTime = llTime;
    this.rvLanguage = rvLanguage;
    this.tvAge = tvAge;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the LinearLayout root that bind casts rather than
    // the parent; addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.activity_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConversationBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Every lookup first records its id so a break from this block reports exactly the view that
    // was absent. With fifteen checks, only the first failure is reported; views after it are
    // never looked up.
    missingId: {
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.imageAvatar;
      CircleImageView imageAvatar = rootView.findViewById(id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = R.id.imageGender;
      ImageView imageGender = rootView.findViewById(id);
      if (imageGender == null) {
        break missingId;
      }

      // R.id.imgBack is a different generated id from R.id.img_back used by other bindings here;
      // this lookup matches only the camel-case id in the conversation layout.
      id = R.id.imgBack;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgMore;
      ImageView imgMore = rootView.findViewById(id);
      if (imgMore == null) {
        break missingId;
      }

      // Assigning findViewById's result to View needs no class match, so this check fails only if
      // the id is absent.
      id = R.id.imgState;
      View imgState = rootView.findViewById(id);
      if (imgState == null) {
        break missingId;
      }

      id = R.id.llAddFriend;
      LinearLayout llAddFriend = rootView.findViewById(id);
      if (llAddFriend == null) {
        break missingId;
      }

      id = R.id.llFriendInfo;
      LinearLayout llFriendInfo = rootView.findViewById(id);
      if (llFriendInfo == null) {
        break missingId;
      }

      id = R.id.llPrivacy;
      LinearLayout llPrivacy = rootView.findViewById(id);
      if (llPrivacy == null) {
        break missingId;
      }

      id = R.id.llTime;
      LinearLayout llTime = rootView.findViewById(id);
      if (llTime == null) {
        break missingId;
      }

      // The RecyclerView is only located here; its adapter and layout manager are left for the
      // caller to set.
      id = R.id.rvLanguage;
      RecyclerView rvLanguage = rootView.findViewById(id);
      if (rvLanguage == null) {
        break missingId;
      }

      id = R.id.tvAge;
      TextView tvAge = rootView.findViewById(id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups returned non-null; the root must be a LinearLayout
      // for the cast to succeed.
      return new ActivityConversationBinding((LinearLayout) rootView, container, imageAvatar,
          imageGender, imgBack, imgMore, imgState, llAddFriend, llFriendInfo, llPrivacy, llTime,
          rvLanguage, tvAge, tvName, tvTime, tvUserName);
    }
    // Converts the failing id to its resource name so the exception shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
