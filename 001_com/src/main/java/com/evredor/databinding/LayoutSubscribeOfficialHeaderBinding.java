/*
 * Holds direct references to the subscribe header's purchase container and buy text view so
 * callers skip repeated lookups. Both inflate overloads inflate the layout and pass its root to
 * bind, which checks that the two children exist and then builds the binding. bind can also be
 * used alone on a view inflated elsewhere.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class LayoutSubscribeOfficialHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout purchaseMemberView;

  @NonNull
  public final TextView tvBuy;

  private LayoutSubscribeOfficialHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout purchaseMemberView, @NonNull TextView tvBuy) {
    this.rootView = rootView;
    this.purchaseMemberView = purchaseMemberView;
    this.tvBuy = tvBuy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSubscribeOfficialHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSubscribeOfficialHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take layout params from it, while false keeps root as the
    // inflated view instead of the parent; attaching, if asked, happens on the next line.
    View root = inflater.inflate(R.layout.layout_subscribe_official_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSubscribeOfficialHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first child that was not
    // found.
    missingId: {
      id = R.id.purchaseMemberView;
      ConstraintLayout purchaseMemberView = rootView.findViewById(id);
      if (purchaseMemberView == null) {
        break missingId;
      }

      id = R.id.tvBuy;
      TextView tvBuy = rootView.findViewById(id);
      if (tvBuy == null) {
        break missingId;
      }

      return new LayoutSubscribeOfficialHeaderBinding((ConstraintLayout) rootView,
          purchaseMemberView, tvBuy);
    }
    // getResourceName turns the numeric id into its package-qualified resource name so the
    // exception message shows a readable view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
