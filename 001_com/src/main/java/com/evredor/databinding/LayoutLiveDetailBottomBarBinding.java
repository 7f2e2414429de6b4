/*
 * Gives typed access to a bottom bar whose root LinearLayout contains a service area, an
 * original-price block, price texts and subscribe texts. inflate creates the tree from the layout
 * resource and hands the root to bind. bind checks each child id in order and throws on the first
 * one that is missing. The subscribe area is the root itself, so llSubscribe and getRoot return
 * the same object.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class LayoutLiveDetailBottomBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so a view of any class under the line id satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llService;

  /**
   * Holds the cast root rather than a child found by id.
   */
  @NonNull
  public final LinearLayout llSubscribe;

  @NonNull
  public final RelativeLayout rlOriginalPrice;

  @NonNull
  public final TextView tvFreeNow;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSub;

  @NonNull
  public final TextView tvSubCount;

  /**
   * Called only from bind, once every required child has been found.
   */
  private LayoutLiveDetailBottomBarBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull LinearLayout llService, @NonNull LinearLayout llSubscribe,
      @NonNull RelativeLayout rlOriginalPrice, @NonNull TextView tvFreeNow,
      @NonNull TextView tvOriginalPrice, @NonNull TextView tvPrice, @NonNull TextView tvSub,
      @NonNull TextView tvSubCount) {
    this.rootView = rootView;
    this.line = line;
    this.llService = llService;
    this.llSubscribe = llSubscribe;
    this.rlOriginalPrice = rlOriginalPrice;
    this.tvFreeNow = tvFreeNow;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
    this.tvSub = tvSub;
    this.tvSubCount = tvSubCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveDetailBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached tree: no parent is passed, so nothing is added and no container layout
    // params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveDetailBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_live_detail_bottom_bar, parent, false);
    if (attachToParent) {
      // A null parent here throws, so attachToParent true requires a parent.
      parent.addView(root);
    }
    // bind runs the same lookups whether or not the tree was attached.
    return bind(root);
  }

  @NonNull
  public static LayoutLiveDetailBottomBarBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    // id holds the id being searched for when a lookup fails. For example, a tree with line and
    // ll_service but no rl_original_price leaves the block with id equal to
    // R.id.rl_original_price, and the four text lookups are skipped.
    missingId: {
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_service;
      LinearLayout llService = rootView.findViewById(id);
      if (llService == null) {
        break missingId;
      }

      // No lookup for this field: the root is cast and reused, throwing ClassCastException if it
      // is not a LinearLayout.
      LinearLayout llSubscribe = (LinearLayout) rootView;

      id = R.id.rl_original_price;
      RelativeLayout rlOriginalPrice = rootView.findViewById(id);
      if (rlOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_free_now;
      TextView tvFreeNow = rootView.findViewById(id);
      if (tvFreeNow == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView tvOriginalPrice = rootView.findViewById(id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_sub;
      TextView tvSub = rootView.findViewById(id);
      if (tvSub == null) {
        break missingId;
      }

      id = R.id.tv_sub_count;
      TextView tvSubCount = rootView.findViewById(id);
      if (tvSubCount == null) {
        break missingId;
      }

      return new LayoutLiveDetailBottomBarBinding((LinearLayout) rootView, line, llService,
          llSubscribe, rlOriginalPrice, tvFreeNow, tvOriginalPrice, tvPrice, tvSub, tvSubCount);
    }
    // Only the first absent view is named. getResourceName converts the stored id into a readable
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
