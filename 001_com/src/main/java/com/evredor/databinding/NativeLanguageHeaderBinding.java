/*
 * Binds the native_language_header layout, a LinearLayout root holding one ListView, lsView. The
 * inflate overloads create the tree and pass it to bind, which finds the list by ID and builds the
 * binding only if it is present.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class NativeLanguageHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lsView;

  private NativeLanguageHeaderBinding(@NonNull LinearLayout rootView, @NonNull ListView lsView) {
    this.rootView = rootView;
    this.lsView = lsView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeLanguageHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller adds getRoot to a container when needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeLanguageHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.native_language_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeLanguageHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With a single lookup, a break here means ls_view is absent, and the exception message names
    // that resource.
    missingId: {
      id = R.id.ls_view;
      ListView lsView = rootView.findViewById(id);
      if (lsView == null) {
        break missingId;
      }

      // The root cast comes after the lookup, so a missing list is reported before a wrong root
      // type would be.
      return new NativeLanguageHeaderBinding((LinearLayout) rootView, lsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
