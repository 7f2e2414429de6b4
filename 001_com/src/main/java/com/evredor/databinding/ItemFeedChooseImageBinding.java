/*
 * Binds the item_feed_choose_image layout, a RelativeLayout root with two ImageViews (fiv, ivDel),
 * a LinearLayout llDel and a TextView tvDuration. inflate produces the root and feeds it to bind.
 * bind looks up the four children in a fixed order and stops at the first one missing, so the
 * exception names only that id even when later ones are also absent.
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

public final class ItemFeedChooseImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView fiv;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final LinearLayout llDel;

  @NonNull
  public final TextView tvDuration;

  private ItemFeedChooseImageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView fiv,
      @NonNull ImageView ivDel, @NonNull LinearLayout llDel, @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.fiv = fiv;
    this.ivDel = ivDel;
    this.llDel = llDel;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedChooseImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedChooseImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false applies its layout params. When attachToParent is true, the
    // view is added afterwards and parent must not be null.
    View root = inflater.inflate(R.layout.item_feed_choose_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedChooseImageBinding bind(@NonNull View rootView) {
    // Remembers the id of the first missing view and reports it below.
    int id;
    // Each failed lookup records its id and breaks out of this block. Reaching the return
    // therefore means all four views were found.
    missingId: {
      ImageView fiv = rootView.findViewById(R.id.fiv);
      if (fiv == null) {
        id = R.id.fiv;
        break missingId;
      }
      ImageView ivDel = rootView.findViewById(R.id.iv_del);
      if (ivDel == null) {
        id = R.id.iv_del;
        break missingId;
      }
      LinearLayout llDel = rootView.findViewById(R.id.ll_del);
      if (llDel == null) {
        id = R.id.ll_del;
        break missingId;
      }
      TextView tvDuration = rootView.findViewById(R.id.tv_duration);
      if (tvDuration == null) {
        id = R.id.tv_duration;
        break missingId;
      }
      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemFeedChooseImageBinding((RelativeLayout) rootView, fiv, ivDel, llDel,
          tvDuration);
    }
    // Example: if both ll_del and tv_duration are missing, id holds ll_del because it is checked
    // first, and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
