/*
 * Holds typed references to the views of the item_live_banner layout so callers avoid repeated
 * lookups. Both inflate overloads build the layout from resources and pass its root to bind. bind
 * finds eight required child views by id in a fixed order and wraps them, with the root, in a new
 * instance whose fields never change. If a child is absent, bind stops at the first one and throws
 * a NullPointerException naming that id. A root that is not a LinearLayout fails the cast instead.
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
import com.evredor.component.countdownview.CountdownView;
import com.evredor.view.RoundAngleImageView;

public final class ItemLiveBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CountdownView countdownView;

  @NonNull
  public final RoundAngleImageView imgCover;

  @NonNull
  public final LinearLayout llEnter;

  @NonNull
  public final RelativeLayout llItem;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvPlan;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  private ItemLiveBannerBinding(@NonNull LinearLayout rootView,
      @NonNull CountdownView countdownView, @NonNull RoundAngleImageView imgCover,
      @NonNull LinearLayout llEnter, @NonNull RelativeLayout llItem, @NonNull TextView tvIndex,
      @NonNull TextView tvPlan, @NonNull TextView tvTag, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.countdownView = countdownView;
    this.imgCover = imgCover;
    this.llEnter = llEnter;
    this.llItem = llItem;
    this.tvIndex = tvIndex;
    this.tvPlan = tvPlan;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params derived from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the item's own root rather than the parent, while
    // a non-null parent still supplies layout params. Attaching happens afterwards, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_live_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveBannerBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    missingId: {
      // Lookups run in this order. For example, if countdown_view and img_cover exist but ll_enter
      // does not, id holds R.id.ll_enter when the block is left, and the exception names ll_enter.
      id = R.id.countdown_view;
      CountdownView countdownView = rootView.findViewById(id);
      if (countdownView == null) {
        break missingId;
      }

      id = R.id.img_cover;
      RoundAngleImageView imgCover = rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.ll_enter;
      LinearLayout llEnter = rootView.findViewById(id);
      if (llEnter == null) {
        break missingId;
      }

      id = R.id.ll_item;
      RelativeLayout llItem = rootView.findViewById(id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = rootView.findViewById(id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_plan;
      TextView tvPlan = rootView.findViewById(id);
      if (tvPlan == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ItemLiveBannerBinding((LinearLayout) rootView, countdownView, imgCover, llEnter,
          llItem, tvIndex, tvPlan, tvTag, tvTitle);
    }
    // getResourceName returns the package:type/entry form, so the message reads like "Missing
    // required view with ID: <package>:id/ll_enter".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
