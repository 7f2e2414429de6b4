/*
 * View binding for the item_all_trailer layout. It holds the root ConstraintLayout and five child
 * views found by id, including two dash views, an indicator image, a RecyclerView and an hour
 * TextView. Both inflate overloads inflate without attaching and then go through bind. bind looks
 * up each child in turn and builds the binding only when all five are present; otherwise it throws
 * with the resource name of the first id it could not find.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.CircleImageView;

public final class ItemAllTrailerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dashView;

  @NonNull
  public final View dashViewTop;

  @NonNull
  public final CircleImageView imgIndicator;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvHour;

  private ItemAllTrailerBinding(@NonNull ConstraintLayout rootView, @NonNull View dashView,
      @NonNull View dashViewTop, @NonNull CircleImageView imgIndicator,
      @NonNull RecyclerView rvList, @NonNull TextView tvHour) {
    this.rootView = rootView;
    this.dashView = dashView;
    this.dashViewTop = dashViewTop;
    this.imgIndicator = imgIndicator;
    this.rvList = rvList;
    this.tvHour = tvHour;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllTrailerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllTrailerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false: parent supplies layout params while the add below does the
    // attaching. With attachToParent true, parent must therefore be non-null.
    View root = inflater.inflate(R.layout.item_all_trailer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllTrailerBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block with id still naming the missing view.
    // Checks run in field order, so a missing dash_view is reported before any later id.
    missingId: {
      id = R.id.dash_view;
      View dashView = rootView.findViewById(id);
      if (dashView == null) {
        break missingId;
      }

      id = R.id.dash_view_top;
      View dashViewTop = rootView.findViewById(id);
      if (dashViewTop == null) {
        break missingId;
      }

      id = R.id.imgIndicator;
      CircleImageView imgIndicator = rootView.findViewById(id);
      if (imgIndicator == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvHour;
      TextView tvHour = rootView.findViewById(id);
      if (tvHour == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemAllTrailerBinding((ConstraintLayout) rootView, dashView, dashViewTop,
          imgIndicator, rvList, tvHour);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
