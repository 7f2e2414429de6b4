/*
 * Binds the activity_smart_revision layout, whose root is a LinearLayout holding an included title
 * bar and a RecyclerView. Inflation funnels into bind, which first wraps the header include in its
 * own binding and then finds the list. A missing view stops binding with a NullPointerException
 * naming that view's resource id.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class ActivitySmartRevisionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The header is an included title bar, so it is kept as a nested binding and its children are
   * reached through it.
   */
  @NonNull
  public final IncludeTitleBarBinding llHeader;

  @NonNull
  public final RecyclerView rvList;

  private ActivitySmartRevisionBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeTitleBarBinding llHeader, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.llHeader = llHeader;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmartRevisionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmartRevisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; a given parent only shapes the root's layout
    // params, and addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_smart_revision, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmartRevisionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.llHeader;
      View llHeader = rootView.findViewById(id);
      if (llHeader == null) {
        break missingId;
      }
      // The header's nested binding is built before rvList is checked, so a problem inside the
      // include surfaces before a missing list does.
      IncludeTitleBarBinding binding_llHeader = IncludeTitleBarBinding.bind(llHeader);

      id = R.id.rvList;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; any other root type throws ClassCastException.
      return new ActivitySmartRevisionBinding((LinearLayout) rootView, binding_llHeader, rvList);
    }
    // id still holds the failing lookup, for example the rvList id when only the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
