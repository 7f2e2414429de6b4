/*
 * Gives typed access to the layout_network_toast layout: a LinearLayout root, an ImageView, a
 * nested LinearLayout and a TextView. Callers either inflate through one of the two inflate
 * methods or wrap an existing tree with bind. Either way, bind confirms the three children exist
 * before the holder is created and throws otherwise.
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

public final class LayoutNetworkToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Points at the root LinearLayout itself, so dialogView and getRoot() return the same view.
   */
  @NonNull
  public final LinearLayout dialogView;

  @NonNull
  public final ImageView imgType;

  @NonNull
  public final LinearLayout llWrapper;

  @NonNull
  public final TextView tvContent;

  private LayoutNetworkToastBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogView, @NonNull ImageView imgType,
      @NonNull LinearLayout llWrapper, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.dialogView = dialogView;
    this.imgType = imgType;
    this.llWrapper = llWrapper;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNetworkToastBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false for attach, so the root comes back detached, with no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNetworkToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets it shape the root's layout params without attaching.
    // Attaching, when asked for, is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_network_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNetworkToastBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      LinearLayout dialogView = (LinearLayout) rootView;

      id = R.id.img_type;
      ImageView imgType = (ImageView) rootView.findViewById(id);
      if (imgType == null) {
        break missingId;
      }

      // ll_wrapper is checked only after img_type is found; a miss here leaves id at
      // R.id.ll_wrapper for the error below.
      id = R.id.ll_wrapper;
      LinearLayout llWrapper = (LinearLayout) rootView.findViewById(id);
      if (llWrapper == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      return new LayoutNetworkToastBinding((LinearLayout) rootView, dialogView, imgType, llWrapper,
          tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
