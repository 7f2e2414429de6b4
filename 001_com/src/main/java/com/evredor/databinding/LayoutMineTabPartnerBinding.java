/*
 * Holds direct references to the partner section's views. bind looks up each required id under the
 * root in a fixed order and builds the binding only when all of them are found. The inflate
 * overloads create the view tree from the layout and hand it to bind. The root itself doubles as
 * cslPartner, and the llLiver view is wrapped in its own ItemRoomBinding. No data values are bound
 * here; callers set contents on the public fields directly.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.freeTalk.ui.widget.PartnerVoiceView;
import com.evredor.view.RoundAngleImageView;

public final class LayoutMineTabPartnerBinding implements ViewBinding {
  /**
   * The view returned by getRoot; it is the same object as cslPartner.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cslPartner;

  @NonNull
  public final ConstraintLayout cslRealPartner;

  @NonNull
  public final ImageView imgChangePartner;

  @NonNull
  public final ImageView imgLiverAll;

  @NonNull
  public final RoundAngleImageView imgPartner;

  @NonNull
  public final ImageView imgVipLabel;

  /**
   * Holds the binding of an included item layout rather than a plain view, so its child views are
   * reached through it.
   */
  @NonNull
  public final ItemRoomBinding llLiver;

  @NonNull
  public final HorizontalScrollView scrollLabel;

  @NonNull
  public final TextView tvChangePartner;

  @NonNull
  public final TextView tvLanguageLabel;

  @NonNull
  public final TextView tvLiverAll;

  @NonNull
  public final TextView tvLiverTitle;

  @NonNull
  public final TextView tvPartnerName;

  @NonNull
  public final TextView tvPartnerTitle;

  /**
   * A custom view type, so the view found at this id must be that class or the assignment in bind
   * fails with a cast error.
   */
  @NonNull
  public final PartnerVoiceView tvPartnerVoice;

  @NonNull
  public final TextView tvRegionLabel;

  private LayoutMineTabPartnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cslPartner, @NonNull ConstraintLayout cslRealPartner,
      @NonNull ImageView imgChangePartner, @NonNull ImageView imgLiverAll,
      @NonNull RoundAngleImageView imgPartner, @NonNull ImageView imgVipLabel,
      @NonNull ItemRoomBinding llLiver, @NonNull HorizontalScrollView scrollLabel,
      @NonNull TextView tvChangePartner, @NonNull TextView tvLanguageLabel,
      @NonNull TextView tvLiverAll, @NonNull TextView tvLiverTitle, @NonNull TextView tvPartnerName,
      @NonNull TextView tvPartnerTitle, @NonNull PartnerVoiceView tvPartnerVoice,
      @NonNull TextView tvRegionLabel) {
    this.rootView = rootView;
    this.cslPartner = cslPartner;
    this.cslRealPartner = cslRealPartner;
    this.imgChangePartner = imgChangePartner;
    this.imgLiverAll = imgLiverAll;
    this.imgPartner = imgPartner;
    this.imgVipLabel = imgVipLabel;
    this.llLiver = llLiver;
    this.scrollLabel = scrollLabel;
    this.tvChangePartner = tvChangePartner;
    this.tvLanguageLabel = tvLanguageLabel;
    this.tvLiverAll = tvLiverAll;
    this.tvLiverTitle = tvLiverTitle;
    this.tvPartnerName = tvPartnerName;
    this.tvPartnerTitle = tvPartnerTitle;
    this.tvPartnerVoice = tvPartnerVoice;
    this.tvRegionLabel = tvRegionLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMineTabPartnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMineTabPartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards lets the parent shape the layout
    // params, while bind still receives the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.layout_mine_tab_partner, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMineTabPartnerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // No lookup is needed here because the layout's root is itself the cslPartner container; the
      // cast fails if a root of another type is passed in.
      ConstraintLayout cslPartner = (ConstraintLayout) rootView;

      // Lookups run in this order, so when several views are missing only the first one in this
      // list is reported.
      id = R.id.cslRealPartner;
      ConstraintLayout cslRealPartner = rootView.findViewById(id);
      if (cslRealPartner == null) {
        break missingId;
      }

      id = R.id.imgChangePartner;
      ImageView imgChangePartner = rootView.findViewById(id);
      if (imgChangePartner == null) {
        break missingId;
      }

      id = R.id.imgLiverAll;
      ImageView imgLiverAll = rootView.findViewById(id);
      if (imgLiverAll == null) {
        break missingId;
      }

      id = R.id.imgPartner;
      RoundAngleImageView imgPartner = rootView.findViewById(id);
      if (imgPartner == null) {
        break missingId;
      }

      id = R.id.imgVipLabel;
      ImageView imgVipLabel = rootView.findViewById(id);
      if (imgVipLabel == null) {
        break missingId;
      }

      id = R.id.llLiver;
      View llLiver = rootView.findViewById(id);
      if (llLiver == null) {
        break missingId;
      }
      // The found view is handed to the included layout's binding class, and that binding, not the
      // raw view, is stored in the field.
      ItemRoomBinding binding_llLiver = ItemRoomBinding.bind(llLiver);

      id = R.id.scrollLabel;
      HorizontalScrollView scrollLabel = rootView.findViewById(id);
      if (scrollLabel == null) {
        break missingId;
      }

      id = R.id.tvChangePartner;
      TextView tvChangePartner = rootView.findViewById(id);
      if (tvChangePartner == null) {
        break missingId;
      }

      id = R.id.tvLanguageLabel;
      TextView tvLanguageLabel = rootView.findViewById(id);
      if (tvLanguageLabel == null) {
        break missingId;
      }

      id = R.id.tvLiverAll;
      TextView tvLiverAll = rootView.findViewById(id);
      if (tvLiverAll == null) {
        break missingId;
      }

      id = R.id.tvLiverTitle;
      TextView tvLiverTitle = rootView.findViewById(id);
      if (tvLiverTitle == null) {
        break missingId;
      }

      id = R.id.tvPartnerName;
      TextView tvPartnerName = rootView.findViewById(id);
      if (tvPartnerName == null) {
        break missingId;
      }

      id = R.id.tvPartnerTitle;
      TextView tvPartnerTitle = rootView.findViewById(id);
      if (tvPartnerTitle == null) {
        break missingId;
      }

      id = R.id.tvPartnerVoice;
      PartnerVoiceView tvPartnerVoice = rootView.findViewById(id);
      if (tvPartnerVoice == null) {
        break missingId;
      }

      id = R.id.tvRegionLabel;
      TextView tvRegionLabel = rootView.findViewById(id);
      if (tvRegionLabel == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded, so every public field of the new binding
      // is non-null.
      return new LayoutMineTabPartnerBinding((ConstraintLayout) rootView, cslPartner,
          cslRealPartner, imgChangePartner, imgLiverAll, imgPartner, imgVipLabel, binding_llLiver,
          scrollLabel, tvChangePartner, tvLanguageLabel, tvLiverAll, tvLiverTitle, tvPartnerName,
          tvPartnerTitle, tvPartnerVoice, tvRegionLabel);
    }
    // getResourceName turns the numeric id into its resource name, so the message says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
