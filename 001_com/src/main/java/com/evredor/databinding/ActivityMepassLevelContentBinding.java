/*
 * Binds the activity_mepass_level_content layout to an indicator LinearLayout, a current-level
 * TextView and a WrapContentHeightViewPager. inflate creates the tree and delegates to bind. bind
 * looks the three views up in that order and either returns the binding with final fields or
 * throws a NullPointerException naming the first ID not found.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.WrapContentHeightViewPager;

public final class ActivityMepassLevelContentBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout llIndicator;

  public final TextView tvCurrentLevel;

  public final WrapContentHeightViewPager vpPager;

  private ActivityMepassLevelContentBinding(LinearLayout rootView, LinearLayout llIndicator,
      TextView tvCurrentLevel, WrapContentHeightViewPager vpPager) {
    this.rootView = rootView;
    this.llIndicator = llIndicator;
    this.tvCurrentLevel = tvCurrentLevel;
    this.vpPager = vpPager;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityMepassLevelContentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMepassLevelContentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; if attachToParent is true, the view is added
    // below, which throws a NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.activity_mepass_level_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMepassLevelContentBinding bind(View rootView) {
    int id;
    // id is overwritten before every lookup, so after a break it names the failed view; if
    // ll_indicator exists but tv_current_level does not, the message names tv_current_level.
    missingId: {
      id = R.id.ll_indicator;
      LinearLayout llIndicator = (LinearLayout) rootView.findViewById(id);
      if (llIndicator == null) {
        break missingId;
      }

      id = R.id.tv_current_level;
      TextView tvCurrentLevel = (TextView) rootView.findViewById(id);
      if (tvCurrentLevel == null) {
        break missingId;
      }

      id = R.id.vp_pager;
      // The cast needs a view of this custom pager class under vp_pager; a view of another class
      // there fails with ClassCastException rather than the missing-view exception.
      WrapContentHeightViewPager vpPager = (WrapContentHeightViewPager) rootView.findViewById(id);
      if (vpPager == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout or this cast throws ClassCastException.
      return new ActivityMepassLevelContentBinding((LinearLayout) rootView, llIndicator,
          tvCurrentLevel, vpPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
