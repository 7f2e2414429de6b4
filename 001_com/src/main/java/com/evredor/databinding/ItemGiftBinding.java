/*
 * Binds the gift list item, whose LinearLayout root also serves as the llRoot field, to typed
 * references for its image and text children. The inflate overloads always inflate without
 * attaching, optionally add the root to the parent, and then call bind. bind resolves seven child
 * ids in order and throws with the readable name of the first missing one, so the private
 * constructor only ever receives a full set.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.TopRoundAngleImageView;

public final class ItemGiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCostType;

  @NonNull
  public final TopRoundAngleImageView imgGift;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvGift;

  @NonNull
  public final TextView tvGiftMeath;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final View viewLine;

  private ItemGiftBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCostType,
      @NonNull TopRoundAngleImageView imgGift, @NonNull LinearLayout llRoot,
      @NonNull TextView tvCost, @NonNull TextView tvGift, @NonNull TextView tvGiftMeath,
      @NonNull TextView tvSend, @NonNull View viewLine) {
    this.rootView = rootView;
    this.imgCostType = imgCostType;
    this.imgGift = imgGift;
    this.llRoot = llRoot;
    this.tvCost = tvCost;
    this.tvGift = tvGift;
    this.tvGiftMeath = tvGiftMeath;
    this.tvSend = tvSend;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root is left detached and has no layout params taken from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attaching a separate step, while a non-null parent still shapes the
    // root's layout params.
    View root = inflater.inflate(R.layout.item_gift, parent, false);
    // When the flag is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup so that, on a break, it names the view that was missing;
    // the first absent id in this order is the one reported.
    missingId: {
      id = R.id.imgCostType;
      ImageView imgCostType = (ImageView) rootView.findViewById(id);
      if (imgCostType == null) {
        break missingId;
      }

      id = R.id.imgGift;
      TopRoundAngleImageView imgGift = (TopRoundAngleImageView) rootView.findViewById(id);
      if (imgGift == null) {
        break missingId;
      }

      // The root layout itself is the llRoot view
      LinearLayout llRoot = (LinearLayout) rootView;

      // The root cast just above runs between lookups. A root that is not a LinearLayout therefore
      // fails there with ClassCastException, before tvCost and the ids after it are checked.
      id = R.id.tvCost;
      TextView tvCost = (TextView) rootView.findViewById(id);
      if (tvCost == null) {
        break missingId;
      }

      id = R.id.tvGift;
      TextView tvGift = (TextView) rootView.findViewById(id);
      if (tvGift == null) {
        break missingId;
      }

      id = R.id.tv_giftMeath;
      TextView tvGiftMeath = (TextView) rootView.findViewById(id);
      if (tvGiftMeath == null) {
        break missingId;
      }

      id = R.id.tvSend;
      TextView tvSend = (TextView) rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.view_line;
      // view_line is kept as a plain View, so any view type carrying that id is accepted without a
      // cast.
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The same object is passed as both rootView and llRoot, so getRoot() and llRoot refer to
      // one view.
      return new ItemGiftBinding((LinearLayout) rootView, imgCostType, imgGift, llRoot, tvCost,
          tvGift, tvGiftMeath, tvSend, viewLine);
    }
    // Converts the stored numeric id into its package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
