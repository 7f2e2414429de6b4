/*
 * Binds item_practice_level, a layout made of a single TextView that is both the root and tvTitle.
 * The inflate overloads inflate the layout and hand it to bind, which only null-checks and casts
 * it.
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

public final class ItemPracticeLevelBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTitle;

  private ItemPracticeLevelBinding(@NonNull TextView rootView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPracticeLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPracticeLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_practice_level, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, because the inflate call above never
      // attaches by itself.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPracticeLevelBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No findViewById is needed because the title is the root. If the root is not a TextView, this
    // cast throws ClassCastException.
    TextView tvTitle = (TextView) rootView;

    // Both fields receive the same view object.
    return new ItemPracticeLevelBinding((TextView) rootView, tvTitle);
  }
}
