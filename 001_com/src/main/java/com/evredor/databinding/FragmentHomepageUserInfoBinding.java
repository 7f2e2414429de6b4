/*
 * Holds typed references to the views of the fragment_homepage_user_info layout, whose root is a
 * FrameLayout. The inflate overloads create that layout and pass its root to bind. bind looks up a
 * scroll view and six text views in a fixed order and builds the binding only when each one is
 * found. If a view is absent, bind throws a NullPointerException that names the first missing id
 * instead of returning a partly filled binding.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class FragmentHomepageUserInfoBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; the scroll view and text views are looked up
   * beneath it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ScrollView scrollSl;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvTalkmateId;

  private FragmentHomepageUserInfoBinding(@NonNull FrameLayout rootView,
      @NonNull ScrollView scrollSl, @NonNull TextView tvCountry, @NonNull TextView tvFans,
      @NonNull TextView tvFollow, @NonNull TextView tvLanguage, @NonNull TextView tvSex,
      @NonNull TextView tvTalkmateId) {
    this.rootView = rootView;
    this.scrollSl = scrollSl;
    this.tvCountry = tvCountry;
    this.tvFans = tvFans;
    this.tvFollow = tvFollow;
    this.tvLanguage = tvLanguage;
    this.tvSex = tvSex;
    this.tvTalkmateId = tvTalkmateId;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomepageUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomepageUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the layout root itself, which bind needs.
    // When attachToParent is true the root is added here by hand, and in that case parent must not
    // be null.
    View root = inflater.inflate(R.layout.fragment_homepage_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomepageUserInfoBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in a fixed order, so when several views are absent the exception names
      // scroll_sl before any of the text views. For example, with tv_fans and tv_sex both gone,
      // only tv_fans is reported.
      id = R.id.scroll_sl;
      ScrollView scrollSl = rootView.findViewById(id);
      if (scrollSl == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = rootView.findViewById(id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_fans;
      TextView tvFans = rootView.findViewById(id);
      if (tvFans == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = rootView.findViewById(id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = rootView.findViewById(id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = rootView.findViewById(id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_talkmate_id;
      TextView tvTalkmateId = rootView.findViewById(id);
      if (tvTalkmateId == null) {
        break missingId;
      }

      // Every field is non-null at this point, and the cast fails with ClassCastException if bind
      // was given a root that is not a FrameLayout.
      return new FragmentHomepageUserInfoBinding((FrameLayout) rootView, scrollSl, tvCountry,
          tvFans, tvFollow, tvLanguage, tvSex, tvTalkmateId);
    }
    // id keeps the value of the lookup that failed, because each break happens right after id is
    // set.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
