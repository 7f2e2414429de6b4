/*
 * Wraps the rc_contact_list_header layout. inflate builds it and bind collects eight children: a
 * search TextView and LinearLayout, ImageView and TextView pairs for the fans and joined organ
 * entries, and two RelativeLayouts for fans and following. bind fails on the first missing id,
 * checked in field order. The private constructor sets each public final field once.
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

public final class RcContactListHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aliwxSearchIv;

  @NonNull
  public final ImageView fansImg;

  @NonNull
  public final TextView fansTv;

  @NonNull
  public final ImageView joinedOrganImg;

  @NonNull
  public final TextView joinedOrganTv;

  @NonNull
  public final RelativeLayout layoutFans;

  @NonNull
  public final RelativeLayout layoutFollowing;

  @NonNull
  public final LinearLayout rcSearchLayout;

  private RcContactListHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView aliwxSearchIv, @NonNull ImageView fansImg, @NonNull TextView fansTv,
      @NonNull ImageView joinedOrganImg, @NonNull TextView joinedOrganTv,
      @NonNull RelativeLayout layoutFans, @NonNull RelativeLayout layoutFollowing,
      @NonNull LinearLayout rcSearchLayout) {
    this.rootView = rootView;
    this.aliwxSearchIv = aliwxSearchIv;
    this.fansImg = fansImg;
    this.fansTv = fansTv;
    this.joinedOrganImg = joinedOrganImg;
    this.joinedOrganTv = joinedOrganTv;
    this.layoutFans = layoutFans;
    this.layoutFollowing = layoutFollowing;
    this.rcSearchLayout = rcSearchLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcContactListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcContactListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that attaching stays under attachToParent's control; parent must be
    // non-null when that flag is true.
    View root = inflater.inflate(R.layout.rc_contact_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcContactListHeaderBinding bind(@NonNull View rootView) {
    // Any absent view breaks out with its id, which is reported below.
    int id;
    // Example: if every view through joined_organ_tv exists but layout_fans is absent, id ends as
    // R.id.layout_fans, and layout_following and rc_search_layout are never looked up.
    missingId: {
      id = R.id.aliwx_search_iv;
      // findViewById's generic result is cast at assignment. A view at aliwx_search_iv that is not
      // a TextView therefore throws ClassCastException here instead of being reported as missing.
      TextView aliwxSearchIv = rootView.findViewById(id);
      if (aliwxSearchIv == null) {
        break missingId;
      }

      id = R.id.fans_img;
      ImageView fansImg = rootView.findViewById(id);
      if (fansImg == null) {
        break missingId;
      }

      id = R.id.fans_tv;
      TextView fansTv = rootView.findViewById(id);
      if (fansTv == null) {
        break missingId;
      }

      id = R.id.joined_organ_img;
      ImageView joinedOrganImg = rootView.findViewById(id);
      if (joinedOrganImg == null) {
        break missingId;
      }

      id = R.id.joined_organ_tv;
      TextView joinedOrganTv = rootView.findViewById(id);
      if (joinedOrganTv == null) {
        break missingId;
      }

      id = R.id.layout_fans;
      RelativeLayout layoutFans = rootView.findViewById(id);
      if (layoutFans == null) {
        break missingId;
      }

      id = R.id.layout_following;
      RelativeLayout layoutFollowing = rootView.findViewById(id);
      if (layoutFollowing == null) {
        break missingId;
      }

      id = R.id.rc_search_layout;
      LinearLayout rcSearchLayout = rootView.findViewById(id);
      if (rcSearchLayout == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the root must be a LinearLayout or this cast
      // throws ClassCastException.
      return new RcContactListHeaderBinding((LinearLayout) rootView, aliwxSearchIv, fansImg,
          fansTv, joinedOrganImg, joinedOrganTv, layoutFans, layoutFollowing, rcSearchLayout);
    }
    // getResourceName gives the readable package:type/entry name of the failing id for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
