/*
 * Holds typed references to the views of the item_image_grid layout, whose root is a
 * RelativeLayout also exposed as rlItem. Both inflate methods build the layout and pass its root
 * to bind, which finds fiv, iv_del, ll_del and tv_duration by id in that order and throws on the
 * first one absent. Every field of a returned binding is therefore non-null, and rlItem is the
 * same object getRoot returns.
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
import com.evredor.view.RoundAngleImageView;

public final class ItemImageGridBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundAngleImageView fiv;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final LinearLayout llDel;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvDuration;

  /**
   * Private, so instances come only from bind after all four lookups succeed.
   */
  private ItemImageGridBinding(@NonNull RelativeLayout rootView, @NonNull RoundAngleImageView fiv,
      @NonNull ImageView ivDel, @NonNull LinearLayout llDel, @NonNull RelativeLayout rlItem,
      @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.fiv = fiv;
    this.ivDel = ivDel;
    this.llDel = llDel;
    this.rlItem = rlItem;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so the root gets no layout params from a container.
   */
  @NonNull
  public static ItemImageGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root that bind expects;
    // attaching is done by addView, which throws a NullPointerException if attachToParent is true
    // and parent is null.
    View root = inflater.inflate(R.layout.item_image_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageGridBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so a break leaves it naming the first view not found.
      id = R.id.fiv;
      RoundAngleImageView fiv = rootView.findViewById(id);
      if (fiv == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = rootView.findViewById(id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.ll_del;
      LinearLayout llDel = rootView.findViewById(id);
      if (llDel == null) {
        break missingId;
      }

      // Not looked up: the root itself serves as rlItem, so a root that is not a RelativeLayout
      // throws ClassCastException here, before tv_duration is checked.
      RelativeLayout rlItem = (RelativeLayout) rootView;

      id = R.id.tv_duration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      return new ItemImageGridBinding((RelativeLayout) rootView, fiv, ivDel, llDel, rlItem,
          tvDuration);
    }
    // Reached only by a break; e.g. a layout without tv_duration gives a message ending in its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
