/*
 * Gives typed access to the views of the activity_agreement layout. An inflate overload builds the
 * view tree and passes its root to bind. bind looks up each required child by id in a fixed order,
 * wraps the included title bar in its own binding, and throws a NullPointerException naming the
 * first id it cannot find. getRoot returns the LinearLayout root.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class ActivityAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeTitleBarBinding title;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final WebView web;

  /**
   * Private, so instances only come from bind, after every view has been found non-null.
   */
  private ActivityAgreementBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeTitleBarBinding title, @NonNull TextView tvBack, @NonNull TextView tvNext,
      @NonNull TextView tvRule, @NonNull WebView web) {
    this.rootView = rootView;
    this.title = title;
    this.tvBack = tvBack;
    this.tvNext = tvNext;
    this.tvRule = tvRule;
    this.web = web;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the parent only supplies layout params; attaching is
    // done by hand below, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgreementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      View title;
      // id is assigned before each lookup, so after a break it still holds the id that came back
      // null.
      id = R.id.title;
      title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      // The included layout's root is passed to IncludeTitleBarBinding.bind, which checks that
      // layout's own children and can throw as well.
      IncludeTitleBarBinding binding_title = IncludeTitleBarBinding.bind(title);

      id = R.id.tv_back;
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = rootView.findViewById(id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.web;
      WebView web = rootView.findViewById(id);
      if (web == null) {
        break missingId;
      }

      return new ActivityAgreementBinding((LinearLayout) rootView, binding_title, tvBack, tvNext,
          tvRule, web);
    }
    // For example, if the web view is absent, every earlier lookup has passed and the message ends
    // with the resource name of R.id.web.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
