/*
 * Binds the 25 child views of the fragment_billing_info layout, whose root is a ConstraintLayout,
 * to typed public fields. Either inflate overload creates the view tree and passes its root to
 * bind. bind checks the 25 ids one after another and only then calls the private constructor. No
 * layout is included here, so every field is a plain view. A missing id ends bind with a
 * NullPointerException that carries the resource name of the first id not found, so a returned
 * binding never has an empty field.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentBillingInfoBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a ConstraintLayout; bind casts to that type, so the layout's top
   * element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * imgAvatar and imgCountry are CircleImageView from the hdodenhof library, and bind assigns them
   * as that type. A plain ImageView at either id would make that assignment throw a
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final CircleImageView imgAvatar;

  @NonNull
  public final CircleImageView imgCountry;

  @NonNull
  public final ImageView imgHeaderBg;

  @NonNull
  public final ImageView imgHistory;

  @NonNull
  public final ImageView imgMonthBg;

  @NonNull
  public final ImageView imgMonthLive;

  @NonNull
  public final ImageView imgTodayBg;

  @NonNull
  public final ImageView imgTodayLive;

  @NonNull
  public final ImageView imgTotalBg;

  /**
   * The text fields come in sets with Today, Month and Total prefixes, each with a value view and
   * a Title view for coins and for talks. Live views exist only for Today and Month; the Total set
   * has none.
   */
  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvMonthCoins;

  @NonNull
  public final TextView tvMonthCoinsTitle;

  @NonNull
  public final TextView tvMonthLive;

  @NonNull
  public final TextView tvMonthTalks;

  @NonNull
  public final TextView tvMonthTalksTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTodayCoins;

  @NonNull
  public final TextView tvTodayCoinsTitle;

  @NonNull
  public final TextView tvTodayLive;

  @NonNull
  public final TextView tvTodayTalks;

  @NonNull
  public final TextView tvTodayTalksTitle;

  @NonNull
  public final TextView tvTotalCoins;

  @NonNull
  public final TextView tvTotalCoinsTitle;

  @NonNull
  public final TextView tvTotalTalks;

  @NonNull
  public final TextView tvTotalTalksTitle;

  /**
   * Arguments arrive in field order, images first and then text views. bind must pass them in
   * exactly this order: many share one type, so a swapped pair would still compile but fill the
   * wrong fields.
   */
  private FragmentBillingInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView imgAvatar, @NonNull CircleImageView imgCountry,
      @NonNull ImageView imgHeaderBg, @NonNull ImageView imgHistory, @NonNull ImageView imgMonthBg,
      @NonNull ImageView imgMonthLive, @NonNull ImageView imgTodayBg,
      @NonNull ImageView imgTodayLive, @NonNull ImageView imgTotalBg, @NonNull TextView tvHistory,
      @NonNull TextView tvMonthCoins, @NonNull TextView tvMonthCoinsTitle,
      @NonNull TextView tvMonthLive, @NonNull TextView tvMonthTalks,
      @NonNull TextView tvMonthTalksTitle, @NonNull TextView tvName,
      @NonNull TextView tvTodayCoins, @NonNull TextView tvTodayCoinsTitle,
      @NonNull TextView tvTodayLive, @NonNull TextView tvTodayTalks,
      @NonNull TextView tvTodayTalksTitle, @NonNull TextView tvTotalCoins,
      @NonNull TextView tvTotalCoinsTitle, @NonNull TextView tvTotalTalks,
      @NonNull TextView tvTotalTalksTitle) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.imgCountry = imgCountry;
    this.imgHeaderBg = imgHeaderBg;
    this.imgHistory = imgHistory;
    this.imgMonthBg = imgMonthBg;
    this.imgMonthLive = imgMonthLive;
    this.imgTodayBg = imgTodayBg;
    this.imgTodayLive = imgTodayLive;
    this.imgTotalBg = imgTotalBg;
    this.tvHistory = tvHistory;
    this.tvMonthCoins = tvMonthCoins;
    this.tvMonthCoinsTitle = tvMonthCoinsTitle;
    this.tvMonthLive = tvMonthLive;
    this.tvMonthTalks = tvMonthTalks;
    this.tvMonthTalksTitle = tvMonthTalksTitle;
    this.tvName = tvName;
    this.tvTodayCoins = tvTodayCoins;
    this.tvTodayCoinsTitle = tvTodayCoinsTitle;
    this.tvTodayLive = tvTodayLive;
    this.tvTodayTalks = tvTodayTalks;
    this.tvTodayTalksTitle = tvTodayTalksTitle;
    this.tvTotalCoins = tvTotalCoins;
    this.tvTotalCoinsTitle = tvTotalCoinsTitle;
    this.tvTotalTalks = tvTotalTalks;
    this.tvTotalTalksTitle = tvTotalTalksTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBillingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root comes back detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the addView below attaches the root and needs
    // parent non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_billing_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillingInfoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Every step stores its id before searching, so the block can break at any lookup and the code
    // after it still knows which id failed. Checks run in field order. If tvName and tvTotalCoins
    // are both missing, the 15 lookups before tvName succeed and only tvName is named in the
    // message.
    missingId: {
      id = R.id.imgAvatar;
      CircleImageView imgAvatar = rootView.findViewById(id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.imgCountry;
      CircleImageView imgCountry = rootView.findViewById(id);
      if (imgCountry == null) {
        break missingId;
      }

      id = R.id.imgHeaderBg;
      ImageView imgHeaderBg = rootView.findViewById(id);
      if (imgHeaderBg == null) {
        break missingId;
      }

      id = R.id.imgHistory;
      ImageView imgHistory = rootView.findViewById(id);
      if (imgHistory == null) {
        break missingId;
      }

      id = R.id.imgMonthBg;
      ImageView imgMonthBg = rootView.findViewById(id);
      if (imgMonthBg == null) {
        break missingId;
      }

      id = R.id.imgMonthLive;
      ImageView imgMonthLive = rootView.findViewById(id);
      if (imgMonthLive == null) {
        break missingId;
      }

      id = R.id.imgTodayBg;
      ImageView imgTodayBg = rootView.findViewById(id);
      if (imgTodayBg == null) {
        break missingId;
      }

      id = R.id.imgTodayLive;
      ImageView imgTodayLive = rootView.findViewById(id);
      if (imgTodayLive == null) {
        break missingId;
      }

      id = R.id.imgTotalBg;
      ImageView imgTotalBg = rootView.findViewById(id);
      if (imgTotalBg == null) {
        break missingId;
      }

      // Nine image lookups come before this point and the 16 text lookups from here to the end, in
      // the same order as the constructor's arguments.
      id = R.id.tvHistory;
      TextView tvHistory = rootView.findViewById(id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tvMonthCoins;
      TextView tvMonthCoins = rootView.findViewById(id);
      if (tvMonthCoins == null) {
        break missingId;
      }

      id = R.id.tvMonthCoinsTitle;
      TextView tvMonthCoinsTitle = rootView.findViewById(id);
      if (tvMonthCoinsTitle == null) {
        break missingId;
      }

      id = R.id.tvMonthLive;
      TextView tvMonthLive = rootView.findViewById(id);
      if (tvMonthLive == null) {
        break missingId;
      }

      id = R.id.tvMonthTalks;
      TextView tvMonthTalks = rootView.findViewById(id);
      if (tvMonthTalks == null) {
        break missingId;
      }

      id = R.id.tvMonthTalksTitle;
      TextView tvMonthTalksTitle = rootView.findViewById(id);
      if (tvMonthTalksTitle == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTodayCoins;
      TextView tvTodayCoins = rootView.findViewById(id);
      if (tvTodayCoins == null) {
        break missingId;
      }

      id = R.id.tvTodayCoinsTitle;
      TextView tvTodayCoinsTitle = rootView.findViewById(id);
      if (tvTodayCoinsTitle == null) {
        break missingId;
      }

      id = R.id.tvTodayLive;
      TextView tvTodayLive = rootView.findViewById(id);
      if (tvTodayLive == null) {
        break missingId;
      }

      id = R.id.tvTodayTalks;
      TextView tvTodayTalks = rootView.findViewById(id);
      if (tvTodayTalks == null) {
        break missingId;
      }

      id = R.id.tvTodayTalksTitle;
      TextView tvTodayTalksTitle = rootView.findViewById(id);
      if (tvTodayTalksTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalCoins;
      TextView tvTotalCoins = rootView.findViewById(id);
      if (tvTotalCoins == null) {
        break missingId;
      }

      id = R.id.tvTotalCoinsTitle;
      TextView tvTotalCoinsTitle = rootView.findViewById(id);
      if (tvTotalCoinsTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalTalks;
      TextView tvTotalTalks = rootView.findViewById(id);
      if (tvTotalTalks == null) {
        break missingId;
      }

      id = R.id.tvTotalTalksTitle;
      TextView tvTotalTalksTitle = rootView.findViewById(id);
      if (tvTotalTalksTitle == null) {
        break missingId;
      }

      // Runs only once all 25 lookups have succeeded; the cast needs rootView to be a
      // ConstraintLayout.
      return new FragmentBillingInfoBinding((ConstraintLayout) rootView, imgAvatar, imgCountry,
          imgHeaderBg, imgHistory, imgMonthBg, imgMonthLive, imgTodayBg, imgTodayLive, imgTotalBg,
          tvHistory, tvMonthCoins, tvMonthCoinsTitle, tvMonthLive, tvMonthTalks, tvMonthTalksTitle,
          tvName, tvTodayCoins, tvTodayCoinsTitle, tvTodayLive, tvTodayTalks, tvTodayTalksTitle,
          tvTotalCoins, tvTotalCoinsTitle, tvTotalTalks, tvTotalTalksTitle);
    }
    // getResourceName gives the full package:type/entry name of the failed id, which is appended
    // to the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
