/*
 * Binds the contest scroll tab layout, whose LinearLayout root holds a single required TabLayout.
 * inflate creates the layout and passes its root to bind. bind looks up the tab, then either wraps
 * both views or throws with the missing id's resource name.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.evredor.R;

public final class LayoutContestScrollTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tab;

  private LayoutContestScrollTabBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tab) {
    this.rootView = rootView;
    this.tab = tab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContestScrollTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContestScrollTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater. If attachToParent is true, parent must be
    // non-null for addView to succeed.
    View root = inflater.inflate(R.layout.layout_contest_scroll_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContestScrollTabBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tab;
      TabLayout tab = rootView.findViewById(id);
      if (tab == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, or it throws ClassCastException.
      return new LayoutContestScrollTabBinding((LinearLayout) rootView, tab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
