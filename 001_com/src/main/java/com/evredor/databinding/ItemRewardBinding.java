/*
 * Binds the item_reward layout to typed references under a CardView root: a plain View for
 * imgTimeState, the llItem row and five text views. bind resolves all seven by id in declaration
 * order. It constructs the binding only if every lookup succeeds, otherwise it throws with the
 * missing id's name. Both inflate overloads end in bind, so freshly inflated views and existing
 * views are checked the same way.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class ItemRewardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Declared as a plain View, so any widget type under this id satisfies the lookup, and the field
   * offers only View methods.
   */
  @NonNull
  public final View imgTimeState;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvExpire;

  @NonNull
  public final TextView tvReceive;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemRewardBinding(@NonNull CardView rootView, @NonNull View imgTimeState,
      @NonNull LinearLayout llItem, @NonNull TextView tvDesc, @NonNull TextView tvExpire,
      @NonNull TextView tvReceive, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgTimeState = imgTimeState;
    this.llItem = llItem;
    this.tvDesc = tvDesc;
    this.tvExpire = tvExpire;
    this.tvReceive = tvReceive;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflate with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRewardBinding bind(@NonNull View rootView) {
    int id;
    // With seven required views, this block has seven exits, and whichever fires first decides the
    // id in the error.
    missingId: {
      id = R.id.imgTimeState;
      View imgTimeState = rootView.findViewById(id);
      if (imgTimeState == null) {
        break missingId;
      }

      id = R.id.llItem;
      LinearLayout llItem = rootView.findViewById(id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvExpire;
      TextView tvExpire = rootView.findViewById(id);
      if (tvExpire == null) {
        break missingId;
      }

      id = R.id.tvReceive;
      TextView tvReceive = rootView.findViewById(id);
      if (tvReceive == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a CardView, and this cast is the only check on the root's type.
      return new ItemRewardBinding((CardView) rootView, imgTimeState, llItem, tvDesc, tvExpire,
          tvReceive, tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
