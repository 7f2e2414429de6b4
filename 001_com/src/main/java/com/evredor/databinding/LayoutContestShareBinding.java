/*
 * Binds the contest share layout, which has a LinearLayout root containing a GridView and a title
 * TextView. Both inflate overloads inflate the layout and hand the root to bind. bind looks up the
 * grid first, then the title, and builds the object only if both exist. Otherwise it throws with
 * the name of the first id it could not find.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class LayoutContestShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView shareGridLayout;

  @NonNull
  public final TextView tvTitle;

  private LayoutContestShareBinding(@NonNull LinearLayout rootView,
      @NonNull GridView shareGridLayout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.shareGridLayout = shareGridLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContestShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContestShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds to parent only when asked. attachToParent true with a
    // null parent fails in addView.
    View root = inflater.inflate(R.layout.layout_contest_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContestShareBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // Checked before the title. If both ids are missing, the exception reports
      // share_grid_layout, because id still holds that value when the break runs.
      id = R.id.share_grid_layout;
      GridView shareGridLayout = rootView.findViewById(id);
      if (shareGridLayout == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when both lookups return views. The root must be a LinearLayout for the cast
      // to succeed.
      return new LayoutContestShareBinding((LinearLayout) rootView, shareGridLayout, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
