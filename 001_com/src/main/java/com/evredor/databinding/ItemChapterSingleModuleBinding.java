/*
 * Gives typed access to the child views of a chapter row for a single module. Control runs from
 * inflate, which expands R.layout.item_chapter_single_module, into bind. bind queries the root for
 * each child in turn and constructs the holder once all are found. The holder keeps no state
 * beyond these final references. Any absent id stops binding with a NullPointerException that
 * carries the id's resource name, and no partially filled holder is ever returned.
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

public final class ItemChapterSingleModuleBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same instance as llItem.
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

  private ItemChapterSingleModuleBinding(@NonNull LinearLayout rootView,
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
  public static ItemChapterSingleModuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChapterSingleModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the inflater never attaches the view. Attachment happens manually
    // below, so parent must be non-null whenever the flag is true.
    View root = inflater.inflate(R.layout.item_chapter_single_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChapterSingleModuleBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order: moduleLinesView, pbProgress, rvParts, tvModule,
    // tvModuleProgress, tv_online_state. Only the first missing one is reported.
    missingId: {
      // The root doubles as the item container. A non-LinearLayout root throws ClassCastException.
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

      return new ItemChapterSingleModuleBinding((LinearLayout) rootView, llItem, moduleLinesView,
          pbProgress, rvParts, tvModule, tvModuleProgress, tvOnlineState);
    }
    // Reached only through a break, with id holding the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
