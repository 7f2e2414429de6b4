/*
 * Binds the item_package_received layout: a FrameLayout root with an image, a card, two text views
 * and a divider, each found by id. inflate creates the view tree detached, optionally attaches it
 * to parent, then calls bind. bind fails at the first missing id with a NullPointerException
 * naming it, so a returned binding is always complete.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

@SuppressWarnings("ALL")
public final class ItemPackageReceivedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgGift;

  /**
   * The CardView with id ll_root, distinct from the FrameLayout held in rootView.
   */
  @NonNull
  public final CardView llRoot;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvGift;

  /**
   * Plain View type, so the lookup does not depend on which widget class the layout uses for
   * view_line.
   */
  @NonNull
  public final View viewLine;

  private ItemPackageReceivedBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgGift,
      @NonNull CardView llRoot, @NonNull TextView tvDate, @NonNull TextView tvGift,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.imgGift = imgGift;
    this.llRoot = llRoot;
    this.tvDate = tvDate;
    this.tvGift = tvGift;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPackageReceivedBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the XML root's layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPackageReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false lets parent shape the layout params without attaching; the explicit addView handles
    // attaching.
    View root = inflater.inflate(R.layout.item_package_received, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPackageReceivedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups follow field order. The first null result ends the block with id still holding the
      // missing view's id.
      id = R.id.imgGift;
      ImageView imgGift = rootView.findViewById(id);
      if (imgGift == null) {
        break missingId;
      }

      id = R.id.ll_root;
      CardView llRoot = rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvGift;
      TextView tvGift = rootView.findViewById(id);
      if (tvGift == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed; the FrameLayout cast here throws
      // ClassCastException if the root has another type.
      return new ItemPackageReceivedBinding((FrameLayout) rootView, imgGift, llRoot, tvDate, tvGift,
          viewLine);
    }
    // Resolves the failed id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
