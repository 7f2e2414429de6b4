/*
 * Gives typed access to a dialog layout whose LinearLayout root holds a single FabMenu. Both
 * inflate overloads end in bind, which looks up the required view and throws if it is absent, so a
 * returned instance never carries a null field.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.feed.FabMenu;

public final class LayoutDialogPubFeedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FabMenu idMenu;

  private LayoutDialogPubFeedBinding(@NonNull LinearLayout rootView, @NonNull FabMenu idMenu) {
    this.rootView = rootView;
    this.idMenu = idMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogPubFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogPubFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, so bind receives the inflated root
    // rather than the parent. A non-null parent still supplies layout params. Attaching is done
    // explicitly afterwards, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_dialog_pub_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogPubFeedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      FabMenu idMenu = rootView.findViewById(R.id.id_menu);
      if (idMenu == null) {
        id = R.id.id_menu;
        break missingId;
      }

      return new LayoutDialogPubFeedBinding((LinearLayout) rootView, idMenu);
    }
    // Control reaches here only after a failed lookup; the numeric id is turned into its resource
    // name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
