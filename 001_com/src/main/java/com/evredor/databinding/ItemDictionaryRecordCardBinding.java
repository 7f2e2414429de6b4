/*
 * Binds the item_dictionary_record_card layout, whose root is itself an ItemCloudView and needs no
 * child lookups. inflate builds the tree and calls bind, which only checks for null and casts the
 * root.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.dictionary.ui.view.ItemCloudView;

public final class ItemDictionaryRecordCardBinding implements ViewBinding {
  @NonNull
  private final ItemCloudView rootView;

  /**
   * Same object as rootView, since bind passes the cast root for both.
   */
  @NonNull
  public final ItemCloudView itemCloudView;

  private ItemDictionaryRecordCardBinding(@NonNull ItemCloudView rootView,
      @NonNull ItemCloudView itemCloudView) {
    this.rootView = rootView;
    this.itemCloudView = itemCloudView;
  }

  @Override
  @NonNull
  public ItemCloudView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDictionaryRecordCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDictionaryRecordCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dictionary_record_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDictionaryRecordCardBinding bind(@NonNull View rootView) {
    // The NonNull annotation is not checked at run time, so this explicit test turns a null
    // argument into a NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not an ItemCloudView.
    ItemCloudView itemCloudView = (ItemCloudView) rootView;

    return new ItemDictionaryRecordCardBinding((ItemCloudView) rootView, itemCloudView);
  }
}
