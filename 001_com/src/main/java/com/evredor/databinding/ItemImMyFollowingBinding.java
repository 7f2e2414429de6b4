/*
 * Holds typed references to the views of the item_im_my_following layout, whose root is a
 * RelativeLayout. Both inflate methods build that layout and pass its root to bind, which finds
 * all eight child views by id in a fixed order and throws on the first one absent. A returned
 * binding therefore always has every field set, and getRoot returns the same RelativeLayout the
 * lookups searched.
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

public final class ItemImMyFollowingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView imgAvatar;

  @NonNull
  public final ImageView imgEtc;

  @NonNull
  public final ImageView imgLocation;

  @NonNull
  public final LinearLayout llProfile;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so instances come only from bind, after all eight lookups have succeeded.
   */
  private ItemImMyFollowingBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView imgAvatar, @NonNull ImageView imgEtc,
      @NonNull ImageView imgLocation, @NonNull LinearLayout llProfile, @NonNull TextView tvAge,
      @NonNull TextView tvLanguage, @NonNull TextView tvLocation, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.imgEtc = imgEtc;
    this.imgLocation = imgLocation;
    this.llProfile = llProfile;
    this.tvAge = tvAge;
    this.tvLanguage = tvLanguage;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so the root's layout params are not generated from any container.
   */
  @NonNull
  public static ItemImMyFollowingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImMyFollowingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the call returns the layout root, not the parent; when
    // attachToParent is true the root is added by addView, which throws a NullPointerException if
    // parent is null.
    View root = inflater.inflate(R.layout.item_im_my_following, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImMyFollowingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in field order and id is assigned before each one, so a break leaves id naming
      // the first view not found; e.g. if img_avatar is present but img_etc is missing, the
      // message reports img_etc.
      id = R.id.img_avatar;
      CircleImageView imgAvatar = rootView.findViewById(id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_etc;
      ImageView imgEtc = rootView.findViewById(id);
      if (imgEtc == null) {
        break missingId;
      }

      id = R.id.img_location;
      ImageView imgLocation = rootView.findViewById(id);
      if (imgLocation == null) {
        break missingId;
      }

      id = R.id.ll_profile;
      // llProfile is a child found by id, not the root, so it is checked for null like the other
      // views.
      LinearLayout llProfile = rootView.findViewById(id);
      if (llProfile == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = rootView.findViewById(id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = rootView.findViewById(id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Cast runs only after every lookup succeeds; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new ItemImMyFollowingBinding((RelativeLayout) rootView, imgAvatar, imgEtc,
          imgLocation, llProfile, tvAge, tvLanguage, tvLocation, tvName);
    }
    // Reached only by a break; the id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
