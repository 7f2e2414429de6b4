/*
 * Gives typed access to the views of the item_member_ship layout. An inflate overload builds the
 * tree, and bind finds the membership icon and title under a LinearLayout root and stores them in
 * final fields. The root is kept only in the private field and is reached through getRoot().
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

public final class ItemMemberShipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMembershipIcon;

  @NonNull
  public final TextView tvMembershipTitle;

  private ItemMemberShipBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMembershipIcon, @NonNull TextView tvMembershipTitle) {
    this.rootView = rootView;
    this.ivMembershipIcon = ivMembershipIcon;
    this.tvMembershipTitle = tvMembershipTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberShipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberShipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. The view is attached below when
    // attachToParent is true, and a null parent in that case throws.
    View root = inflater.inflate(R.layout.item_member_ship, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberShipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The icon is looked up before the title. If the icon is missing, the title is never searched
    // and only iv_membership_icon appears in the message. The LinearLayout cast runs only after
    // both lookups succeed.
    missingId: {
      id = R.id.iv_membership_icon;
      ImageView ivMembershipIcon = rootView.findViewById(id);
      if (ivMembershipIcon == null) {
        break missingId;
      }

      id = R.id.tv_membership_title;
      TextView tvMembershipTitle = rootView.findViewById(id);
      if (tvMembershipTitle == null) {
        break missingId;
      }

      return new ItemMemberShipBinding((LinearLayout) rootView, ivMembershipIcon, tvMembershipTitle);
    }
    // id is the id whose lookup returned null, resolved to package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
