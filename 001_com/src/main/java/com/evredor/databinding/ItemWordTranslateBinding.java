/*
 * Binds the item_word_translate layout: a LinearLayout root with the TextViews tvTranslate and
 * tvWordType. inflate builds the view tree and calls bind. bind finds both children by ID in a
 * fixed order and throws a NullPointerException carrying the resource name of the first one that
 * is absent.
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

public final class ItemWordTranslateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTranslate;

  @NonNull
  public final TextView tvWordType;

  private ItemWordTranslateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTranslate, @NonNull TextView tvWordType) {
    this.rootView = rootView;
    this.tvTranslate = tvTranslate;
    this.tvWordType = tvWordType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params, with attaching deferred to addView. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_word_translate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordTranslateBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id always holds the ID currently being searched, so breaking out reports that exact view.
    // tv_translate is tried before tv_word_type, so if both are missing the message names
    // tv_translate.
    missingId: {
      id = R.id.tv_translate;
      TextView tvTranslate = rootView.findViewById(id);
      if (tvTranslate == null) {
        break missingId;
      }

      id = R.id.tv_word_type;
      TextView tvWordType = rootView.findViewById(id);
      if (tvWordType == null) {
        break missingId;
      }

      // The root is cast after the lookups succeed. A wrong root type is reported as
      // ClassCastException only when every child exists.
      return new ItemWordTranslateBinding((LinearLayout) rootView, tvTranslate, tvWordType);
    }
    // The integer ID is resolved to its "package:id/name" form so the exception names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
