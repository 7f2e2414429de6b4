/*
 * Binds the rc_text_message_item layout, whose root is itself the only bound view: bind casts the
 * root to TextView and stores it as both the root and rcText, with no id lookups.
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

public final class RcTextMessageItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView rcText;

  private RcTextMessageItemBinding(@NonNull TextView rootView, @NonNull TextView rcText) {
    this.rootView = rootView;
    this.rcText = rcText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RcTextMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcTextMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rc_text_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcTextMessageItemBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast below, since casting null succeeds, and
    // would produce a binding holding nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    TextView rcText = (TextView) rootView;

    return new RcTextMessageItemBinding((TextView) rootView, rcText);
  }
}
