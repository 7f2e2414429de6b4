/*
 * Binds the item_switch_language layout: a LinearLayout root containing a plain View, a
 * RoundAngleImageView, an inner LinearLayout and a TextView. Inflation goes through inflate, which
 * defers to bind. bind resolves the four children by id in a fixed order and returns a holder only
 * when all of them exist; otherwise it throws a NullPointerException carrying the missing id's
 * resource name.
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

import com.evredor.R;
import com.evredor.view.RoundAngleImageView;

public final class ItemSwitchLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so any view class with this id is accepted without a cast failure.
   */
  @NonNull
  public final View dashView;

  @NonNull
  public final RoundAngleImageView imgCourse;

  /**
   * Resolved by an id lookup, so a missing ll_item fails bind like any other child.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvName;

  private ItemSwitchLanguageBinding(@NonNull LinearLayout rootView, @NonNull View dashView,
      @NonNull RoundAngleImageView imgCourse, @NonNull LinearLayout llItem,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.dashView = dashView;
    this.imgCourse = imgCourse;
    this.llItem = llItem;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSwitchLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSwitchLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_switch_language, parent, false);
    if (attachToParent) {
      // The inflated root, not the parent, is what gets bound, whichever way attachToParent is
      // set.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSwitchLanguageBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup break to one shared error path, with id holding the
    // failed lookup.
    missingId: {
      id = R.id.dash_view;
      View dashView = rootView.findViewById(id);
      if (dashView == null) {
        break missingId;
      }

      id = R.id.img_course;
      RoundAngleImageView imgCourse = rootView.findViewById(id);
      if (imgCourse == null) {
        break missingId;
      }

      id = R.id.ll_item;
      LinearLayout llItem = rootView.findViewById(id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemSwitchLanguageBinding((LinearLayout) rootView, dashView, imgCourse, llItem,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
