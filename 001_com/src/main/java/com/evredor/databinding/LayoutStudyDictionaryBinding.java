/*
 * Binds a layout whose LinearLayout root holds a SwitchButton from the app's view package and a
 * TextView. Both inflate overloads funnel into bind, which resolves the two children in order and
 * throws a NullPointerException naming the first absent id.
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
import com.evredor.view.SwitchButton;

public final class LayoutStudyDictionaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchButton swButton;

  @NonNull
  public final TextView tvState;

  private LayoutStudyDictionaryBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchButton swButton, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.swButton = swButton;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStudyDictionaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStudyDictionaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false whatever attachToParent is. Passing true would attach the
    // tree and return the parent instead of the inflated root that bind expects.
    View root = inflater.inflate(R.layout.layout_study_dictionary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStudyDictionaryBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.sw_button;
      // findViewById is generic, so the result is cast to SwitchButton at this assignment; a view
      // of another type carrying this id would fail here with ClassCastException.
      SwitchButton swButton = rootView.findViewById(id);
      if (swButton == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      return new LayoutStudyDictionaryBinding((LinearLayout) rootView, swButton, tvState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
