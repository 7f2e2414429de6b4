/*
 * Binds the layout_top_topic_gridview layout, whose only view is a root GridView. inflate creates
 * the view, optionally attaches it, and hands it to bind, which wraps it.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class LayoutTopTopicGridviewBinding implements ViewBinding {
  @NonNull
  private final GridView rootView;

  private LayoutTopTopicGridviewBinding(@NonNull GridView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public GridView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopTopicGridviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopTopicGridviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attaching stays explicit. An attachToParent of true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_top_topic_gridview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopTopicGridviewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a GridView.
    return new LayoutTopTopicGridviewBinding((GridView) rootView);
  }
}
