/*
 * Binds the item_chapter_module layout with a LinearLayout root: bind looks up a module image, a
 * RecyclerView of parts and two TextViews by ID, and inflate is a thin wrapper that loads the
 * layout first. The lookups stop at the first absent view, whose resource name goes into a
 * NullPointerException.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class ItemChapterModuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgModule;

  @NonNull
  public final RecyclerView rvParts;

  @NonNull
  public final TextView tvModuleProgress;

  @NonNull
  public final TextView tvOnlineState;

  private ItemChapterModuleBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgModule,
      @NonNull RecyclerView rvParts, @NonNull TextView tvModuleProgress,
      @NonNull TextView tvOnlineState) {
    this.rootView = rootView;
    this.imgModule = imgModule;
    this.rvParts = rvParts;
    this.tvModuleProgress = tvModuleProgress;
    this.tvOnlineState = tvOnlineState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChapterModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChapterModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the item root itself. addView attaches it when
    // asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_chapter_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChapterModuleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run image, parts list, progress text, online-state text. id is set before each one,
    // so a break leaves it at the failing ID.
    missingId: {
      id = R.id.imgModule;
      ImageView imgModule = rootView.findViewById(id);
      if (imgModule == null) {
        break missingId;
      }

      id = R.id.rvParts;
      RecyclerView rvParts = rootView.findViewById(id);
      if (rvParts == null) {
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

      // Reached only when all four lookups found views, so no field of the binding is null.
      return new ItemChapterModuleBinding((LinearLayout) rootView, imgModule, rvParts,
          tvModuleProgress, tvOnlineState);
    }
    // For example, if only the online-state text view is absent, the first three lookups pass and
    // the message names tv_online_state.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
