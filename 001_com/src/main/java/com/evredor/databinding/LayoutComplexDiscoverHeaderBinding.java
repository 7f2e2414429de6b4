/*
 * Holds typed references to a discover header's banner, its card and three linear sections, and
 * also exposes the root LinearLayout as llHeader. inflate produces the view tree and passes it to
 * bind. bind finds each child by id and either returns a fully populated instance or throws,
 * naming the first absent id.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.youth.banner.Banner;

public final class LayoutComplexDiscoverHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final CardView bannerCard;

  @NonNull
  public final LinearLayout llClassify;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llRank;

  @NonNull
  public final LinearLayout llSubscribe;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument is non-null.
   */
  private LayoutComplexDiscoverHeaderBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull CardView bannerCard, @NonNull LinearLayout llClassify,
      @NonNull LinearLayout llHeader, @NonNull LinearLayout llRank,
      @NonNull LinearLayout llSubscribe) {
    this.rootView = rootView;
    this.banner = banner;
    this.bannerCard = bannerCard;
    this.llClassify = llClassify;
    this.llHeader = llHeader;
    this.llRank = llRank;
    this.llSubscribe = llSubscribe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutComplexDiscoverHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutComplexDiscoverHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only. Attaching happens just below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_complex_discover_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutComplexDiscoverHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id set to the lookup that failed. The block reaches the throw only through
    // a break, because its last statement returns.
    missingId: {
      id = R.id.banner;
      Banner banner = (Banner) rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.banner_card;
      CardView bannerCard = (CardView) rootView.findViewById(id);
      if (bannerCard == null) {
        break missingId;
      }

      id = R.id.ll_classify;
      LinearLayout llClassify = (LinearLayout) rootView.findViewById(id);
      if (llClassify == null) {
        break missingId;
      }

      // The root doubles as llHeader, so it skips findViewById and the null check.
      LinearLayout llHeader = (LinearLayout) rootView;

      id = R.id.ll_rank;
      LinearLayout llRank = (LinearLayout) rootView.findViewById(id);
      if (llRank == null) {
        break missingId;
      }

      id = R.id.ll_subscribe;
      LinearLayout llSubscribe = (LinearLayout) rootView.findViewById(id);
      if (llSubscribe == null) {
        break missingId;
      }

      return new LayoutComplexDiscoverHeaderBinding((LinearLayout) rootView, banner, bannerCard,
          llClassify, llHeader, llRank, llSubscribe);
    }
    // For example, if ll_rank is absent, the lookups for banner, banner_card and ll_classify
    // succeed, id is left as R.id.ll_rank, and ll_subscribe is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
