/*
 * Binds the layout_member_center_member_title layout, a RelativeLayout root with a back ImageView
 * and a history TextView. Both inflate overloads funnel into bind, which resolves img_back and
 * then tvHistory by id. It returns a holder with both views, or throws naming the first id it
 * could not find.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class LayoutMemberCenterMemberTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView tvHistory;

  private LayoutMemberCenterMemberTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgBack, @NonNull TextView tvHistory) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.tvHistory = tvHistory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMemberCenterMemberTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMemberCenterMemberTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params that match the parent
    // without adding it; the optional addView below then attaches it once.
    View root = inflater.inflate(R.layout.layout_member_center_member_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMemberCenterMemberTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ImageView imgBack = rootView.findViewById(R.id.img_back);
      if (imgBack == null) {
        id = R.id.img_back;
        break missingId;
      }
      TextView tvHistory = rootView.findViewById(R.id.tvHistory);
      if (tvHistory == null) {
        id = R.id.tvHistory;
        break missingId;
      }
      // Reached only when both lookups returned non-null; a root that is not a RelativeLayout
      // makes this cast throw ClassCastException.
      return new LayoutMemberCenterMemberTitleBinding((RelativeLayout) rootView, imgBack, tvHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
