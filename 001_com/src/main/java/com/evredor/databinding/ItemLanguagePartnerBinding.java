/*
 * Binds the layout item_language_partner, a CardView root with ten required children. These are
 * three views typed only as View, two ImageViews, a ConstraintLayout, a PartnerPlayView, a
 * NoTouchRecyclerView and two TextViews. bind looks them up in the order the fields are declared
 * and stops at the first one missing, throwing a NullPointerException that names it. Only when all
 * ten are found does it cast the root and build the binding. Callers then read the final fields
 * without any further lookups.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.component.view.recyclerview.NoTouchRecyclerView;
import com.evredor.mine.ui.view.PartnerPlayView;

public final class ItemLanguagePartnerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgMemberSign;

  @NonNull
  public final ImageView imgPartner;

  /**
   * Like llBottomBg and llLabelBg, this field is typed only as View, so anything beyond View
   * methods needs a cast by the caller.
   */
  @NonNull
  public final View imgSelected;

  @NonNull
  public final View llBottomBg;

  /**
   * A child found by ID, distinct from the CardView root.
   */
  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final View llLabelBg;

  @NonNull
  public final PartnerPlayView playView;

  @NonNull
  public final NoTouchRecyclerView rvLabel;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvName;

  private ItemLanguagePartnerBinding(@NonNull CardView rootView, @NonNull ImageView imgMemberSign,
      @NonNull ImageView imgPartner, @NonNull View imgSelected, @NonNull View llBottomBg,
      @NonNull ConstraintLayout llContent, @NonNull View llLabelBg,
      @NonNull PartnerPlayView playView, @NonNull NoTouchRecyclerView rvLabel,
      @NonNull TextView tvCountry, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgMemberSign = imgMemberSign;
    this.imgPartner = imgPartner;
    this.imgSelected = imgSelected;
    this.llBottomBg = llBottomBg;
    this.llContent = llContent;
    this.llLabelBg = llLabelBg;
    this.playView = playView;
    this.rvLabel = rvLabel;
    this.tvCountry = tvCountry;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguagePartnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguagePartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params while inflating. addView runs only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_language_partner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguagePartnerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imgMemberSign;
      ImageView imgMemberSign = rootView.findViewById(id);
      if (imgMemberSign == null) {
        break missingId;
      }

      id = R.id.imgPartner;
      ImageView imgPartner = rootView.findViewById(id);
      if (imgPartner == null) {
        break missingId;
      }

      id = R.id.imgSelected;
      View imgSelected = rootView.findViewById(id);
      if (imgSelected == null) {
        break missingId;
      }

      id = R.id.llBottomBg;
      View llBottomBg = rootView.findViewById(id);
      if (llBottomBg == null) {
        break missingId;
      }

      id = R.id.llContent;
      ConstraintLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llLabelBg;
      View llLabelBg = rootView.findViewById(id);
      if (llLabelBg == null) {
        break missingId;
      }

      id = R.id.playView;
      // A view under R.id.playView that is not a PartnerPlayView throws ClassCastException on
      // assignment; only a null result takes the missing-view path. The same holds for rvLabel
      // below.
      PartnerPlayView playView = rootView.findViewById(id);
      if (playView == null) {
        break missingId;
      }

      id = R.id.rvLabel;
      NoTouchRecyclerView rvLabel = rootView.findViewById(id);
      if (rvLabel == null) {
        break missingId;
      }

      id = R.id.tvCountry;
      TextView tvCountry = rootView.findViewById(id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast last. A root that is not a CardView throws ClassCastException even when
      // all ten children were found.
      return new ItemLanguagePartnerBinding((CardView) rootView, imgMemberSign, imgPartner,
          imgSelected, llBottomBg, llContent, llLabelBg, playView, rvLabel, tvCountry, tvName);
    }
    // Example: if the first five lookups succeed and llLabelBg is absent, id holds R.id.llLabelBg.
    // playView, rvLabel, tvCountry and tvName are then never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
