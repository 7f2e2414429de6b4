/*
 * Binds the scene tab item layout, whose LinearLayout root holds an icon and a label, to typed
 * fields. inflate creates the tree and forwards it to bind, which checks imgTab and tvTab by ID
 * and throws on the first one missing. The root is exposed twice, through getRoot() and as llRoot,
 * and both are the same object.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class LayoutSceneTabItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgTab;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvTab;

  private LayoutSceneTabItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgTab,
      @NonNull LinearLayout llRoot, @NonNull TextView tvTab) {
    this.rootView = rootView;
    this.imgTab = imgTab;
    this.llRoot = llRoot;
    this.tvTab = tvTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSceneTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSceneTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the parent still supplies layout parameters, and
    // addView attaches only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_scene_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSceneTabItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgTab;
      ImageView imgTab = rootView.findViewById(id);
      if (imgTab == null) {
        break missingId;
      }

      // The root layout itself is the llRoot view.
      LinearLayout llRoot = (LinearLayout) rootView;

      // llRoot needs no lookup, so only imgTab and tvTab can ever be reported missing; imgTab is
      // checked first, so when both are absent the message names imgTab.
      id = R.id.tvTab;
      TextView tvTab = rootView.findViewById(id);
      if (tvTab == null) {
        break missingId;
      }

      // rootView is passed both as the root and as llRoot, so getRoot() and llRoot return the same
      // view.
      return new LayoutSceneTabItemBinding((LinearLayout) rootView, imgTab, llRoot, tvTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
