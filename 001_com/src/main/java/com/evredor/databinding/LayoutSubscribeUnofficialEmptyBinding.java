/*
 * Binds the layout_subscribe_unofficial_empty layout, whose LinearLayout root is itself the empty
 * view and contains a title and a content TextView. inflate builds the layout and passes its root
 * to bind. bind casts the root and finds both text views by id, throwing with the resource name of
 * the first one it cannot find.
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

public final class LayoutSubscribeUnofficialEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private LayoutSubscribeUnofficialEmptyBinding(@NonNull LinearLayout rootView,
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
  public static LayoutSubscribeUnofficialEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSubscribeUnofficialEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, while false keeps the returned view the layout's own
    // root; callers that pass true for attachToParent must also pass a non-null parent, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.layout_subscribe_unofficial_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSubscribeUnofficialEmptyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      // The root is used directly as emptyView instead of being looked up; if it is not a
      // LinearLayout, this cast throws a ClassCastException before either text view is searched
      // for.
      LinearLayout emptyView = (LinearLayout) rootView;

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

      // emptyView goes in twice, so the rootView and emptyView fields refer to the same
      // LinearLayout.
      return new LayoutSubscribeUnofficialEmptyBinding(emptyView, emptyView,
          tvContent, tvTitle);
    }
    // id holds the lookup that failed; for example, if tvContent is absent, id is still
    // R.id.tvContent here, tvTitle is never searched for, and the message names tvContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
