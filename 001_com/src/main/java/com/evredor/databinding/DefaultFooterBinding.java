/*
 * Wraps the default_footer layout: a LinearLayout root holding one required ProgressBar found by
 * id. inflate builds the tree and delegates to bind, which either returns a complete holder or
 * throws.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class DefaultFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar defaultFooterProgressbar;

  private DefaultFooterBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar defaultFooterProgressbar) {
    this.rootView = rootView;
    this.defaultFooterProgressbar = defaultFooterProgressbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws from addView; with false the root is left for
    // the caller to add.
    View root = inflater.inflate(R.layout.default_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, the error path can only name default_footer_progressbar.
      id = R.id.default_footer_progressbar;
      ProgressBar defaultFooterProgressbar = rootView.findViewById(id);
      if (defaultFooterProgressbar == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException instead of the missing-view
      // exception.
      return new DefaultFooterBinding((LinearLayout) rootView, defaultFooterProgressbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
