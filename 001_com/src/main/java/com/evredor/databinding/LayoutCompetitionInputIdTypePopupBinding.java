/*
 * Wraps a popup layout whose root is a LinearLayout and keeps its two TextViews, tvIdcard and
 * tvVisa, in final fields. Both inflate overloads end in bind. bind looks the two children up by
 * id and throws unless both exist, so any instance reaches callers with non-null views.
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

public final class LayoutCompetitionInputIdTypePopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvIdcard;

  @NonNull
  public final TextView tvVisa;

  /**
   * Private, so the only way to get an instance is through bind, after its null checks.
   */
  private LayoutCompetitionInputIdTypePopupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvIdcard, @NonNull TextView tvVisa) {
    this.rootView = rootView;
    this.tvIdcard = tvIdcard;
    this.tvVisa = tvVisa;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCompetitionInputIdTypePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCompetitionInputIdTypePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so parent, if given, only supplies LayoutParams. The next line
    // does the attaching, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_competition_input_id_type_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCompetitionInputIdTypePopupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_idcard;
      TextView tvIdcard = rootView.findViewById(id);
      if (tvIdcard == null) {
        break missingId;
      }

      id = R.id.tv_visa;
      TextView tvVisa = rootView.findViewById(id);
      if (tvVisa == null) {
        break missingId;
      }

      return new LayoutCompetitionInputIdTypePopupBinding((LinearLayout) rootView, tvIdcard,
          tvVisa);
    }
    // getResourceName returns the package:type/entry form, so a view lacking tv_visa yields a
    // message ending in id/tv_visa.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
