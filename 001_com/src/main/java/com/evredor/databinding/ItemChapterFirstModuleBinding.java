/*
 * Wraps item_chapter_first_module, a LinearLayout whose root also serves as llItem. It holds a
 * ModuleLinesView, a ProgressBar, a RecyclerView under rvParts and text views under tvModule,
 * tvModuleProgress and tv_online_state. inflate creates the tree and delegates to bind. bind casts
 * the root first, then looks up the six children by id and fails on the first missing one, so
 * llItem and getRoot() return the same view.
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

public final class ItemChapterFirstModuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView: bind assigns the cast root instead of searching for it by
   * id.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final ModuleLinesView moduleLinesView;

  @NonNull
  public final ProgressBar pbProgress;

  /**
   * The binding sets no adapter or layout manager on this list, so the caller has to set them.
   */
  @NonNull
  public final RecyclerView rvParts;

  @NonNull
  public final TextView tvModule;

  @NonNull
  public final TextView tvModuleProgress;

  @NonNull
  public final TextView tvOnlineState;

  private ItemChapterFirstModuleBinding(@NonNull LinearLayout rootView,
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
  public static ItemChapterFirstModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChapterFirstModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. Attaching happens through addView when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chapter_first_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChapterFirstModuleBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException ahead of any missing-view error. id is still unassigned here, which
      // compiles because every break comes after id is set.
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

      return new ItemChapterFirstModuleBinding((LinearLayout) rootView, llItem, moduleLinesView,
          pbProgress, rvParts, tvModule, tvModuleProgress, tvOnlineState);
    }
    // For example, if moduleLinesView and pbProgress are found but rvParts is missing, id holds
    // R.id.rvParts and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
