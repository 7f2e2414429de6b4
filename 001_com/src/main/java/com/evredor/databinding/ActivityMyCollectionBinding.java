/*
 * Holds typed references to the views of the activity_my_collection layout: an included title bar
 * under llHeader and a MultipleStatusContainer. Either inflate method builds the tree from the
 * layout and passes its root to bind, and bind can also wrap a view tree that already exists. bind
 * resolves the children in a fixed order and returns an instance only if both are present;
 * otherwise it throws.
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

public final class ActivityMyCollectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeTitleBarBinding llHeader;

  @NonNull
  public final MultipleStatusContainer multipleStatusContainer;

  private ActivityMyCollectionBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeTitleBarBinding llHeader,
      @NonNull MultipleStatusContainer multipleStatusContainer) {
    this.rootView = rootView;
    this.llHeader = llHeader;
    this.multipleStatusContainer = multipleStatusContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the XML are not applied and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCollectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llHeader;
      View llHeader = rootView.findViewById(id);
      // The header is checked before IncludeTitleBarBinding.bind receives it, and because it is
      // looked up first, a layout missing both views reports llHeader.
      if (llHeader == null) {
        break missingId;
      }
      IncludeTitleBarBinding binding_llHeader = IncludeTitleBarBinding.bind(llHeader);

      id = R.id.multipleStatusContainer;
      MultipleStatusContainer multipleStatusContainer = rootView.findViewById(id);
      if (multipleStatusContainer == null) {
        break missingId;
      }

      return new ActivityMyCollectionBinding((LinearLayout) rootView, binding_llHeader,
          multipleStatusContainer);
    }
    // Reached only through a break, with id holding the first missing view; the
    // NullPointerException carries that view's resource name rather than the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
