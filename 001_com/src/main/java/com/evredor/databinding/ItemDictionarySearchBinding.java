/*
 * Binds the item_dictionary_search layout, a LinearLayout root with two TextViews, to typed
 * fields. inflate creates the tree and calls bind, which checks tvDetail and then tvWord by id and
 * throws a NullPointerException naming the first one not found. The root is exposed both as
 * rootView and as item.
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

public final class ItemDictionarySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout item;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvWord;

  private ItemDictionarySearchBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout item,
      @NonNull TextView tvDetail, @NonNull TextView tvWord) {
    this.rootView = rootView;
    this.item = item;
    this.tvDetail = tvDetail;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDictionarySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDictionarySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params during inflation. Attaching happens below when requested,
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dictionary_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDictionarySearchBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first view not found.
    int id;
    missingId: {
      // Cast before any lookup, so a root of the wrong type fails with ClassCastException before
      // the views are checked.
      LinearLayout item = (LinearLayout) rootView;

      id = R.id.tvDetail;
      TextView tvDetail = rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      // If tvDetail was found but tvWord is not, id holds R.id.tvWord and the message names it.
      id = R.id.tvWord;
      TextView tvWord = rootView.findViewById(id);
      if (tvWord == null) {
        break missingId;
      }

      return new ItemDictionarySearchBinding((LinearLayout) rootView, item, tvDetail, tvWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
