/*
 * Holds a typed reference into the layout_login_background layout. Both inflate overloads load the
 * layout and pass its root to bind, which finds the single required TextView by id and wraps it
 * with the RelativeLayout root, or throws if the TextView is absent.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class LayoutLoginBackgroundBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvOtherLogin;

  private LayoutLoginBackgroundBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvOtherLogin) {
    this.rootView = rootView;
    this.tvOtherLogin = tvOtherLogin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoginBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoginBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_login_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoginBackgroundBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      TextView tvOtherLogin = rootView.findViewById(R.id.tv_other_login);
      if (tvOtherLogin == null) {
        id = R.id.tv_other_login;
        break missingId;
      }
      return new LayoutLoginBackgroundBinding((RelativeLayout) rootView, tvOtherLogin);
    }
    // getResourceName turns the recorded id into a name of the form package:id/tv_other_login for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
