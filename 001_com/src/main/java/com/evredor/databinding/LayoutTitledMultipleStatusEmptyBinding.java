/*
 * Binds R.layout.layout_titled_multiple_status_empty, a LinearLayout root with a title TextView
 * and a content TextView. bind treats the root itself as emptyView and looks up only tvContent and
 * tvTitle, so only these two ids can cause the missing-view exception.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

/** Binding adapter for <code>layout_titled_multiple_status_empty.xml</code>. */
public final class LayoutTitledMultipleStatusEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private LayoutTitledMultipleStatusEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyView, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitledMultipleStatusEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitledMultipleStatusEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_titled_multiple_status_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether or not the root was attached, bind receives the inflated layout, not the parent.
    return bind(root);
  }

  @NonNull
  public static LayoutTitledMultipleStatusEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken straight from rootView with no findViewById, so id is not set here; its first
      // assignment comes at the tvContent lookup, before any break can run. A root that is not a
      // LinearLayout throws ClassCastException here, before any lookup.
      LinearLayout emptyView = (LinearLayout) rootView;

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      // tvTitle is checked after tvContent, so when both are absent the message names tvContent.
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutTitledMultipleStatusEmptyBinding((LinearLayout) rootView, emptyView,
          tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
