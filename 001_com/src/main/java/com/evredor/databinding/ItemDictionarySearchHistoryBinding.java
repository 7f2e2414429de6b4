/*
 * Binds the item_dictionary_search_history layout, a LinearLayout root with an ImageView and a
 * TextView, to typed fields. inflate builds the tree and passes it to bind. bind checks
 * imageHistory, takes the root as item, then checks tvDetail; the first missing child ends in a
 * NullPointerException naming its id. rootView and item hold the same LinearLayout.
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

public final class ItemDictionarySearchHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageHistory;

  @NonNull
  public final LinearLayout item;

  @NonNull
  public final TextView tvDetail;

  private ItemDictionarySearchHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageHistory, @NonNull LinearLayout item, @NonNull TextView tvDetail) {
    this.rootView = rootView;
    this.imageHistory = imageHistory;
    this.item = item;
    this.tvDetail = tvDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDictionarySearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDictionarySearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false sets up parent-based layout params without
    // adding the view. The add below runs only on request and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_dictionary_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDictionarySearchHistoryBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first view not found.
    int id;
    missingId: {
      id = R.id.imageHistory;
      ImageView imageHistory = rootView.findViewById(id);
      if (imageHistory == null) {
        break missingId;
      }

      // Taken by cast, not by lookup; a root of another type throws ClassCastException here, after
      // imageHistory has been found.
      LinearLayout item = (LinearLayout) rootView;

      id = R.id.tvDetail;
      TextView tvDetail = rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      return new ItemDictionarySearchHistoryBinding((LinearLayout) rootView, imageHistory, item,
          tvDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
