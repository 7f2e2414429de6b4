/*
 * Binds the item_nonmember_product_provider layout: a FrameLayout root with a plain View found by
 * item_background and a RecyclerView found by rv_recycler. Callers either inflate through one of
 * the two inflate methods or pass an already inflated tree to bind. Both routes end in bind, which
 * checks the children in that order and throws on the first one absent.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class ItemNonmemberProductProviderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed only as View, so any view class carrying the item_background ID satisfies bind.
   */
  @NonNull
  public final View itemBackground;

  @NonNull
  public final RecyclerView rvRecycler;

  private ItemNonmemberProductProviderBinding(@NonNull FrameLayout rootView,
      @NonNull View itemBackground, @NonNull RecyclerView rvRecycler) {
    this.rootView = rootView;
    this.itemBackground = itemBackground;
    this.rvRecycler = rvRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNonmemberProductProviderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNonmemberProductProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout parameters here; attaching happens
    // separately below, and attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_nonmember_product_provider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNonmemberProductProviderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.item_background;
      View itemBackground = rootView.findViewById(id);
      if (itemBackground == null) {
        break missingId;
      }

      id = R.id.rv_recycler;
      RecyclerView rvRecycler = rootView.findViewById(id);
      if (rvRecycler == null) {
        break missingId;
      }

      return new ItemNonmemberProductProviderBinding((FrameLayout) rootView, itemBackground,
          rvRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
