/*
 * Holds typed references to the six TextViews of an inflated layout_sign_canlendar tree, whose
 * root must be a LinearLayout. inflate loads the layout and delegates to bind. bind finds each
 * TextView by id in order and throws on the first absent one. Only after all six are found does it
 * cast the root and build the instance.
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

public final class LayoutSignCanlendarBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot; no public field aliases it in this binding.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This and each TextView field below come from the matching findViewById in bind and are never
   * null in a constructed instance.
   */
  @NonNull
  public final TextView tvContinuousDays;

  @NonNull
  public final TextView tvContinuousRate;

  @NonNull
  public final TextView tvCurMonthDays;

  @NonNull
  public final TextView tvCurMonthRate;

  @NonNull
  public final TextView tvTotalDays;

  @NonNull
  public final TextView tvTotalRate;

  /**
   * Private; bind is its only caller and passes only checked, non-null views.
   */
  private LayoutSignCanlendarBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvContinuousDays, @NonNull TextView tvContinuousRate,
      @NonNull TextView tvCurMonthDays, @NonNull TextView tvCurMonthRate,
      @NonNull TextView tvTotalDays, @NonNull TextView tvTotalRate) {
    this.rootView = rootView;
    this.tvContinuousDays = tvContinuousDays;
    this.tvContinuousRate = tvContinuousRate;
    this.tvCurMonthDays = tvCurMonthDays;
    this.tvCurMonthRate = tvCurMonthRate;
    this.tvTotalDays = tvTotalDays;
    this.tvTotalRate = tvTotalRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is detached and has no container layout params.
   */
  @NonNull
  public static LayoutSignCanlendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is honoured by calling addView after a detached inflate, so a true value needs
   * a non-null parent.
   */
  @NonNull
  public static LayoutSignCanlendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_sign_canlendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike the card-rooted bindings, the root is not cast until every child has been found. A
   * non-LinearLayout root holding all six ids therefore fails with ClassCastException at
   * construction.
   */
  @NonNull
  public static LayoutSignCanlendarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // When a lookup returns null, the break carries its id out of the block. For example, a tree
    // lacking only tv_cur_month_rate leaves id at R.id.tv_cur_month_rate.
    missingId: {
      id = R.id.tv_continuous_days;
      TextView tvContinuousDays = rootView.findViewById(id);
      if (tvContinuousDays == null) {
        break missingId;
      }

      id = R.id.tv_continuous_rate;
      TextView tvContinuousRate = rootView.findViewById(id);
      if (tvContinuousRate == null) {
        break missingId;
      }

      id = R.id.tv_cur_month_days;
      TextView tvCurMonthDays = rootView.findViewById(id);
      if (tvCurMonthDays == null) {
        break missingId;
      }

      id = R.id.tv_cur_month_rate;
      TextView tvCurMonthRate = rootView.findViewById(id);
      if (tvCurMonthRate == null) {
        break missingId;
      }

      id = R.id.tv_total_days;
      TextView tvTotalDays = rootView.findViewById(id);
      if (tvTotalDays == null) {
        break missingId;
      }

      id = R.id.tv_total_rate;
      TextView tvTotalRate = rootView.findViewById(id);
      if (tvTotalRate == null) {
        break missingId;
      }

      return new LayoutSignCanlendarBinding((LinearLayout) rootView, tvContinuousDays,
          tvContinuousRate, tvCurMonthDays, tvCurMonthRate, tvTotalDays, tvTotalRate);
    }
    // The resource name has the package:type/entry form, so the example gives a message ending in
    // id/tv_cur_month_rate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
