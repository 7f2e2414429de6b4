/*
 * Binds the world-languages content screen: a background image, four LinearLayout rows each paired
 * with a counter TextView, a SlidingTabLayout and a ViewPager, all inside a ScrollableLayout root
 * that is also exposed as scrollablelayout. inflate hands the new tree to bind, which resolves
 * eleven children by id in a fixed order. bind throws a NullPointerException naming the first one
 * it cannot find. Filling the counters and connecting the tab layout to the pager are left to
 * whoever holds the binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.evredor.R;
import com.evredor.course.ui.view.tabLayout.SlidingTabLayout;
import com.evredor.view.scrollableLayout.ScrollableLayout;

public final class LayoutWorldLanguagesContentBinding implements ViewBinding {
  @NonNull
  private final ScrollableLayout rootView;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final LinearLayout llLanguage;

  @NonNull
  public final LinearLayout llPartner;

  @NonNull
  public final LinearLayout llProfile;

  @NonNull
  public final LinearLayout llRadio;

  /**
   * Same object as rootView, taken from the root in bind instead of searched for.
   */
  @NonNull
  public final ScrollableLayout scrollablelayout;

  /**
   * SlidingTabLayout and ScrollableLayout are app classes. The layout file must use these exact
   * types, or the casts in bind throw ClassCastException.
   */
  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TextView tvLanguageNum;

  @NonNull
  public final TextView tvPartnerNum;

  @NonNull
  public final TextView tvProfileNum;

  @NonNull
  public final TextView tvRadioNum;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private, so only bind can call it, passing the root twice: once as rootView and once as
   * scrollablelayout.
   */
  private LayoutWorldLanguagesContentBinding(@NonNull ScrollableLayout rootView,
      @NonNull ImageView imgBackground, @NonNull LinearLayout llLanguage,
      @NonNull LinearLayout llPartner, @NonNull LinearLayout llProfile,
      @NonNull LinearLayout llRadio, @NonNull ScrollableLayout scrollablelayout,
      @NonNull SlidingTabLayout tabLayout, @NonNull TextView tvLanguageNum,
      @NonNull TextView tvPartnerNum, @NonNull TextView tvProfileNum, @NonNull TextView tvRadioNum,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.imgBackground = imgBackground;
    this.llLanguage = llLanguage;
    this.llPartner = llPartner;
    this.llProfile = llProfile;
    this.llRadio = llRadio;
    this.scrollablelayout = scrollablelayout;
    this.tabLayout = tabLayout;
    this.tvLanguageNum = tvLanguageNum;
    this.tvPartnerNum = tvPartnerNum;
    this.tvProfileNum = tvProfileNum;
    this.tvRadioNum = tvRadioNum;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ScrollableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWorldLanguagesContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWorldLanguagesContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done manually below, so bind always
    // sees the ScrollableLayout root.
    View root = inflater.inflate(R.layout.layout_world_languages_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWorldLanguagesContentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Lookups run in a fixed order from img_background to viewpager. If ll_profile and
      // tab_layout are both missing, the error names ll_profile and the remaining lookups are
      // skipped.
      id = R.id.img_background;
      ImageView imgBackground = (ImageView) rootView.findViewById(id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.ll_language;
      LinearLayout llLanguage = (LinearLayout) rootView.findViewById(id);
      if (llLanguage == null) {
        break missingId;
      }

      id = R.id.ll_partner;
      LinearLayout llPartner = (LinearLayout) rootView.findViewById(id);
      if (llPartner == null) {
        break missingId;
      }

      id = R.id.ll_profile;
      LinearLayout llProfile = (LinearLayout) rootView.findViewById(id);
      if (llProfile == null) {
        break missingId;
      }

      id = R.id.ll_radio;
      LinearLayout llRadio = (LinearLayout) rootView.findViewById(id);
      if (llRadio == null) {
        break missingId;
      }

      // No id is set because no lookup happens. A root that is not a ScrollableLayout throws
      // ClassCastException here, even though the five earlier lookups passed.
      ScrollableLayout scrollablelayout = (ScrollableLayout) rootView;

      id = R.id.tab_layout;
      SlidingTabLayout tabLayout = (SlidingTabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_language_num;
      TextView tvLanguageNum = (TextView) rootView.findViewById(id);
      if (tvLanguageNum == null) {
        break missingId;
      }

      id = R.id.tv_partner_num;
      TextView tvPartnerNum = (TextView) rootView.findViewById(id);
      if (tvPartnerNum == null) {
        break missingId;
      }

      id = R.id.tv_profile_num;
      TextView tvProfileNum = (TextView) rootView.findViewById(id);
      if (tvProfileNum == null) {
        break missingId;
      }

      id = R.id.tv_radio_num;
      TextView tvRadioNum = (TextView) rootView.findViewById(id);
      if (tvRadioNum == null) {
        break missingId;
      }

      // The ViewPager is returned with no adapter set here. Pairing it with tabLayout is the
      // caller's job.
      id = R.id.viewpager;
      ViewPager viewpager = (ViewPager) rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned non-null views.
      return new LayoutWorldLanguagesContentBinding((ScrollableLayout) rootView, imgBackground,
          llLanguage, llPartner, llProfile, llRadio, scrollablelayout, tabLayout, tvLanguageNum,
          tvPartnerNum, tvProfileNum, tvRadioNum, viewpager);
    }
    // Names the id of the failed lookup, the last value assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
