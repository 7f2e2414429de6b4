/*
 * Binds R.layout.activity_enchashment_complete: bind looks up eight child views by id in a fixed
 * order and keeps them in final fields beside the LinearLayout root. inflate creates the tree and
 * goes straight through bind, so both entry points share the same checks. The first lookup that
 * returns null ends the chain and becomes a NullPointerException whose message is that id's
 * resource name.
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

public final class ActivityEnchashmentCompleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView complete;

  @NonNull
  public final ImageView imgWait;

  @NonNull
  public final LinearLayout llComplete;

  @NonNull
  public final TextView tvBank;

  @NonNull
  public final TextView tvCard;

  @NonNull
  public final TextView tvLoan;

  @NonNull
  public final TextView tvSumMoney;

  @NonNull
  public final TextView tvTailNumber;

  /**
   * Only bind calls this, and only after every view has been found, so no field is ever null.
   */
  private ActivityEnchashmentCompleteBinding(@NonNull LinearLayout rootView,
      @NonNull TextView complete, @NonNull ImageView imgWait, @NonNull LinearLayout llComplete,
      @NonNull TextView tvBank, @NonNull TextView tvCard, @NonNull TextView tvLoan,
      @NonNull TextView tvSumMoney, @NonNull TextView tvTailNumber) {
    this.rootView = rootView;
    this.complete = complete;
    this.imgWait = imgWait;
    this.llComplete = llComplete;
    this.tvBank = tvBank;
    this.tvCard = tvCard;
    this.tvLoan = tvLoan;
    this.tvSumMoney = tvSumMoney;
    this.tvTailNumber = tvTailNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnchashmentCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnchashmentCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the root here; parent only supplies layout params, and
    // the addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_enchashment_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnchashmentCompleteBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so the error can name the first missing view.
    int id;
    // Lookups run in field order. If img_wait and tv_bank are both absent, the break at img_wait
    // fires first, so the error names img_wait and tv_bank is never searched.
    missingId: {
      id = R.id.complete;
      TextView complete = rootView.findViewById(id);
      if (complete == null) {
        break missingId;
      }

      id = R.id.img_wait;
      ImageView imgWait = rootView.findViewById(id);
      if (imgWait == null) {
        break missingId;
      }

      id = R.id.ll_complete;
      LinearLayout llComplete = rootView.findViewById(id);
      if (llComplete == null) {
        break missingId;
      }

      id = R.id.tv_bank;
      TextView tvBank = rootView.findViewById(id);
      if (tvBank == null) {
        break missingId;
      }

      id = R.id.tv_card;
      TextView tvCard = rootView.findViewById(id);
      if (tvCard == null) {
        break missingId;
      }

      id = R.id.tv_loan;
      TextView tvLoan = rootView.findViewById(id);
      if (tvLoan == null) {
        break missingId;
      }

      id = R.id.tv_sum_money;
      TextView tvSumMoney = rootView.findViewById(id);
      if (tvSumMoney == null) {
        break missingId;
      }

      id = R.id.tv_tail_number;
      TextView tvTailNumber = rootView.findViewById(id);
      if (tvTailNumber == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new ActivityEnchashmentCompleteBinding((LinearLayout) rootView, complete, imgWait,
          llComplete, tvBank, tvCard, tvLoan, tvSumMoney, tvTailNumber);
    }
    // getResourceName gives the full package:type/entry name of the missing id, and throws
    // Resources.NotFoundException if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
