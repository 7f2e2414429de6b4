/*
 * Gives typed access to the discovery header layout: a LinearLayout root with language and search
 * rows, a loading indicator and two text views. Both inflate methods end in bind. bind looks up
 * five children in a fixed order, takes the root itself as llTitle, and builds the instance only
 * when every lookup succeeds. Otherwise it throws a NullPointerException naming the first id that
 * was not found.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.musicSloading.LoadingIndicatorView;

public final class LayoutDiscoveryHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLanguage;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LoadingIndicatorView loadingIndicatorView;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvSearchWord;

  private LayoutDiscoveryHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llLanguage, @NonNull LinearLayout llSearch,
      @NonNull LinearLayout llTitle, @NonNull LoadingIndicatorView loadingIndicatorView,
      @NonNull TextView tvLanguage, @NonNull TextView tvSearchWord) {
    this.rootView = rootView;
    this.llLanguage = llLanguage;
    this.llSearch = llSearch;
    this.llTitle = llTitle;
    this.loadingIndicatorView = loadingIndicatorView;
    this.tvLanguage = tvLanguage;
    this.tvSearchWord = tvSearchWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDiscoveryHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDiscoveryHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attachToRoot is false. When attachToParent is
    // true, the view is added below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_discovery_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDiscoveryHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The lookups stop at the first failure. For example, if ll_language and ll_search are found
      // but loading_indicator_view is not, the message names loading_indicator_view and the two
      // text views are never looked up.
      id = R.id.ll_language;
      LinearLayout llLanguage = (LinearLayout) rootView.findViewById(id);
      if (llLanguage == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = (LinearLayout) rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      // llTitle is the root cast to LinearLayout, not a lookup, so it is the same object getRoot()
      // returns. Because the cast sits between lookups, a root of another type throws a
      // ClassCastException here, and only after ll_language and ll_search were found.
      LinearLayout llTitle = (LinearLayout) rootView;

      id = R.id.loading_indicator_view;
      LoadingIndicatorView loadingIndicatorView =
          (LoadingIndicatorView) rootView.findViewById(id);
      if (loadingIndicatorView == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = (TextView) rootView.findViewById(id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_search_word;
      TextView tvSearchWord = (TextView) rootView.findViewById(id);
      if (tvSearchWord == null) {
        break missingId;
      }

      return new LayoutDiscoveryHeaderBinding((LinearLayout) rootView, llLanguage, llSearch, llTitle,
          loadingIndicatorView, tvLanguage, tvSearchWord);
    }
    // getResourceName turns whichever id was last assigned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
