/*
 * Binds the activity_profile layout, whose root is a ReboundScrollView, to 22 typed child fields:
 * relative layouts for age, gender, language, nickname and region, a LinearLayout for the avatar,
 * several image views including a CircleImageView avatar, and text views. Both inflate overloads
 * inflate the layout and call bind, which can also be given an inflated root. bind looks up the 22
 * ids in a fixed order and builds the object only if each one is found, so all fields are non-null
 * afterwards. The first id not found is named in a thrown NullPointerException.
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
import com.evredor.view.ReboundScrollView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityProfileBinding implements ViewBinding {
  @NonNull
  private final ReboundScrollView rootView;

  @NonNull
  public final RelativeLayout ageLayout;

  @NonNull
  public final LinearLayout avartarLayout;

  @NonNull
  public final RelativeLayout genderLayout;

  @NonNull
  public final ImageView imgAge;

  /**
   * Typed as a CircleImageView, so the view under img_avatar must be that class or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView imgAvatar;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgLanguage;

  @NonNull
  public final ImageView imgNickname;

  @NonNull
  public final ImageView imgRegion;

  @NonNull
  public final ImageView imgSex;

  @NonNull
  public final RelativeLayout languageLayout;

  @NonNull
  public final RelativeLayout nicknameLayout;

  @NonNull
  public final TextView proficiencies;

  @NonNull
  public final RelativeLayout regionLayout;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvRegion;

  @NonNull
  public final TextView tvSettings;

  @NonNull
  public final TextView tvSex;

  /**
   * Private, so instances come only from bind once every one of the 22 lookups has succeeded.
   */
  private ActivityProfileBinding(@NonNull ReboundScrollView rootView,
      @NonNull RelativeLayout ageLayout, @NonNull LinearLayout avartarLayout,
      @NonNull RelativeLayout genderLayout, @NonNull ImageView imgAge,
      @NonNull CircleImageView imgAvatar, @NonNull ImageView imgBack,
      @NonNull ImageView imgLanguage, @NonNull ImageView imgNickname, @NonNull ImageView imgRegion,
      @NonNull ImageView imgSex, @NonNull RelativeLayout languageLayout,
      @NonNull RelativeLayout nicknameLayout, @NonNull TextView proficiencies,
      @NonNull RelativeLayout regionLayout, @NonNull TextView tvAge, @NonNull TextView tvHelp,
      @NonNull TextView tvLanguage, @NonNull TextView tvName, @NonNull TextView tvNickName,
      @NonNull TextView tvRegion, @NonNull TextView tvSettings, @NonNull TextView tvSex) {
    this.rootView = rootView;
    this.ageLayout = ageLayout;
    this.avartarLayout = avartarLayout;
    this.genderLayout = genderLayout;
    this.imgAge = imgAge;
    this.imgAvatar = imgAvatar;
    this.imgBack = imgBack;
    this.imgLanguage = imgLanguage;
    this.imgNickname = imgNickname;
    this.imgRegion = imgRegion;
    this.imgSex = imgSex;
    this.languageLayout = languageLayout;
    this.nicknameLayout = nicknameLayout;
    this.proficiencies = proficiencies;
    this.regionLayout = regionLayout;
    this.tvAge = tvAge;
    this.tvHelp = tvHelp;
    this.tvLanguage = tvLanguage;
    this.tvName = tvName;
    this.tvNickName = tvNickName;
    this.tvRegion = tvRegion;
    this.tvSettings = tvSettings;
    this.tvSex = tvSex;
  }

  @Override
  @NonNull
  public ReboundScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the ReboundScrollView root rather than the
    // parent, which bind needs; a given parent still supplies layout params. When attachToParent
    // is true the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // On the first missing view, the id left in "id" is reported.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first absent view, so ids after it are
      // never searched.
      id = R.id.age_layout;
      RelativeLayout ageLayout = rootView.findViewById(id);
      if (ageLayout == null) {
        break missingId;
      }

      id = R.id.avartar_layout;
      LinearLayout avartarLayout = rootView.findViewById(id);
      if (avartarLayout == null) {
        break missingId;
      }

      id = R.id.gender_layout;
      RelativeLayout genderLayout = rootView.findViewById(id);
      if (genderLayout == null) {
        break missingId;
      }

      id = R.id.img_age;
      ImageView imgAge = rootView.findViewById(id);
      if (imgAge == null) {
        break missingId;
      }

      // findViewById infers the CircleImageView type from this variable, so a view of another
      // class under img_avatar raises ClassCastException here rather than the missing-view
      // exception.
      id = R.id.img_avatar;
      CircleImageView imgAvatar = rootView.findViewById(id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_language;
      ImageView imgLanguage = rootView.findViewById(id);
      if (imgLanguage == null) {
        break missingId;
      }

      id = R.id.img_nickname;
      ImageView imgNickname = rootView.findViewById(id);
      if (imgNickname == null) {
        break missingId;
      }

      id = R.id.img_region;
      ImageView imgRegion = rootView.findViewById(id);
      if (imgRegion == null) {
        break missingId;
      }

      id = R.id.img_sex;
      ImageView imgSex = rootView.findViewById(id);
      if (imgSex == null) {
        break missingId;
      }

      id = R.id.language_layout;
      RelativeLayout languageLayout = rootView.findViewById(id);
      if (languageLayout == null) {
        break missingId;
      }

      id = R.id.nickname_layout;
      RelativeLayout nicknameLayout = rootView.findViewById(id);
      if (nicknameLayout == null) {
        break missingId;
      }

      id = R.id.proficiencies;
      TextView proficiencies = rootView.findViewById(id);
      if (proficiencies == null) {
        break missingId;
      }

      id = R.id.region_layout;
      RelativeLayout regionLayout = rootView.findViewById(id);
      if (regionLayout == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = rootView.findViewById(id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView tvHelp = rootView.findViewById(id);
      if (tvHelp == null) {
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

      id = R.id.tv_nick_name;
      TextView tvNickName = rootView.findViewById(id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_region;
      TextView tvRegion = rootView.findViewById(id);
      if (tvRegion == null) {
        break missingId;
      }

      id = R.id.tv_settings;
      TextView tvSettings = rootView.findViewById(id);
      if (tvSettings == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = rootView.findViewById(id);
      if (tvSex == null) {
        break missingId;
      }

      // The root must be a ReboundScrollView for this cast; a root of another type throws
      // ClassCastException.
      return new ActivityProfileBinding((ReboundScrollView) rootView, ageLayout, avartarLayout,
          genderLayout, imgAge, imgAvatar, imgBack, imgLanguage, imgNickname, imgRegion, imgSex,
          languageLayout, nicknameLayout, proficiencies, regionLayout, tvAge, tvHelp, tvLanguage,
          tvName, tvNickName, tvRegion, tvSettings, tvSex);
    }
    // Example: tv_sex is looked up last, so if the 21 earlier views exist and tv_sex does not, id
    // holds R.id.tv_sex and the message ends in the resource name id/tv_sex.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
