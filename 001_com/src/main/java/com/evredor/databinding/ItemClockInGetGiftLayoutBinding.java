/*
 * Holds references to the views of the item_clock_in_get_gift_layout layout, whose root is a
 * LinearLayout. inflate builds the layout detached, optionally adds it to a parent and hands it to
 * bind. bind looks up four child views by id, stopping at the first missing one. It exposes the
 * root twice, once through getRoot and once as the root field.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

/**
 * A view binding class for the layout 'item_clock_in_get_gift_layout.xml'.
 */
public final class ItemClockInGetGiftLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @Nullable
  public final FrameLayout flGift;

  @Nullable
  public final ImageView imgGift;

  /**
   * The root view itself, the same object that getRoot returns.
   */
  @Nullable
  public final LinearLayout root;

  @Nullable
  public final TextView tvGiftName;

  @Nullable
  public final TextView tvGiftNum;

  private ItemClockInGetGiftLayoutBinding(@NonNull LinearLayout rootView,
      @Nullable FrameLayout flGift, @Nullable ImageView imgGift, @Nullable LinearLayout root,
      @Nullable TextView tvGiftName, @Nullable TextView tvGiftNum) {
    this.rootView = rootView;
    this.flGift = flGift;
    this.imgGift = imgGift;
    this.root = root;
    this.tvGiftName = tvGiftName;
    this.tvGiftNum = tvGiftNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClockInGetGiftLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClockInGetGiftLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that bind receives the item root rather than the parent.
    View root = inflater.inflate(R.layout.item_clock_in_get_gift_layout, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClockInGetGiftLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name it if it is missing
    int id;
    missingId: {
      // Lookups run in a fixed order: fl_gift, img_gift, tv_gift_name, tv_gift_num. The first null
      // result ends the block with id still naming that view.
      id = R.id.fl_gift;
      FrameLayout flGift = rootView.findViewById(id);
      if (flGift == null) {
        break missingId;
      }

      id = R.id.img_gift;
      ImageView imgGift = rootView.findViewById(id);
      if (imgGift == null) {
        break missingId;
      }

      // The root is cast rather than found by id. A root that is not a LinearLayout fails here
      // with ClassCastException, after the two image lookups.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tv_gift_name;
      TextView tvGiftName = rootView.findViewById(id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tv_gift_num;
      TextView tvGiftNum = rootView.findViewById(id);
      if (tvGiftNum == null) {
        break missingId;
      }

      return new ItemClockInGetGiftLayoutBinding((LinearLayout) rootView, flGift, imgGift, root,
          tvGiftName, tvGiftNum);
    }
    // The resource name of the missing id goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
