/*
 * Binds the gift selection item, a FrameLayout root holding a CardView found by ll_root, to typed
 * references for its cost icon, gift image, text views and divider. Each inflate call inflates
 * detached, attaches only on request, and delegates to bind. bind resolves eight ids in a fixed
 * order and hands them to the private constructor only if none is null. Otherwise it throws with
 * the resource name of the first gap.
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
import com.evredor.view.TopRoundAngleImageView;

public final class ItemGiftSelectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgCostType;

  @NonNull
  public final TopRoundAngleImageView imgGift;

  @NonNull
  public final CardView llRoot;

  @NonNull
  public final TextView tvChangeGift;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvGift;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final View viewLine;

  private ItemGiftSelectBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgCostType,
      @NonNull TopRoundAngleImageView imgGift, @NonNull CardView llRoot,
      @NonNull TextView tvChangeGift, @NonNull TextView tvCost, @NonNull TextView tvGift,
      @NonNull TextView tvSend, @NonNull View viewLine) {
    this.rootView = rootView;
    this.imgCostType = imgCostType;
    this.imgGift = imgGift;
    this.llRoot = llRoot;
    this.tvChangeGift = tvChangeGift;
    this.tvCost = tvCost;
    this.tvGift = tvGift;
    this.tvSend = tvSend;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated with no container layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent, if any, only lends layout params. Attaching is
    // the explicit step that follows.
    View root = inflater.inflate(R.layout.item_gift_select, parent, false);
    // attachToParent set to true assumes a non-null parent, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftSelectBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first writes its id into id, so a break leaves the missing view's id there. For
    // example, if tvCost and tvSend are both absent, only tvCost is reported because it is checked
    // first.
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

      // Here llRoot is a CardView nested under the FrameLayout root and found by ll_root, so it is
      // a different view from the one getRoot() returns.
      id = R.id.ll_root;
      CardView llRoot = (CardView) rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.tvChangeGift;
      TextView tvChangeGift = (TextView) rootView.findViewById(id);
      if (tvChangeGift == null) {
        break missingId;
      }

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

      id = R.id.tvSend;
      TextView tvSend = (TextView) rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.view_line;
      // view_line is held as a plain View, so its concrete type is not checked.
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException after all lookups
      // have succeeded.
      return new ItemGiftSelectBinding((FrameLayout) rootView, imgCostType, imgGift, llRoot,
          tvChangeGift, tvCost, tvGift, tvSend, viewLine);
    }
    // getResourceName yields the readable package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
