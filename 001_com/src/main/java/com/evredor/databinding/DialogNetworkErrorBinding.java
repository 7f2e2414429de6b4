/*
 * Collects the four text views of the dialog_network_error layout into final fields on a holder
 * whose root is a LinearLayout. Callers obtain it through an inflate overload or by passing an
 * already inflated tree to bind; bind looks up tv_quit, tv_reconnection, tv_restart and tv_title
 * in that order and aborts on the first gap.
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

public final class DialogNetworkErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvQuit;

  @NonNull
  public final TextView tvReconnection;

  @NonNull
  public final TextView tvRestart;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private DialogNetworkErrorBinding(@NonNull LinearLayout rootView, @NonNull TextView tvQuit,
      @NonNull TextView tvReconnection, @NonNull TextView tvRestart, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvQuit = tvQuit;
    this.tvReconnection = tvReconnection;
    this.tvRestart = tvRestart;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNetworkErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNetworkErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; addView below performs the attachment, so
    // attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.dialog_network_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNetworkErrorBinding bind(@NonNull View rootView) {
    int id;
    // With tv_quit found and tv_reconnection missing, the break leaves id equal to
    // R.id.tv_reconnection, and tv_restart and tv_title are not looked up.
    missingId: {
      id = R.id.tv_quit;
      TextView tvQuit = rootView.findViewById(id);
      if (tvQuit == null) {
        break missingId;
      }

      id = R.id.tv_reconnection;
      TextView tvReconnection = rootView.findViewById(id);
      if (tvReconnection == null) {
        break missingId;
      }

      id = R.id.tv_restart;
      TextView tvRestart = rootView.findViewById(id);
      if (tvRestart == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogNetworkErrorBinding((LinearLayout) rootView, tvQuit, tvReconnection,
          tvRestart, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
