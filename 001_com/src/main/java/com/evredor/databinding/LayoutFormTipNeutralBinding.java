/*
 * Binds layout_form_tip_neutral, whose root is a CommonTipLayout holding TextViews tvNext, tvText,
 * tvTip and tvTranslation. Both inflate overloads create the tree and call bind, which checks the
 * four IDs in field order and stops at the first absent one with a NullPointerException naming it.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.course.ui.view.tip.CommonTipLayout;

public final class LayoutFormTipNeutralBinding implements ViewBinding {
  @NonNull
  private final CommonTipLayout rootView;

  /**
   * Refers to the root object, so it and getRoot return the same CommonTipLayout.
   */
  @NonNull
  public final CommonTipLayout commonTipLayout;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTranslation;

  private LayoutFormTipNeutralBinding(@NonNull CommonTipLayout rootView,
      @NonNull CommonTipLayout commonTipLayout, @NonNull TextView tvNext, @NonNull TextView tvText,
      @NonNull TextView tvTip, @NonNull TextView tvTranslation) {
    this.rootView = rootView;
    this.commonTipLayout = commonTipLayout;
    this.tvNext = tvNext;
    this.tvText = tvText;
    this.tvTip = tvTip;
    this.tvTranslation = tvTranslation;
  }

  @Override
  @NonNull
  public CommonTipLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFormTipNeutralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFormTipNeutralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater size the root from parent's layout
    // params; addView then attaches it, only when asked.
    View root = inflater.inflate(R.layout.layout_form_tip_neutral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFormTipNeutralBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup for this one: the root is cast, and a non-CommonTipLayout root fails here with
      // ClassCastException.
      CommonTipLayout commonTipLayout = (CommonTipLayout) rootView;

      // Lookups run tvNext, tvText, tvTip, tvTranslation; if both tvTip and tvTranslation are
      // missing, only tvTip is reported.
      id = R.id.tvNext;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTranslation;
      TextView tvTranslation = rootView.findViewById(id);
      if (tvTranslation == null) {
        break missingId;
      }

      return new LayoutFormTipNeutralBinding((CommonTipLayout) rootView, commonTipLayout, tvNext,
          tvText, tvTip, tvTranslation);
    }
    // Turns the numeric id left by the failed lookup into its resource name so the message shows
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
