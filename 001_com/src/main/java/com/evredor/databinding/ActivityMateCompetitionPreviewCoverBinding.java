/*
 * Plain view binding for the competition cover preview layout. inflate builds the view tree, and
 * bind looks up each required child by id, failing at once if one is absent. The title bar is an
 * included layout, so it gets its own IncludeTitleBarTransparentBinding. The object holds only
 * view references, with no listeners or other state.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMateCompetitionPreviewCoverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClassicsFooter footer;

  @NonNull
  public final LinearLayout llRoot;

  /**
   * Binding of the included title bar, not the raw view, so its children are reached through this
   * object.
   */
  @NonNull
  public final IncludeTitleBarTransparentBinding llTitle;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  private ActivityMateCompetitionPreviewCoverBinding(@NonNull LinearLayout rootView,
      @NonNull ClassicsFooter footer, @NonNull LinearLayout llRoot,
      @NonNull IncludeTitleBarTransparentBinding llTitle,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.footer = footer;
    this.llRoot = llRoot;
    this.llTitle = llTitle;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMateCompetitionPreviewCoverBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMateCompetitionPreviewCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the root by hand. parent still supplies layout params, and
    // it must be non-null when attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_mate_competition_preview_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMateCompetitionPreviewCoverBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the first missing
    // view and skips the remaining lookups.
    missingId: {
      id = R.id.footer;
      ClassicsFooter footer = rootView.findViewById(id);
      if (footer == null) {
        break missingId;
      }

      // The root itself serves as llRoot, so the layout's root must be a LinearLayout or this cast
      // throws ClassCastException.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.ll_title;
      View llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }
      // The included layout's root is bound in turn; that bind may itself throw if a view inside
      // the title bar is missing.
      IncludeTitleBarTransparentBinding binding_llTitle = IncludeTitleBarTransparentBinding.bind(llTitle);

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      return new ActivityMateCompetitionPreviewCoverBinding((LinearLayout) rootView, footer, llRoot,
          binding_llTitle, refreshLayout, rvList);
    }
    // Converts the numeric id into its resource name so the message shows a readable name, for
    // example for a missing rvList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
