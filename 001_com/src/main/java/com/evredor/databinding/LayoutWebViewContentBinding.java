/*
 * Binds a layout made of one WebView that is its own root, so both fields point at the same
 * object. bind does no id lookup and fails only on a null view or on a root of another type.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class LayoutWebViewContentBinding implements ViewBinding {
  @NonNull
  private final WebView rootView;

  /**
   * Same reference as rootView; it is the cast root and not a child found by id.
   */
  @NonNull
  public final WebView webiew;

  private LayoutWebViewContentBinding(@NonNull WebView rootView, @NonNull WebView webiew) {
    this.rootView = rootView;
    this.webiew = webiew;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWebViewContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWebViewContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_web_view_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWebViewContentBinding bind(@NonNull View rootView) {
    // Checked first because casting null to WebView succeeds silently and would build a binding
    // with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a WebView. The two casts that follow always
    // yield the same object.
    WebView webiew = (WebView) rootView;

    return new LayoutWebViewContentBinding((WebView) rootView, webiew);
  }
}
