/*
 * Binds the item_subscribe_official layout, whose ConstraintLayout root holds a
 * RoundAngleImageView and three TextViews. inflate turns the layout resource into views and passes
 * the root to bind. bind finds each child by its camel-case id, stops at the first one that is
 * missing and throws a NullPointerException naming it, or else returns a holder with every field
 * set.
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
import com.evredor.view.RoundAngleImageView;

public final class ItemSubscribeOfficialBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed as ConstraintLayout, so bind requires the inflated root to be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundAngleImageView imgCover;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvSubscribeNum;

  @NonNull
  public final TextView tvTitle;

  private ItemSubscribeOfficialBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundAngleImageView imgCover, @NonNull TextView tvDesc,
      @NonNull TextView tvSubscribeNum, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgCover = imgCover;
    this.tvDesc = tvDesc;
    this.tvSubscribeNum = tvSubscribeNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscribeOfficialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscribeOfficialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_subscribe_official, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscribeOfficialBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order imgCover, tvDesc, tvSubscribeNum, tvTitle; only the first missing
    // one is reported, since the break skips the rest.
    missingId: {
      id = R.id.imgCover;
      // Assigned to RoundAngleImageView, so a view with this id of another class throws
      // ClassCastException instead of being reported as missing.
      RoundAngleImageView imgCover = rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvSubscribeNum;
      TextView tvSubscribeNum = rootView.findViewById(id);
      if (tvSubscribeNum == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemSubscribeOfficialBinding((ConstraintLayout) rootView, imgCover, tvDesc,
          tvSubscribeNum, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
