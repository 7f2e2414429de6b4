/*
 * Binds the item_report_record layout, rooted in a CardView, to typed references for the
 * imgAvatar, imgBg and imgReport image views and three text views. bind performs one id lookup per
 * field, in declaration order. It constructs the binding only when all six succeed; otherwise it
 * throws a NullPointerException naming the failing id. The inflate overloads inflate the layout
 * and then delegate to bind.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.RoundAngleImageView;

public final class ItemReportRecordBinding implements ViewBinding {
  /**
   * Typed as CardView so getRoot returns the card without a cast at the call site.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RoundAngleImageView imgAvatar;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgReport;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTitle;

  private ItemReportRecordBinding(@NonNull CardView rootView,
      @NonNull RoundAngleImageView imgAvatar, @NonNull ImageView imgBg,
      @NonNull ImageView imgReport, @NonNull TextView tvReport, @NonNull TextView tvScore,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.imgBg = imgBg;
    this.imgReport = imgReport;
    this.tvReport = tvReport;
    this.tvScore = tvScore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the inflated card is added to the end of the parent's children
    // through addView. With false, the caller must add getRoot itself.
    View root = inflater.inflate(R.layout.item_report_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportRecordBinding bind(@NonNull View rootView) {
    int id;
    // id is declared outside the labeled block so it stays in scope after a break and names the
    // lookup that failed.
    missingId: {
      id = R.id.imgAvatar;
      RoundAngleImageView imgAvatar = rootView.findViewById(id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.imgBg;
      ImageView imgBg = rootView.findViewById(id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.imgReport;
      ImageView imgReport = rootView.findViewById(id);
      if (imgReport == null) {
        break missingId;
      }

      id = R.id.tvReport;
      TextView tvReport = rootView.findViewById(id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a CardView produces a ClassCastException here, not the
      // NullPointerException below.
      return new ItemReportRecordBinding((CardView) rootView, imgAvatar, imgBg, imgReport, tvReport,
          tvScore, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
