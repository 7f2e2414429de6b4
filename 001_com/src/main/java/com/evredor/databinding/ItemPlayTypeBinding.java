/*
 * Binds item_play_type, whose root is itself a TextView, exposed both through getRoot and as
 * tvTitle. Each inflate overload passes the inflated view to bind, which needs no id lookup.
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

public final class ItemPlayTypeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTitle;

  private ItemPlayTypeBinding(@NonNull TextView rootView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_play_type, parent, false);
    if (attachToParent) {
      // Attaching happens only here, so passing true with a null parent fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayTypeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout has no children to search, so tvTitle is just the root cast to TextView. A root
    // of another type throws ClassCastException here.
    TextView tvTitle = (TextView) rootView;

    // rootView and tvTitle are the same object, so changes made through either field affect one
    // view.
    return new ItemPlayTypeBinding((TextView) rootView, tvTitle);
  }
}
