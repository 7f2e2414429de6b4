/*
 * Binds the item_examiner layout: a ConstraintLayout root with fifteen children reached through
 * public final fields. The children are three CardViews, an AccentPlayView, a RoundAngleImageView,
 * an ImageView, three LinearLayouts and six TextViews. inflate produces the tree and passes its
 * root to bind, which resolves the fifteen IDs one after another and gives up at the first absent
 * one with a NullPointerException naming it. Only a complete set reaches the private constructor,
 * so no field is ever null.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.ielts.ui.view.AccentPlayView;
import com.evredor.view.RoundAngleImageView;

/** Generated ViewBinding class for the {@code R.layout.item_examiner} layout resource. */
public final class ItemExaminerBinding implements ViewBinding {
  /**
   * Root returned by getRoot, typed as ConstraintLayout because bind casts the supplied view to
   * that class.
   */
  @NonNull private final ConstraintLayout rootView;

  /**
   * The fields below, the constructor parameters and the lookups in bind all follow the same
   * alphabetical order by field name, so adding a view means updating all three in step.
   */
  @NonNull
  public final CardView accentCard;

  @NonNull
  public final AccentPlayView accentPlayView;

  @NonNull
  public final CardView areaCardView;

  @NonNull
  public final RoundAngleImageView imgCover;

  @NonNull
  public final ImageView imgPrice;

  @NonNull
  public final LinearLayout llAccent;

  @NonNull
  public final LinearLayout llArea;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final CardView priceCardView;

  @NonNull
  public final TextView tvAccent;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  /**
   * Arguments are positional and many share a type, so two TextViews or two CardViews swapped here
   * would still compile; the order must match the call at the end of bind.
   */
  private ItemExaminerBinding(@NonNull ConstraintLayout rootView, @NonNull CardView accentCard,
      @NonNull AccentPlayView accentPlayView, @NonNull CardView areaCardView,
      @NonNull RoundAngleImageView imgCover, @NonNull ImageView imgPrice,
      @NonNull LinearLayout llAccent, @NonNull LinearLayout llArea, @NonNull LinearLayout llPrice,
      @NonNull CardView priceCardView, @NonNull TextView tvAccent, @NonNull TextView tvArea,
      @NonNull TextView tvContent, @NonNull TextView tvCurrent, @NonNull TextView tvName,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.accentCard = accentCard;
    this.accentPlayView = accentPlayView;
    this.areaCardView = areaCardView;
    this.imgCover = imgCover;
    this.imgPrice = imgPrice;
    this.llAccent = llAccent;
    this.llArea = llArea;
    this.llPrice = llPrice;
    this.priceCardView = priceCardView;
    this.tvAccent = tvAccent;
    this.tvArea = tvArea;
    this.tvContent = tvContent;
    this.tvCurrent = tvCurrent;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached item: no parent and no attachment.
   */
  @NonNull
  public static ItemExaminerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExaminerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout parameters; with attachToRoot false the inflater
    // returns the ConstraintLayout itself, which bind requires.
    View root = inflater.inflate(R.layout.item_examiner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs the fifteen lookups in field order. If llArea, the seventh lookup, is absent, six views
   * have been found and the last eight are never searched. The exception then names R.id.llArea.
   */
  @NonNull
  public static ItemExaminerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.accentCard;
      CardView accentCard = rootView.findViewById(R.id.accentCard);
      if (accentCard == null) {
        break missingId;
      }

      id = R.id.accentPlayView;
      // A view with this ID that is not an AccentPlayView makes the generic findViewById throw
      // ClassCastException rather than the missing-view exception.
      AccentPlayView accentPlayView = rootView.findViewById(R.id.accentPlayView);
      if (accentPlayView == null) {
        break missingId;
      }

      id = R.id.areaCardView;
      CardView areaCardView = rootView.findViewById(R.id.areaCardView);
      if (areaCardView == null) {
        break missingId;
      }

      id = R.id.imgCover;
      RoundAngleImageView imgCover = rootView.findViewById(R.id.imgCover);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.imgPrice;
      ImageView imgPrice = rootView.findViewById(R.id.imgPrice);
      if (imgPrice == null) {
        break missingId;
      }

      id = R.id.llAccent;
      LinearLayout llAccent = rootView.findViewById(R.id.llAccent);
      if (llAccent == null) {
        break missingId;
      }

      id = R.id.llArea;
      LinearLayout llArea = rootView.findViewById(R.id.llArea);
      if (llArea == null) {
        break missingId;
      }

      id = R.id.llPrice;
      LinearLayout llPrice = rootView.findViewById(R.id.llPrice);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.priceCardView;
      CardView priceCardView = rootView.findViewById(R.id.priceCardView);
      if (priceCardView == null) {
        break missingId;
      }

      id = R.id.tvAccent;
      TextView tvAccent = rootView.findViewById(R.id.tvAccent);
      if (tvAccent == null) {
        break missingId;
      }

      id = R.id.tvArea;
      TextView tvArea = rootView.findViewById(R.id.tvArea);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(R.id.tvContent);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvCurrent;
      TextView tvCurrent = rootView.findViewById(R.id.tvCurrent);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(R.id.tvName);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(R.id.tvPrice);
      if (tvPrice == null) {
        break missingId;
      }

      // Reached only with all fifteen views non-null; the ConstraintLayout cast is the last check
      // and can still throw.
      return new ItemExaminerBinding((ConstraintLayout) rootView, accentCard, accentPlayView,
          areaCardView, imgCover, imgPrice, llAccent, llArea, llPrice, priceCardView, tvAccent,
          tvArea, tvContent, tvCurrent, tvName, tvPrice);
    }
    // getResourceName turns the integer ID into a package:type/entry name, so for a missing
    // tvPrice the message ends in :id/tvPrice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
