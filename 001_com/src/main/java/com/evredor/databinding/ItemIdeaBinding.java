/*
 * Wraps the layout item_idea so callers reach its image, two text views and side view through
 * typed fields instead of repeated lookups. Callers either call inflate, which creates the layout
 * and hands it to bind, or call bind on a view already made from that layout. Both paths end in
 * the private constructor, and the fields never change after that.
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

public final class ItemIdeaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivJx;

  /**
   * Same object as the root, because bind casts the root itself rather than looking up a child
   * with this name.
   */
  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final TextView tvEn;

  @NonNull
  public final TextView tvZh;

  @NonNull
  public final View viewRight;

  private ItemIdeaBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivJx,
      @NonNull RelativeLayout rlParent, @NonNull TextView tvEn, @NonNull TextView tvZh,
      @NonNull View viewRight) {
    this.rootView = rootView;
    this.ivJx = ivJx;
    this.rlParent = rlParent;
    this.tvEn = tvEn;
    this.tvZh = tvZh;
    this.viewRight = viewRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIdeaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIdeaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false still lets the inflater build layout params for
    // the root from the parent. The root is then added by hand only when attachToParent is true,
    // so a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_idea, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIdeaBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_jx;
      ImageView ivJx = rootView.findViewById(id);
      if (ivJx == null) {
        break missingId;
      }

      // No lookup and no ID here, since the root itself is this view. A root that is not a
      // RelativeLayout fails with ClassCastException, not the missing-view message.
      RelativeLayout rlParent = (RelativeLayout) rootView;

      id = R.id.tv_en;
      TextView tvEn = rootView.findViewById(id);
      if (tvEn == null) {
        break missingId;
      }

      id = R.id.tv_zh;
      TextView tvZh = rootView.findViewById(id);
      if (tvZh == null) {
        break missingId;
      }

      id = R.id.view_right;
      View viewRight = rootView.findViewById(id);
      if (viewRight == null) {
        break missingId;
      }

      return new ItemIdeaBinding((RelativeLayout) rootView, ivJx, rlParent, tvEn, tvZh, viewRight);
    }
    // Reached only through a break, so id holds the last ID tried. The message names the first
    // missing view in lookup order: if iv_jx and tv_en are found but tv_zh is not, it names tv_zh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
