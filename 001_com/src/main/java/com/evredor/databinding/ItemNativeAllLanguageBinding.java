/*
 * Wraps the item_native_all_language layout, keeping its LinearLayout root and typed references to
 * itemName, llItem and tvLetter. inflate builds the tree and optionally adds it to a parent. bind
 * resolves the three children by id and throws, naming the first id that is absent.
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

public final class ItemNativeAllLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvLetter;

  /**
   * Called only from bind, after all three lookups returned non-null views.
   */
  private ItemNativeAllLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemName, @NonNull LinearLayout llItem, @NonNull TextView tvLetter) {
    this.rootView = rootView;
    this.itemName = itemName;
    this.llItem = llItem;
    this.tvLetter = tvLetter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNativeAllLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since addView is then skipped.
   */
  @NonNull
  public static ItemNativeAllLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_native_all_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNativeAllLanguageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.item_name;
      TextView itemName = rootView.findViewById(id);
      if (itemName == null) {
        break missingId;
      }

      // findViewById casts its result to the assigned type. If the view with ll_item is not a
      // LinearLayout, this line throws ClassCastException rather than reaching the missing-view
      // path.
      id = R.id.ll_item;
      LinearLayout llItem = rootView.findViewById(id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.tv_letter;
      TextView tvLetter = rootView.findViewById(id);
      if (tvLetter == null) {
        break missingId;
      }

      return new ItemNativeAllLanguageBinding((LinearLayout) rootView, itemName, llItem, tvLetter);
    }
    // If tv_letter alone is missing, the two earlier lookups pass and id holds R.id.tv_letter. The
    // exception message then contains that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
