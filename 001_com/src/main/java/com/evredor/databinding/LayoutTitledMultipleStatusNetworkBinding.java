/*
 * Binds R.layout.layout_titled_multiple_status_network, a LinearLayout root holding three
 * TextViews. bind finds noNetworkRetryView, tvContent and tvTitle by id in that order and reuses
 * the root as noNetworkView. Field for field it has the same shape as the error-status binding,
 * differing only in names and in the layout and retry id it uses.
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

/** Binding adapter for <code>layout_titled_multiple_status_network.xml</code>. */
public final class LayoutTitledMultipleStatusNetworkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noNetworkRetryView;

  /**
   * Identical to rootView; getRoot and this field return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout noNetworkView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private LayoutTitledMultipleStatusNetworkBinding(@NonNull LinearLayout rootView,
      @NonNull TextView noNetworkRetryView, @NonNull LinearLayout noNetworkView,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.noNetworkRetryView = noNetworkRetryView;
    this.noNetworkView = noNetworkView;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitledMultipleStatusNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitledMultipleStatusNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent, the root's layout_ attributes become layout params suited to that
    // parent even though attachToParent is false here.
    View root = inflater.inflate(R.layout.layout_titled_multiple_status_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitledMultipleStatusNetworkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides which id is reported. With no_network_retry_view and tvTitle both
      // absent, the break happens at no_network_retry_view, and tvTitle is never searched.
      id = R.id.no_network_retry_view;
      TextView noNetworkRetryView = rootView.findViewById(id);
      if (noNetworkRetryView == null) {
        break missingId;
      }

      // No id update is needed because this step cannot break. id keeps R.id.no_network_retry_view
      // until the tvContent lookup overwrites it.
      LinearLayout noNetworkView = (LinearLayout) rootView;

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutTitledMultipleStatusNetworkBinding((LinearLayout) rootView,
          noNetworkRetryView, noNetworkView, tvContent, tvTitle);
    }
    // Turns the numeric id into a readable name so the message says which view the layout lacks.
    // The exception type is NullPointerException even though no null was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
