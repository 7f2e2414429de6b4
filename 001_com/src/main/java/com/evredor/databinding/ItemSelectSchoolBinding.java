/*
 * Wraps item_select_school: a LinearLayout root with a plain View, dashView, and a TextView,
 * tvName. inflate builds the tree and passes it to bind. bind looks the children up by the
 * snake_case ids dash_view and tv_name, and throws a NullPointerException naming the first one
 * that is absent.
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

public final class ItemSelectSchoolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as View, so a view of any class under dash_view satisfies the lookup.
   */
  @NonNull
  public final View dashView;

  @NonNull
  public final TextView tvName;

  private ItemSelectSchoolBinding(@NonNull LinearLayout rootView, @NonNull View dashView,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.dashView = dashView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectSchoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so bind gets the item root rather than the parent; a true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_select_school, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectSchoolBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // dash_view is checked before tv_name, so when both are absent the message names dash_view.
      id = R.id.dash_view;
      View dashView = rootView.findViewById(id);
      if (dashView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemSelectSchoolBinding((LinearLayout) rootView, dashView, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
