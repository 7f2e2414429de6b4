/*
 * Binds the item_native_hot_language layout to its LinearLayout root and two children, the
 * itemName text view and the llItem layout. The inflate overloads produce the tree and pass it to
 * bind. bind resolves both children by id and throws a NullPointerException naming the first one
 * it cannot find.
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

public final class ItemNativeHotLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final LinearLayout llItem;

  private ItemNativeHotLanguageBinding(@NonNull LinearLayout rootView, @NonNull TextView itemName,
      @NonNull LinearLayout llItem) {
    this.rootView = rootView;
    this.itemName = itemName;
    this.llItem = llItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the view detached and without parent-derived layout params. Callers add it to a
   * container themselves.
   */
  @NonNull
  public static ItemNativeHotLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNativeHotLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from attaching. The only attaching step is the addView
    // below, which runs when attachToParent is true and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_native_hot_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNativeHotLanguageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.item_name;
      TextView itemName = rootView.findViewById(id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.ll_item;
      LinearLayout llItem = rootView.findViewById(id);
      if (llItem == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ItemNativeHotLanguageBinding((LinearLayout) rootView, itemName, llItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
