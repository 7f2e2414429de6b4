/*
 * Binds key_preview_layout, whose root is a lone TextView reachable only through getRoot. The
 * binding has no child fields, so bind does nothing beyond a null check and a cast.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class KeyPreviewLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private KeyPreviewLayoutBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params. A true attachToParent adds the view itself and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.key_preview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyPreviewLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root of the layout is not a TextView.
    return new KeyPreviewLayoutBinding((TextView) rootView);
  }
}
