/*
 * Binds the layout_search layout, a RelativeLayout root around a text view under aliwx_search_iv
 * and a LinearLayout under rc_search_layout. inflate creates the tree and calls bind, which
 * resolves both children by ID. bind throws a NullPointerException naming the first one absent.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class LayoutSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as TextView, so the XML entry for aliwx_search_iv must be a TextView or a subclass for
   * the assignment to succeed.
   */
  @NonNull
  public final TextView aliwxSearchIv;

  @NonNull
  public final LinearLayout rcSearchLayout;

  private LayoutSearchBinding(@NonNull RelativeLayout rootView, @NonNull TextView aliwxSearchIv,
      @NonNull LinearLayout rcSearchLayout) {
    this.rootView = rootView;
    this.aliwxSearchIv = aliwxSearchIv;
    this.rcSearchLayout = rcSearchLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent's layout parameters. Attaching
    // is left to addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first lookup that returns null breaks out with id set to its ID; for example, if
    // rc_search_layout is absent, the message names rc_search_layout.
    missingId: {
      id = R.id.aliwx_search_iv;
      TextView aliwxSearchIv = rootView.findViewById(id);
      if (aliwxSearchIv == null) {
        break missingId;
      }

      id = R.id.rc_search_layout;
      LinearLayout rcSearchLayout = rootView.findViewById(id);
      if (rcSearchLayout == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; another root type throws ClassCastException.
      return new LayoutSearchBinding((RelativeLayout) rootView, aliwxSearchIv, rcSearchLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
