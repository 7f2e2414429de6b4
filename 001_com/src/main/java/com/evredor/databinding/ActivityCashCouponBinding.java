/*
 * Holds typed references to the views of the activity_cash_coupon layout (a tab strip, a contact
 * text and a pager), so callers need no id lookups. Both inflate methods end in bind. bind finds
 * each required child by id in a fixed order and either returns a binding or throws naming the
 * first id it could not find.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.evredor.R;

public final class ActivityCashCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tbLayout;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final ViewPager viewpager;

  private ActivityCashCouponBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tbLayout,
      @NonNull TextView tvContact, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.tbLayout = tbLayout;
    this.tvContact = tvContact;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCashCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCashCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attaching is done by hand afterwards, so
    // the returned root is always the layout's own LinearLayout. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_cash_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCashCouponBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.tb_layout;
      TabLayout tbLayout = rootView.findViewById(id);
      if (tbLayout == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView tvContact = rootView.findViewById(id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      return new ActivityCashCouponBinding((LinearLayout) rootView, tbLayout, tvContact, viewpager);
    }
    // Reached only through a break, with id still set to the failed lookup. For example, a layout
    // lacking tv_contact gives a message naming that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
