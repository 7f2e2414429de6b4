/*
 * Binds the item_gift_add layout: a FrameLayout root with a CardView under ID ll_root, a TextView
 * under tvGift and a plain View under view_line. inflate produces the tree and defers to bind,
 * which checks the three IDs in that order and throws on the first one not found.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

/** Generated ViewBinding class for the {@code R.layout.item_gift_add} layout resource. */
public final class ItemGiftAddBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;

  /**
   * Typed as CardView; a view under ll_root of another class makes bind throw ClassCastException.
   */
  @NonNull
  public final CardView llRoot;

  @NonNull
  public final TextView tvGift;

  /**
   * Plain View, so any view class under view_line satisfies bind.
   */
  @NonNull
  public final View viewLine;

  private ItemGiftAddBinding(@NonNull FrameLayout rootView, @NonNull CardView llRoot,
      @NonNull TextView tvGift, @NonNull View viewLine) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.tvGift = tvGift;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if any, only provides layout parameters; the view is attached below on request, and
    // that step needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_gift_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftAddBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ll_root;
      CardView llRoot = rootView.findViewById(R.id.ll_root);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.tvGift;
      TextView tvGift = rootView.findViewById(R.id.tvGift);
      if (tvGift == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(R.id.view_line);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemGiftAddBinding((FrameLayout) rootView, llRoot, tvGift, viewLine);
    }
    // For a missing view_line the message ends in :id/view_line, following the package:type/entry
    // form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
