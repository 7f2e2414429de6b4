/*
 * Wraps the item_language_code_middle layout, a FrameLayout root with one required ImageView. The
 * inflate overloads create the view, optionally add it to a parent, and pass the root to bind.
 * bind finds imageConcat by ID and builds the holder, or throws a NullPointerException carrying
 * the resource name of the missing ID.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class ItemLanguageCodeMiddleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageConcat;

  private ItemLanguageCodeMiddleBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageConcat) {
    this.rootView = rootView;
    this.imageConcat = imageConcat;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageCodeMiddleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageCodeMiddleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding by hand keeps the layout root, not the parent, as the view
    // given to bind. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_language_code_middle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageCodeMiddleBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      ImageView imageConcat = rootView.findViewById(R.id.imageConcat);
      if (imageConcat == null) {
        // Only one view is looked up, so its name is built before the break and the throw below
        // uses it as it is. The ID is always R.id.imageConcat.
        missingId = rootView.getResources().getResourceName(R.id.imageConcat);
        break missingId;
      }
      return new ItemLanguageCodeMiddleBinding((FrameLayout) rootView, imageConcat);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
