/*
 * Binds the item_member_benefit layout, whose LinearLayout root also serves as the item field, to
 * two ImageViews and a TextView found by id. inflate creates the tree and hands its root to bind,
 * which checks imageMember, then imageNonmember, then tvBenefit, and throws a NullPointerException
 * naming the first missing id.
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

public final class ItemMemberBenefitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageMember;

  @NonNull
  public final ImageView imageNonmember;

  @NonNull
  public final LinearLayout item;

  @NonNull
  public final TextView tvBenefit;

  private ItemMemberBenefitBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageMember, @NonNull ImageView imageNonmember,
      @NonNull LinearLayout item, @NonNull TextView tvBenefit) {
    this.rootView = rootView;
    this.imageMember = imageMember;
    this.imageNonmember = imageNonmember;
    this.item = item;
    this.tvBenefit = tvBenefit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, so bind receives the inflated root and never the parent.
    View root = inflater.inflate(R.layout.item_member_benefit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberBenefitBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.imageMember;
      ImageView imageMember = rootView.findViewById(id);
      if (imageMember == null) {
        break missingId;
      }

      id = R.id.imageNonmember;
      ImageView imageNonmember = rootView.findViewById(id);
      if (imageNonmember == null) {
        break missingId;
      }

      // item is the cast root, not a lookup. A root that is not a LinearLayout throws
      // ClassCastException here, after both image lookups but before tvBenefit.
      LinearLayout item = (LinearLayout) rootView;

      id = R.id.tvBenefit;
      TextView tvBenefit = rootView.findViewById(id);
      if (tvBenefit == null) {
        break missingId;
      }

      return new ItemMemberBenefitBinding((LinearLayout) rootView, imageMember, imageNonmember,
          item, tvBenefit);
    }
    // For example, with imageNonmember absent, id still holds R.id.imageNonmember and the message
    // ends in package:id/imageNonmember; tvBenefit is not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
