/*
 * Binds R.layout.layout_team_option, a LinearLayout root with two TextViews, tvChange and
 * tvRemove. inflate creates the tree and passes the root to bind, which finds both TextViews by id
 * or throws an exception naming the one that is absent.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

/** Binding adapter for <code>layout_team_option.xml</code>. */
public final class LayoutTeamOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvRemove;

  /**
   * Only reachable from bind, so both TextViews are non-null for the lifetime of the instance.
   */
  private LayoutTeamOptionBinding(@NonNull LinearLayout rootView, @NonNull TextView tvChange,
      @NonNull TextView tvRemove) {
    this.rootView = rootView;
    this.tvChange = tvChange;
    this.tvRemove = tvRemove;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTeamOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTeamOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated layout itself rather than parent, and bind
    // needs that view as its root. Attaching to the parent happens afterwards through addView.
    View root = inflater.inflate(R.layout.layout_team_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTeamOptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tvChange is looked up first, so if both TextViews are absent the message names tvChange.
      id = R.id.tvChange;
      TextView tvChange = rootView.findViewById(id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tvRemove;
      TextView tvRemove = rootView.findViewById(id);
      if (tvRemove == null) {
        break missingId;
      }

      return new LayoutTeamOptionBinding((LinearLayout) rootView, tvChange, tvRemove);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
