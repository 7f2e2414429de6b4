/*
 * Gives typed fields for the cards, image and texts of the study tab function layout. inflate
 * builds the tree from R.layout.layout_study_tab_function and passes it to bind. bind can also
 * take a view that already sits in another tree, as LayoutStudyTabContentBinding does for its
 * llFunction child. bind looks up each view by id and throws with the resource name of the first
 * one missing; otherwise it builds an instance whose final fields keep those views.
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

public final class LayoutStudyTabFunctionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView buyCoinCardView;

  /**
   * Not looked up by id: bind sets it to the root, so it is the same ConstraintLayout that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout cslFunction;

  @NonNull
  public final ImageView imgBuyCoin;

  @NonNull
  public final CardView joinGroupCardView;

  @NonNull
  public final CardView shareCardView;

  @NonNull
  public final TextView tvBuyCoinDesc;

  @NonNull
  public final TextView tvBuyCoinTitle;

  @NonNull
  public final TextView tvJoinGroupDesc;

  @NonNull
  public final TextView tvJoinGroupTitle;

  @NonNull
  public final TextView tvShareDesc;

  @NonNull
  public final TextView tvShareTitle;

  private LayoutStudyTabFunctionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView buyCoinCardView, @NonNull ConstraintLayout cslFunction,
      @NonNull ImageView imgBuyCoin, @NonNull CardView joinGroupCardView,
      @NonNull CardView shareCardView, @NonNull TextView tvBuyCoinDesc,
      @NonNull TextView tvBuyCoinTitle, @NonNull TextView tvJoinGroupDesc,
      @NonNull TextView tvJoinGroupTitle, @NonNull TextView tvShareDesc,
      @NonNull TextView tvShareTitle) {
    this.rootView = rootView;
    this.buyCoinCardView = buyCoinCardView;
    this.cslFunction = cslFunction;
    this.imgBuyCoin = imgBuyCoin;
    this.joinGroupCardView = joinGroupCardView;
    this.shareCardView = shareCardView;
    this.tvBuyCoinDesc = tvBuyCoinDesc;
    this.tvBuyCoinTitle = tvBuyCoinTitle;
    this.tvJoinGroupDesc = tvJoinGroupDesc;
    this.tvJoinGroupTitle = tvJoinGroupTitle;
    this.tvShareDesc = tvShareDesc;
    this.tvShareTitle = tvShareTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStudyTabFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStudyTabFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the new root, not the parent, is returned; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.layout_study_tab_function, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStudyTabFunctionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup assigns id before it searches, so after a break the code below the block reports
    // the view that was just missing.
    missingId: {
      id = R.id.buyCoinCardView;
      CardView buyCoinCardView = rootView.findViewById(id);
      if (buyCoinCardView == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout or this cast throws ClassCastException. The
      // cast only runs after buyCoinCardView was found, because a missing card breaks out first.
      ConstraintLayout cslFunction = (ConstraintLayout) rootView;

      id = R.id.imgBuyCoin;
      ImageView imgBuyCoin = rootView.findViewById(id);
      if (imgBuyCoin == null) {
        break missingId;
      }

      id = R.id.joinGroupCardView;
      CardView joinGroupCardView = rootView.findViewById(id);
      if (joinGroupCardView == null) {
        break missingId;
      }

      id = R.id.shareCardView;
      CardView shareCardView = rootView.findViewById(id);
      if (shareCardView == null) {
        break missingId;
      }

      id = R.id.tvBuyCoinDesc;
      TextView tvBuyCoinDesc = rootView.findViewById(id);
      if (tvBuyCoinDesc == null) {
        break missingId;
      }

      id = R.id.tvBuyCoinTitle;
      TextView tvBuyCoinTitle = rootView.findViewById(id);
      if (tvBuyCoinTitle == null) {
        break missingId;
      }

      id = R.id.tvJoinGroupDesc;
      TextView tvJoinGroupDesc = rootView.findViewById(id);
      if (tvJoinGroupDesc == null) {
        break missingId;
      }

      id = R.id.tvJoinGroupTitle;
      TextView tvJoinGroupTitle = rootView.findViewById(id);
      if (tvJoinGroupTitle == null) {
        break missingId;
      }

      id = R.id.tvShareDesc;
      TextView tvShareDesc = rootView.findViewById(id);
      if (tvShareDesc == null) {
        break missingId;
      }

      id = R.id.tvShareTitle;
      TextView tvShareTitle = rootView.findViewById(id);
      if (tvShareTitle == null) {
        break missingId;
      }

      // The root is cast a second time for the private field, so rootView and cslFunction hold the
      // same object.
      return new LayoutStudyTabFunctionBinding((ConstraintLayout) rootView, buyCoinCardView,
          cslFunction, imgBuyCoin, joinGroupCardView, shareCardView, tvBuyCoinDesc,
          tvBuyCoinTitle, tvJoinGroupDesc, tvJoinGroupTitle, tvShareDesc, tvShareTitle);
    }
    // Turns the failed id into a readable resource name, so the message shows which required view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
