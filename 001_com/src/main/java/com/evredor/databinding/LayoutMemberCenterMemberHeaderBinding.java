/*
 * Holds the views of the layout_member_center_member_header layout: a CircleImageView avatar and
 * four TextViews for expire date, member benefits, name and renew, all inside a LinearLayout root.
 * The inflate overloads load the layout and pass its root to bind. bind resolves the five children
 * by id in a fixed order and returns an immutable holder, or throws naming the first child it
 * could not find.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutMemberCenterMemberHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView imageAvatar;

  @NonNull
  public final TextView tvExpireDate;

  @NonNull
  public final TextView tvMemberBenefits;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRenew;

  private LayoutMemberCenterMemberHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView imageAvatar, @NonNull TextView tvExpireDate,
      @NonNull TextView tvMemberBenefits, @NonNull TextView tvName, @NonNull TextView tvRenew) {
    this.rootView = rootView;
    this.imageAvatar = imageAvatar;
    this.tvExpireDate = tvExpireDate;
    this.tvMemberBenefits = tvMemberBenefits;
    this.tvName = tvName;
    this.tvRenew = tvRenew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMemberCenterMemberHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned root carries no layout params from a container and
    // must be attached by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMemberCenterMemberHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_member_center_member_header, parent, false);
    // attachToParent true requires a non-null parent, since the root is attached by this addView
    // call rather than by the inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMemberCenterMemberHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findViewById searches rootView and all its descendants; if the view with this id is not a
      // CircleImageView, the assignment throws ClassCastException.
      CircleImageView imageAvatar = rootView.findViewById(R.id.imageAvatar);
      if (imageAvatar == null) {
        id = R.id.imageAvatar;
        break missingId;
      }
      TextView tvExpireDate = rootView.findViewById(R.id.tvExpireDate);
      if (tvExpireDate == null) {
        id = R.id.tvExpireDate;
        break missingId;
      }
      TextView tvMemberBenefits = rootView.findViewById(R.id.tvMemberBenefits);
      if (tvMemberBenefits == null) {
        id = R.id.tvMemberBenefits;
        break missingId;
      }
      TextView tvName = rootView.findViewById(R.id.tvName);
      if (tvName == null) {
        id = R.id.tvName;
        break missingId;
      }
      TextView tvRenew = rootView.findViewById(R.id.tvRenew);
      if (tvRenew == null) {
        id = R.id.tvRenew;
        break missingId;
      }
      return new LayoutMemberCenterMemberHeaderBinding((LinearLayout) rootView, imageAvatar,
          tvExpireDate, tvMemberBenefits, tvName, tvRenew);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
