/*
 * Binds the fragment_member_product layout, whose top element is a CardView, to fields for its
 * price row and six text views for buy, duration, limit time, member type, original price and
 * price. inflate builds the tree from the layout and passes it to bind. bind casts the root and
 * then looks up each child by ID, throwing a NullPointerException that names the first ID it
 * cannot find. The cardView field and the private root field end up referencing the same object.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class FragmentMemberProductBinding implements ViewBinding {
  /**
   * Same object as cardView; getRoot returns it typed as CardView.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Not looked up by ID: bind takes it from the root, so it never triggers the missing-view
   * exception.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvLimitTime;

  @NonNull
  public final TextView tvMemberType;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPrice;

  private FragmentMemberProductBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull LinearLayout llPrice, @NonNull TextView tvBuy, @NonNull TextView tvDuration,
      @NonNull TextView tvLimitTime, @NonNull TextView tvMemberType,
      @NonNull TextView tvOriginalPrice, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.llPrice = llPrice;
    this.tvBuy = tvBuy;
    this.tvDuration = tvDuration;
    this.tvLimitTime = tvLimitTime;
    this.tvMemberType = tvMemberType;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps root as the card itself; addView then attaches it when requested.
    View root = inflater.inflate(R.layout.fragment_member_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberProductBinding bind(@NonNull View rootView) {
    int id;
    // The root cast runs first, so a root that is not a CardView fails with ClassCastException
    // before any ID is checked.
    missingId: {
      // The root view itself is the card view
      CardView cardView = (CardView) rootView;

      id = R.id.ll_price;
      LinearLayout llPrice = (LinearLayout) rootView.findViewById(id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = (TextView) rootView.findViewById(id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = (TextView) rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_limit_time;
      TextView tvLimitTime = (TextView) rootView.findViewById(id);
      if (tvLimitTime == null) {
        break missingId;
      }

      id = R.id.tv_member_type;
      TextView tvMemberType = (TextView) rootView.findViewById(id);
      if (tvMemberType == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView tvOriginalPrice = (TextView) rootView.findViewById(id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      // The first and second arguments are the same root instance.
      return new FragmentMemberProductBinding((CardView) rootView, cardView, llPrice, tvBuy,
          tvDuration, tvLimitTime, tvMemberType, tvOriginalPrice, tvPrice);
    }
    // id holds whichever of the six lookups returned null first; for example, it is tv_price when
    // every earlier view exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
