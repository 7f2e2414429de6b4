/*
 * View binding for a layout whose root LinearLayout is the only view it keeps. The inflate
 * overloads inflate the layout and hand its root to bind, which casts it.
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

/**
 * Binds activity_full_screen_web; the root is the parent the web view is added to, and no child has an id.
 */
public final class ActivityFullScreenWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityFullScreenWebBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullScreenWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullScreenWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and then adds the view by hand, so bind always receives the
    // layout's own root rather than the parent that a true flag would return.
    View root = inflater.inflate(R.layout.activity_full_screen_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullScreenWebBinding bind(@NonNull View rootView) {
    // A null root fails at once with a NullPointerException naming rootView, before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ActivityFullScreenWebBinding((LinearLayout) rootView);
  }
}
