/*
 * Wraps the draft_empty_layout tree, whose only reference is its LinearLayout root, since bind
 * looks up no children. Inflation also goes through bind, so a binding exists only once the root
 * has passed the null check and the LinearLayout cast.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class DraftEmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DraftEmptyLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DraftEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DraftEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.draft_empty_layout, parent, false);
    // When true, parent must be non-null because addView is called on it; the inflate call above
    // only borrowed it for layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DraftEmptyLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DraftEmptyLayoutBinding((LinearLayout) rootView);
  }
}
