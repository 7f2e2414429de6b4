/*
 * Binds the activity_masterplate layout, which exposes no child views, so the binding holds only
 * its LinearLayout root. inflate builds the tree, adds it to the parent when asked, and bind wraps
 * it.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class ActivityMasterplateBinding implements ViewBinding {
  private final LinearLayout rootView;

  private ActivityMasterplateBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityMasterplateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMasterplateBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_masterplate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMasterplateBinding bind(View rootView) {
    // Only the root itself is checked here, so a null argument fails with a NullPointerException
    // whose message is rootView rather than a resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type raises ClassCastException.
    return new ActivityMasterplateBinding((LinearLayout) rootView);
  }
}
