/*
 * Wraps one inflated chapter row for a last module in an object that holds typed references to its
 * child views. Both inflate overloads expand R.layout.item_chapter_last_module and pass the root
 * to bind. bind looks up each required child by id and fills the holder through the private
 * constructor. The public final fields are assigned once, so callers read them directly instead of
 * repeating findViewById. bind either returns a complete holder or throws, naming the id it failed
 * to find.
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

public final class ItemChapterLastModuleBinding implements ViewBinding {
  /**
   * Same object as llItem, stored separately so getRoot can return it as a LinearLayout.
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

  private ItemChapterLastModuleBinding(@NonNull LinearLayout rootView,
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
  public static ItemChapterLastModuleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChapterLastModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while telling the inflater not to attach lets the parent supply the root's
    // layout params. Attaching happens below only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_chapter_last_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChapterLastModuleBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block while id still holds the id it was
    // looking for. For example, if pbProgress is absent, id equals R.id.pbProgress when control
    // reaches the error path.
    missingId: {
      // The root itself is the item container, so no lookup is needed. A root that is not a
      // LinearLayout throws ClassCastException here.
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

      return new ItemChapterLastModuleBinding((LinearLayout) rootView, llItem, moduleLinesView,
          pbProgress, rvParts, tvModule, tvModuleProgress, tvOnlineState);
    }
    // Converts the numeric id into its full resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
