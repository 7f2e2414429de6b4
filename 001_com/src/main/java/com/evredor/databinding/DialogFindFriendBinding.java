/*
 * Gives typed access to the ten child views of the dialog_find_friend layout, whose root must be a
 * LinearLayout. The inflate overloads create the tree and delegate to bind. bind resolves each
 * child in field order, stops at the first one that cannot be found, and only then passes all of
 * them to the private constructor. Callers therefore get either a binding in which every field is
 * set or a NullPointerException naming the missing view.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogFindFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView imgAvatar;

  @NonNull
  public final CircleImageView imgCountry;

  @NonNull
  public final ImageView imgOnline;

  @NonNull
  public final ImageView imgSex;

  @NonNull
  public final LinearLayout linloutDialog;

  @NonNull
  public final RelativeLayout rlFriendLayout;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvName;

  private DialogFindFriendBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView imgAvatar, @NonNull CircleImageView imgCountry,
      @NonNull ImageView imgOnline, @NonNull ImageView imgSex,
      @NonNull LinearLayout linloutDialog, @NonNull RelativeLayout rlFriendLayout,
      @NonNull TextView tvComplete, @NonNull TextView tvDesc, @NonNull TextView tvLanguage,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.imgCountry = imgCountry;
    this.imgOnline = imgOnline;
    this.imgSex = imgSex;
    this.linloutDialog = linloutDialog;
    this.rlFriendLayout = rlFriendLayout;
    this.tvComplete = tvComplete;
    this.tvDesc = tvDesc;
    this.tvLanguage = tvLanguage;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFindFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFindFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is fixed to false so the call returns the new root, and parent only supplies
    // layout params. The explicit addView then attaches on request, failing with
    // NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.dialog_find_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFindFriendBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is updated before every search, so breaking out on a null leaves it naming
    // that view; lookups after the first missing view do not run.
    missingId: {
      id = R.id.img_avatar;
      // findViewById returns whatever type the receiving variable declares, so a layout view of
      // another class here throws ClassCastException rather than returning null.
      CircleImageView imgAvatar = rootView.findViewById(id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_country;
      CircleImageView imgCountry = rootView.findViewById(id);
      if (imgCountry == null) {
        break missingId;
      }

      id = R.id.img_online;
      ImageView imgOnline = rootView.findViewById(id);
      if (imgOnline == null) {
        break missingId;
      }

      id = R.id.img_sex;
      ImageView imgSex = rootView.findViewById(id);
      if (imgSex == null) {
        break missingId;
      }

      id = R.id.linlout_dialog;
      LinearLayout linloutDialog = rootView.findViewById(id);
      if (linloutDialog == null) {
        break missingId;
      }

      id = R.id.rl_friend_layout;
      RelativeLayout rlFriendLayout = rootView.findViewById(id);
      if (rlFriendLayout == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = rootView.findViewById(id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Only reached with all ten views present; casting the root throws ClassCastException if it
      // is not a LinearLayout.
      return new DialogFindFriendBinding((LinearLayout) rootView, imgAvatar, imgCountry, imgOnline,
          imgSex, linloutDialog, rlFriendLayout, tvComplete, tvDesc, tvLanguage, tvName);
    }
    // Converts the int id to its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
