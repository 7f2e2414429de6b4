/*
 * Exposes the item_mine_member_recommend layout, which has a LinearLayout root, through typed
 * fields. inflate builds the tree and passes it to bind, which finds a circular cover image and a
 * title label by ID. The binding exists only when both are found, and getRoot returns the same
 * root that bind received.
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

public final class ItemMineMemberRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView imgCover;

  @NonNull
  public final TextView tvTitle;

  private ItemMineMemberRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView imgCover, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgCover = imgCover;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineMemberRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineMemberRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives correct layout params without attaching. The
    // manual addView below runs only for attachToParent true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_mine_member_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineMemberRecommendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.imgCover;
      CircleImageView imgCover = rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemMineMemberRecommendBinding((LinearLayout) rootView, imgCover, tvTitle);
    }
    // id here is R.id.imgCover when the cover is missing, or R.id.tvTitle when only the title is,
    // since the cover lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
