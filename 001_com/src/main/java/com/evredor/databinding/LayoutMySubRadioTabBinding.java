/*
 * Binds the layout_my_sub_radio_tab resource, keeping its LinearLayout root and one
 * SlidingTabLayout found by the id tab. The two inflate overloads create the tree and pass it to
 * bind. bind resolves the child or throws a NullPointerException naming it.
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
import com.evredor.course.ui.view.tabLayout.SlidingTabLayout;

public final class LayoutMySubRadioTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlidingTabLayout tab;

  private LayoutMySubRadioTabBinding(@NonNull LinearLayout rootView,
      @NonNull SlidingTabLayout tab) {
    this.rootView = rootView;
    this.tab = tab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMySubRadioTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMySubRadioTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept separate from inflation so bind always receives the inflated root. Any
    // call with attachToParent true must supply a non-null parent.
    View root = inflater.inflate(R.layout.layout_my_sub_radio_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMySubRadioTabBinding bind(@NonNull View rootView) {
    // The id of the first missing view is kept for the error message.
    int id;
    // tab is the only required child, so it is the only id this error path can name. The found
    // view must be a SlidingTabLayout or the assignment throws ClassCastException.
    missingId: {
      id = R.id.tab;
      SlidingTabLayout tab = rootView.findViewById(id);
      if (tab == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new LayoutMySubRadioTabBinding((LinearLayout) rootView, tab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
