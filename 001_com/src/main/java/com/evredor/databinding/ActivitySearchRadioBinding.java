/*
 * Binds the views of the activity_search_radio layout, with a LinearLayout root, into final typed
 * fields. Both inflate methods build the tree and pass it to bind. bind looks up seven required
 * children by id and builds the binding only when all of them are found; otherwise it throws with
 * the name of the first missing id.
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
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.ClearEditText;
import com.evredor.view.FlowLayout.TagFlowLayout;
import com.evredor.view.pulltorefreshrecyclerview.LoadMoreRecyclerView;

/**
 * Only bind creates instances, so every public field holds a view that was found under the same
 * root.
 */
public final class ActivitySearchRadioBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it by casting the root it was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final ClearEditText etSearch;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final LoadMoreRecyclerView list;

  @NonNull
  public final LinearLayout llSearchHistory;

  @NonNull
  public final TagFlowLayout tagLayout;

  @NonNull
  public final TextView tvCancel;

  /**
   * The constructor is private and only stores its arguments. All the checking happens in bind
   * before this is called.
   */
  private ActivitySearchRadioBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyLayout, @NonNull ClearEditText etSearch,
      @NonNull ImageView imgDelete, @NonNull LoadMoreRecyclerView list,
      @NonNull LinearLayout llSearchHistory, @NonNull TagFlowLayout tagLayout,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.etSearch = etSearch;
    this.imgDelete = imgDelete;
    this.list = list;
    this.llSearchHistory = llSearchHistory;
    this.tagLayout = tagLayout;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchRadioBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent, so the root is neither attached nor given parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters during inflation. Adding the view happens on the
    // next lines, which need a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_search_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchRadioBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup that returns null breaks out to the exception. The id variable keeps the last
    // attempted id, so the message names the first view in this order that is absent.
    missingId: {
      id = R.id.empty_layout;
      // The search covers the root and all its descendants, so nesting inside the layout does not
      // matter.
      LinearLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.et_search;
      ClearEditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.img_delete;
      ImageView imgDelete = rootView.findViewById(id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.list;
      LoadMoreRecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.ll_search_history;
      LinearLayout llSearchHistory = rootView.findViewById(id);
      if (llSearchHistory == null) {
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

      // A root that is not a LinearLayout fails this cast with ClassCastException, even though all
      // seven views were found.
      return new ActivitySearchRadioBinding((LinearLayout) rootView, emptyLayout, etSearch,
          imgDelete, list, llSearchHistory, tagLayout, tvCancel);
    }
    // Throws NullPointerException with the resolved resource name, so no partly bound object ever
    // leaves this method.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
