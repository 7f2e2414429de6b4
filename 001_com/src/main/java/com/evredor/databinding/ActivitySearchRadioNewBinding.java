/*
 * Binds the activity_search_radio_new layout into typed fields. The layout's children include a
 * SmartRefreshLayout, a ClassicsFooter and a plain RecyclerView. Both inflate overloads build the
 * tree and delegate to bind. bind looks up nine child views in a fixed order and throws with the
 * first missing id's name if any is absent; otherwise it returns a binding whose fields are all
 * non-null and final.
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
import com.evredor.view.ClearEditText;
import com.evredor.view.FlowLayout.TagFlowLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Each instance is tied to one inflated tree. Holding it keeps all nine child views and the root
 * reachable.
 */
public final class ActivitySearchRadioNewBinding implements ViewBinding {
  /**
   * The LinearLayout root that getRoot returns. It comes from casting the view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final ClearEditText etSearch;

  /**
   * A footer view from the SmartRefresh library, found by id like the others and required to be
   * present.
   */
  @NonNull
  public final ClassicsFooter footer;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final LinearLayout llSearchHistory;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TagFlowLayout tagLayout;

  @NonNull
  public final TextView tvCancel;

  /**
   * The constructor is private and only reachable from bind, after each argument has been checked
   * for null.
   */
  private ActivitySearchRadioNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyLayout, @NonNull ClearEditText etSearch,
      @NonNull ClassicsFooter footer, @NonNull ImageView imgDelete,
      @NonNull LinearLayout llSearchHistory, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TagFlowLayout tagLayout,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.etSearch = etSearch;
    this.footer = footer;
    this.imgDelete = imgDelete;
    this.llSearchHistory = llSearchHistory;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tagLayout = tagLayout;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchRadioNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the caller to place getRoot() in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchRadioNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means inflate returns the layout's own root rather than the parent. That
    // is why bind can cast it to LinearLayout.
    View root = inflater.inflate(R.layout.activity_search_radio_new, parent, false);
    // Attaching is a separate addView call, so attachToParent set to true requires a parent; a
    // null one throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchRadioNewBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup leaves this labeled block with id still set to that lookup's id. For example,
    // if refreshLayout is missing, the exception names refreshLayout, and tag_layout and tv_cancel
    // are never looked up.
    missingId: {
      id = R.id.empty_layout;
      LinearLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.et_search;
      ClearEditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.footer;
      ClassicsFooter footer = rootView.findViewById(id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.img_delete;
      ImageView imgDelete = rootView.findViewById(id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.ll_search_history;
      LinearLayout llSearchHistory = rootView.findViewById(id);
      if (llSearchHistory == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // Looked up by the id recyclerView. findViewById also matches descendants of other children,
      // such as inside the refresh layout.
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tag_layout;
      TagFlowLayout tagLayout = rootView.findViewById(id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast fails with ClassCastException if the
      // root is not a LinearLayout.
      return new ActivitySearchRadioNewBinding((LinearLayout) rootView, emptyLayout, etSearch,
          footer, imgDelete, llSearchHistory, recyclerView, refreshLayout, tagLayout, tvCancel);
    }
    // Resolves the numeric id to its full resource name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
