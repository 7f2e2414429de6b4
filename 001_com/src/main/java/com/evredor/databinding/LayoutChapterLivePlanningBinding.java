/*
 * Binds a layout that is inflated straight into a given parent rather than under a root of its
 * own, keeping a reference to its time TextView. inflate adds the layout's content to parent and
 * then binds against parent, so getRoot returns that parent.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class LayoutChapterLivePlanningBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvTime;

  private LayoutChapterLivePlanningBinding(@NonNull View rootView, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChapterLivePlanningBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is needed because the binding's root is the parent itself. A null parent fails here
    // with a NullPointerException whose message is parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent at once. The tv_time lookup
    // in bind then runs over parent's whole subtree, not just over the new views.
    inflater.inflate(R.layout.layout_chapter_live_planning, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutChapterLivePlanningBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // No cast here: the root is kept as a plain View, so a parent of any type is accepted.
      return new LayoutChapterLivePlanningBinding(rootView, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
