/*
 * Binds the picture_alert_view layout: a list of alert buttons, a content container, a cancel
 * text, and the root LinearLayout exposed a second time as outContainer. bind finds the three
 * children by id in order and stops at the first one that is missing. It turns that id into a
 * resource name for the NullPointerException. outContainer needs no lookup because it is the root,
 * cast.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class PictureAlertViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView alertButtonListView;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final LinearLayout outContainer;

  @NonNull
  public final TextView tvAlertCancel;

  private PictureAlertViewBinding(@NonNull LinearLayout rootView,
      @NonNull ListView alertButtonListView, @NonNull LinearLayout contentContainer,
      @NonNull LinearLayout outContainer, @NonNull TextView tvAlertCancel) {
    this.rootView = rootView;
    this.alertButtonListView = alertButtonListView;
    this.contentContainer = contentContainer;
    this.outContainer = outContainer;
    this.tvAlertCancel = tvAlertCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureAlertViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PictureAlertViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached first and attaches only on request, so the returned binding always wraps
    // the layout root. With attachToParent true, a null parent throws in addView.
    View root = inflater.inflate(R.layout.picture_alert_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureAlertViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.alertButtonListView;
      ListView alertButtonListView = rootView.findViewById(id);
      if (alertButtonListView == null) {
        break missingId;
      }

      id = R.id.content_container;
      LinearLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      // outContainer is the root view, so it cannot be missing and no id is recorded for it.
      LinearLayout outContainer = (LinearLayout) rootView;

      id = R.id.tvAlertCancel;
      TextView tvAlertCancel = rootView.findViewById(id);
      if (tvAlertCancel == null) {
        break missingId;
      }

      // The root is cast twice to the same LinearLayout, once for getRoot and once for
      // outContainer.
      return new PictureAlertViewBinding((LinearLayout) rootView, alertButtonListView,
          contentContainer, outContainer, tvAlertCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
