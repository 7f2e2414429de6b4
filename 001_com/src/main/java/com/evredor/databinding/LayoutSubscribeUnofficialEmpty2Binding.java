/*
 * Binds the layout_subscribe_unofficial_empty2 layout, whose LinearLayout root doubles as the
 * empty view and holds a title and a content TextView. inflate builds the layout and passes its
 * root to bind. bind casts the root and looks up the two text views by id, throwing with the
 * resource name of the first one that is missing.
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

public final class LayoutSubscribeUnofficialEmpty2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private LayoutSubscribeUnofficialEmpty2Binding(@NonNull LinearLayout rootView,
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
  public static LayoutSubscribeUnofficialEmpty2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSubscribeUnofficialEmpty2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root layout params suited to it, while false keeps the returned
    // view the layout's own root; a true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_subscribe_unofficial_empty2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSubscribeUnofficialEmpty2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      // The root itself serves as emptyView, so it needs no id lookup; a root that is not a
      // LinearLayout fails this cast with a ClassCastException before any lookup.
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

      // emptyView is passed twice, so the private rootView field and the public emptyView field
      // name the same LinearLayout.
      return new LayoutSubscribeUnofficialEmpty2Binding(emptyView, emptyView,
          tvContent, tvTitle);
    }
    // id still holds the failed lookup; for example, a layout without tvTitle reaches this line
    // with id set to R.id.tvTitle, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
