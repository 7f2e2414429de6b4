/*
 * Binds the item_live_outline layout, whose LinearLayout root also serves as llItem and holds two
 * required text views. bind casts the root first, then looks up tv_course_order and tv_name. It
 * throws a NullPointerException naming the first of these that is missing.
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

public final class ItemLiveOutlineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root itself; getRoot returns the same LinearLayout.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvCourseOrder;

  @NonNull
  public final TextView tvName;

  private ItemLiveOutlineBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llItem,
      @NonNull TextView tvCourseOrder, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.llItem = llItem;
    this.tvCourseOrder = tvCourseOrder;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveOutlineBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveOutlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_live_outline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveOutlineBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    missingId: {
      // This cast runs before id is ever assigned. That compiles because every break below follows
      // an assignment. It also means a wrong root type fails with ClassCastException before any
      // child lookup.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.tv_course_order;
      TextView tvCourseOrder = rootView.findViewById(id);
      if (tvCourseOrder == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemLiveOutlineBinding((LinearLayout) rootView, llItem, tvCourseOrder, tvName);
    }
    // id is tv_course_order or tv_name, whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
