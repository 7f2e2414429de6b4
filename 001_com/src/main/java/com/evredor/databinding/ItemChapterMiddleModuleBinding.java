/*
 * Holds typed references to the views of a chapter row for a middle module. The inflate overloads
 * expand R.layout.item_chapter_middle_module and delegate to bind. bind resolves every required
 * child by id, in a fixed order, before calling the private constructor. A holder is returned only
 * when all six lookups succeed. Otherwise bind throws NullPointerException naming the first id it
 * could not find, so a layout edit that drops or renames an id fails the first time a row is
 * bound.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.ModuleLinesView;

public final class ItemChapterMiddleModuleBinding implements ViewBinding {
  /**
   * Refers to the same view as llItem. This field backs getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final ModuleLinesView moduleLinesView;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final RecyclerView rvParts;

  @NonNull
  public final TextView tvModule;

  @NonNull
  public final TextView tvModuleProgress;

  @NonNull
  public final TextView tvOnlineState;

  private ItemChapterMiddleModuleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llItem, @NonNull ModuleLinesView moduleLinesView,
      @NonNull ProgressBar pbProgress, @NonNull RecyclerView rvParts, @NonNull TextView tvModule,
      @NonNull TextView tvModuleProgress, @NonNull TextView tvOnlineState) {
    this.rootView = rootView;
    this.llItem = llItem;
    this.moduleLinesView = moduleLinesView;
    this.pbProgress = pbProgress;
    this.rvParts = rvParts;
    this.tvModule = tvModule;
    this.tvModuleProgress = tvModuleProgress;
    this.tvOnlineState = tvOnlineState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChapterMiddleModuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for callers that will place the view themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChapterMiddleModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets matching layout params. Real attachment is decided
    // by attachToParent on the next line.
    View root = inflater.inflate(R.layout.item_chapter_middle_module, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true. A null parent here throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChapterMiddleModuleBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so after a break it names exactly the view that was
    // missing.
    missingId: {
      // No findViewById call is made for llItem because it is the root. The cast fails if the
      // layout's root type changes.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.moduleLinesView;
      ModuleLinesView moduleLinesView = rootView.findViewById(id);
      if (moduleLinesView == null) {
        break missingId;
      }

      id = R.id.pbProgress;
      ProgressBar pbProgress = rootView.findViewById(id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.rvParts;
      RecyclerView rvParts = rootView.findViewById(id);
      if (rvParts == null) {
        break missingId;
      }

      id = R.id.tvModule;
      TextView tvModule = rootView.findViewById(id);
      if (tvModule == null) {
        break missingId;
      }

      id = R.id.tvModuleProgress;
      TextView tvModuleProgress = rootView.findViewById(id);
      if (tvModuleProgress == null) {
        break missingId;
      }

      id = R.id.tv_online_state;
      TextView tvOnlineState = rootView.findViewById(id);
      if (tvOnlineState == null) {
        break missingId;
      }

      return new ItemChapterMiddleModuleBinding((LinearLayout) rootView, llItem, moduleLinesView,
          pbProgress, rvParts, tvModule, tvModuleProgress, tvOnlineState);
    }
    // getResourceName resolves the id against the root's resources to build the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
