/*
 * Binds the item_duty_plan_provider_footer layout, whose root is held as a plain View with no
 * child fields. inflate creates the layout and optionally attaches it, and bind wraps any non-null
 * view without looking up ids.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class ItemDutyPlanProviderFooterBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemDutyPlanProviderFooterBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDutyPlanProviderFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDutyPlanProviderFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root because attaching is left to the following check.
    View root = inflater.inflate(R.layout.item_duty_plan_provider_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDutyPlanProviderFooterBinding bind(@NonNull View rootView) {
    // A null argument is rejected with a NullPointerException carrying the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemDutyPlanProviderFooterBinding(rootView);
  }
}
