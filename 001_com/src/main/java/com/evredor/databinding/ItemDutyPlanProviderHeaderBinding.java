/*
 * Binds the item_duty_plan_provider_header layout, whose root is itself a TextView. inflate
 * creates the layout and optionally attaches it, then bind wraps that view. Both getRoot() and
 * tvDate return the same TextView.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class ItemDutyPlanProviderHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvDate;

  private ItemDutyPlanProviderHeaderBinding(@NonNull TextView rootView, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDutyPlanProviderHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDutyPlanProviderHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the returned view is the header TextView and not parent.
    View root = inflater.inflate(R.layout.item_duty_plan_provider_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDutyPlanProviderHeaderBinding bind(@NonNull View rootView) {
    // A null view fails here with a NullPointerException whose message is "rootView", before any
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is done: tvDate is the root view itself, so this cast throws ClassCastException if
    // the root is not a TextView.
    TextView tvDate = (TextView) rootView;

    return new ItemDutyPlanProviderHeaderBinding((TextView) rootView, tvDate);
  }
}
