/*
 * Wraps the inflated header layout that holds an avatar, three image views, two LinearLayout rows
 * and two text views, and gives typed final references to each. Both inflate overloads funnel into
 * bind, which resolves every child by id once and hands them to the private constructor, so no
 * instance can exist with a view missing. bind fails fast with a NullPointerException naming the
 * first id it cannot find.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutUserHomeHeaderFunctionBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, which returns the LinearLayout that the
   * layout file inflates to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView imageAvatar;

  @NonNull
  public final ImageView imgCancelFollow;

  @NonNull
  public final ImageView imgOption;

  @NonNull
  public final ImageView imgSendMessage;

  @NonNull
  public final LinearLayout llFunction;

  @NonNull
  public final LinearLayout llOption;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvOption;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each field is non-null for
   * the life of the binding.
   */
  private LayoutUserHomeHeaderFunctionBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView imageAvatar, @NonNull ImageView imgCancelFollow,
      @NonNull ImageView imgOption, @NonNull ImageView imgSendMessage,
      @NonNull LinearLayout llFunction, @NonNull LinearLayout llOption, @NonNull TextView tvLocation,
      @NonNull TextView tvOption) {
    this.rootView = rootView;
    this.imageAvatar = imageAvatar;
    this.imgCancelFollow = imgCancelFollow;
    this.imgOption = imgOption;
    this.imgSendMessage = imgSendMessage;
    this.llFunction = llFunction;
    this.llOption = llOption;
    this.tvLocation = tvLocation;
    this.tvOption = tvOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserHomeHeaderFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserHomeHeaderFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // stays false and attaching is done by hand below, so bind always receives the layout's own
    // root and not the parent.
    View root = inflater.inflate(R.layout.layout_user_home_header_function, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserHomeHeaderFunctionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup sets id first, and the first null breaks out of the block. If imgOption and
    // tvOption are both absent, only imgOption's name is reported.
    missingId: {
      id = R.id.imageAvatar;
      CircleImageView imageAvatar = (CircleImageView) rootView.findViewById(id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = R.id.imgCancelFollow;
      ImageView imgCancelFollow = (ImageView) rootView.findViewById(id);
      if (imgCancelFollow == null) {
        break missingId;
      }

      id = R.id.imgOption;
      ImageView imgOption = (ImageView) rootView.findViewById(id);
      if (imgOption == null) {
        break missingId;
      }

      id = R.id.imgSendMessage;
      ImageView imgSendMessage = (ImageView) rootView.findViewById(id);
      if (imgSendMessage == null) {
        break missingId;
      }

      id = R.id.llFunction;
      LinearLayout llFunction = (LinearLayout) rootView.findViewById(id);
      if (llFunction == null) {
        break missingId;
      }

      id = R.id.llOption;
      LinearLayout llOption = (LinearLayout) rootView.findViewById(id);
      if (llOption == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = (TextView) rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvOption;
      TextView tvOption = (TextView) rootView.findViewById(id);
      if (tvOption == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a LinearLayout, even when
      // every child was found.
      return new LayoutUserHomeHeaderFunctionBinding((LinearLayout) rootView, imageAvatar,
          imgCancelFollow, imgOption, imgSendMessage, llFunction, llOption, tvLocation, tvOption);
    }
    // getResourceName turns the numeric id into its package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
