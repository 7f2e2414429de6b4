/*
 * Wraps an inflated fragment_duty_plan layout with a LinearLayout root and one
 * MultipleStatusContainer found beneath it by id. Both inflate overloads go through bind. bind
 * returns the holder only when that lookup succeeds, and otherwise throws with the container's
 * resource name.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.component.multiStatus.MultipleStatusContainer;

public final class FragmentDutyPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MultipleStatusContainer multipleStatusContainer;

  private FragmentDutyPlanBinding(@NonNull LinearLayout rootView,
      @NonNull MultipleStatusContainer multipleStatusContainer) {
    this.rootView = rootView;
    this.multipleStatusContainer = multipleStatusContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDutyPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDutyPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here. Attaching happens in addView and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_duty_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDutyPlanBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.multipleStatusContainer;
      // With a single lookup, the failure path can only report multipleStatusContainer.
      MultipleStatusContainer multipleStatusContainer = rootView.findViewById(R.id.multipleStatusContainer);
      if (multipleStatusContainer == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after the lookup has
      // passed.
      return new FragmentDutyPlanBinding((LinearLayout) rootView, multipleStatusContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
