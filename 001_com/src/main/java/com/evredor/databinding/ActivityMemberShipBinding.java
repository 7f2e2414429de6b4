/*
 * Holds typed references to the fourteen views of the activity_member_ship layout: four
 * BackSpaceEditText fields, two images, three containers, a RecyclerView of titles, three text
 * views and a ViewPager of products. inflate creates the layout and passes its root to bind. bind
 * looks up each child by id in a fixed order and either returns a binding holding all of them or
 * throws naming the first absent id. The constructor is private and called only from bind, so
 * every field of a returned binding is non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.evredor.R;
import com.evredor.view.BackSpaceEditText;

public final class ActivityMemberShipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four password fields have consecutive ids, et_password1 to et_password4, and are looked up
   * one after another in that order.
   */
  @NonNull
  public final BackSpaceEditText etPassword1;

  @NonNull
  public final BackSpaceEditText etPassword2;

  @NonNull
  public final BackSpaceEditText etPassword3;

  @NonNull
  public final BackSpaceEditText etPassword4;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final LinearLayout leftOperationLayout;

  @NonNull
  public final LinearLayout llCard;

  @NonNull
  public final LinearLayout llVerify;

  @NonNull
  public final RecyclerView rvTitles;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValidity;

  @NonNull
  public final ViewPager vpProducts;

  /**
   * Parameters follow the same order as the lookups in bind, with the root passed separately from
   * the fourteen children.
   */
  private ActivityMemberShipBinding(@NonNull LinearLayout rootView,
      @NonNull BackSpaceEditText etPassword1, @NonNull BackSpaceEditText etPassword2,
      @NonNull BackSpaceEditText etPassword3, @NonNull BackSpaceEditText etPassword4,
      @NonNull ImageView imgBack, @NonNull ImageView imgRight,
      @NonNull LinearLayout leftOperationLayout, @NonNull LinearLayout llCard,
      @NonNull LinearLayout llVerify, @NonNull RecyclerView rvTitles, @NonNull TextView tvRight,
      @NonNull TextView tvTitle, @NonNull TextView tvValidity, @NonNull ViewPager vpProducts) {
    this.rootView = rootView;
    this.etPassword1 = etPassword1;
    this.etPassword2 = etPassword2;
    this.etPassword3 = etPassword3;
    this.etPassword4 = etPassword4;
    this.imgBack = imgBack;
    this.imgRight = imgRight;
    this.leftOperationLayout = leftOperationLayout;
    this.llCard = llCard;
    this.llVerify = llVerify;
    this.rvTitles = rvTitles;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
    this.tvValidity = tvValidity;
    this.vpProducts = vpProducts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberShipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberShipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching happens afterwards, so the method
    // returns the layout root rather than the parent, and attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_member_ship, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberShipBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Each lookup stores its id first, so a break leaves id at the failing view. For example, if
    // every view up to ll_card is found but ll_verify is not, the remaining five ids are never
    // checked and the message names ll_verify.
    missingId: {
      id = R.id.et_password1;
      BackSpaceEditText etPassword1 = rootView.findViewById(id);
      if (etPassword1 == null) {
        break missingId;
      }

      id = R.id.et_password2;
      BackSpaceEditText etPassword2 = rootView.findViewById(id);
      if (etPassword2 == null) {
        break missingId;
      }

      id = R.id.et_password3;
      BackSpaceEditText etPassword3 = rootView.findViewById(id);
      if (etPassword3 == null) {
        break missingId;
      }

      id = R.id.et_password4;
      BackSpaceEditText etPassword4 = rootView.findViewById(id);
      if (etPassword4 == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_right;
      ImageView imgRight = rootView.findViewById(id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.left_operation_layout;
      LinearLayout leftOperationLayout = rootView.findViewById(id);
      if (leftOperationLayout == null) {
        break missingId;
      }

      id = R.id.ll_card;
      LinearLayout llCard = rootView.findViewById(id);
      if (llCard == null) {
        break missingId;
      }

      id = R.id.ll_verify;
      LinearLayout llVerify = rootView.findViewById(id);
      if (llVerify == null) {
        break missingId;
      }

      id = R.id.rv_titles;
      RecyclerView rvTitles = rootView.findViewById(id);
      if (rvTitles == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_validity;
      TextView tvValidity = rootView.findViewById(id);
      if (tvValidity == null) {
        break missingId;
      }

      id = R.id.vp_products;
      ViewPager vpProducts = rootView.findViewById(id);
      if (vpProducts == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed. The root is cast to LinearLayout, so a
      // root of another type fails here with a ClassCastException.
      return new ActivityMemberShipBinding((LinearLayout) rootView, etPassword1, etPassword2,
          etPassword3, etPassword4, imgBack, imgRight, leftOperationLayout, llCard, llVerify,
          rvTitles, tvRight, tvTitle, tvValidity, vpProducts);
    }
    // getResourceName turns the int id into its resource name, so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
