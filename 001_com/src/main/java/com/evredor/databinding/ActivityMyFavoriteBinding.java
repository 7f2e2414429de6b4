/*
 * Maps the activity_my_favorite layout to a binding with a MultipleStatusContainer and an included
 * title bar wrapped as IncludeTitleBarBinding. Callers use inflate to create the view tree, or
 * bind to wrap one that is already built. They then reach the child views through the public final
 * fields and the root through getRoot. bind checks the container before the title, so a layout
 * missing both reports the container.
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
import com.evredor.component.multiStatus.MultipleStatusContainer;

public final class ActivityMyFavoriteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MultipleStatusContainer multipleStatusContainer;

  @NonNull
  public final IncludeTitleBarBinding title;

  private ActivityMyFavoriteBinding(@NonNull LinearLayout rootView,
      @NonNull MultipleStatusContainer multipleStatusContainer,
      @NonNull IncludeTitleBarBinding title) {
    this.rootView = rootView;
    this.multipleStatusContainer = multipleStatusContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; when attachToParent is true the root is added
    // after inflation, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_my_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyFavoriteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.multipleStatusContainer;
      MultipleStatusContainer multipleStatusContainer = rootView.findViewById(id);
      if (multipleStatusContainer == null) {
        break missingId;
      }

      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      IncludeTitleBarBinding binding_title = IncludeTitleBarBinding.bind(title);

      // Casting to LinearLayout means the layout's root element must be a LinearLayout; the
      // constructor arguments follow the field order, container before title.
      return new ActivityMyFavoriteBinding((LinearLayout) rootView, multipleStatusContainer,
          binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
