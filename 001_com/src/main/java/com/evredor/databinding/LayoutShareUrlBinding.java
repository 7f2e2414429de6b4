/*
 * Binds the share URL layout, a LinearLayout root holding a GridView and a title TextView, to
 * typed fields. inflate creates the tree and forwards it to bind, which looks up the grid and then
 * the title by ID and throws on the first one missing. A returned binding therefore has both views
 * non-null.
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

public final class LayoutShareUrlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView shareGridLayout;

  @NonNull
  public final TextView tvTitle;

  private LayoutShareUrlBinding(@NonNull LinearLayout rootView, @NonNull GridView shareGridLayout,
      @NonNull TextView tvTitle) {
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
  public static LayoutShareUrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attaching to the addView call below, which runs only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_share_url, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareUrlBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.share_grid_layout;
      GridView shareGridLayout = rootView.findViewById(id);
      if (shareGridLayout == null) {
        break missingId;
      }

      // Reached only when the grid was found, so if both views are missing the message names
      // share_grid_layout, not tvTitle.
      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutShareUrlBinding((LinearLayout) rootView, shareGridLayout, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
