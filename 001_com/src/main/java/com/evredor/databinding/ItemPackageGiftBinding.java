/*
 * Binds the item_package_gift layout to a FrameLayout root and eight views looked up by id: two
 * images, a card, four text views and a plain divider view. Both inflate methods end in bind. bind
 * resolves the ids in a fixed order and throws NullPointerException naming the first one that is
 * absent. A returned instance therefore has every field non-null.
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
public final class ItemPackageGiftBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgCostType;

  @NonNull
  public final ImageView imgGift;

  /**
   * A CardView found under the id ll_root; it is a separate field from rootView, which holds the
   * FrameLayout root.
   */
  @NonNull
  public final CardView llRoot;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvGift;

  @NonNull
  public final TextView tvGiftNum;

  /**
   * Typed as View, so any widget with the id view_line satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  private ItemPackageGiftBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgCostType,
      @NonNull ImageView imgGift, @NonNull CardView llRoot, @NonNull TextView tvCost,
      @NonNull TextView tvDate, @NonNull TextView tvGift, @NonNull TextView tvGiftNum,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.imgCostType = imgCostType;
    this.imgGift = imgGift;
    this.llRoot = llRoot;
    this.tvCost = tvCost;
    this.tvDate = tvDate;
    this.tvGift = tvGift;
    this.tvGiftNum = tvGiftNum;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPackageGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout_ attributes on the XML root are lost.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPackageGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that parent only supplies layout params; the attach step follows
    // explicitly.
    View root = inflater.inflate(R.layout.item_package_gift, parent, false);
    // True with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPackageGiftBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // imgCostType is checked first. If it is missing, no later id is examined, and the error
      // names imgCostType even when other views are also absent.
      id = R.id.imgCostType;
      ImageView imgCostType = rootView.findViewById(id);
      if (imgCostType == null) {
        break missingId;
      }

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

      id = R.id.tvCost;
      TextView tvCost = rootView.findViewById(id);
      if (tvCost == null) {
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

      id = R.id.tvGiftNum;
      TextView tvGiftNum = rootView.findViewById(id);
      if (tvGiftNum == null) {
        break missingId;
      }

      // The divider is the last lookup; passing it means all eight views exist.
      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only now, so ClassCastException for a wrong root type is
      // possible only after every id has been found.
      return new ItemPackageGiftBinding((FrameLayout) rootView, imgCostType, imgGift, llRoot, tvCost,
          tvDate, tvGift, tvGiftNum, viewLine);
    }
    // Converts the id of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
