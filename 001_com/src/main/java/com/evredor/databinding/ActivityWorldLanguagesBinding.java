/*
 * Binds the activity_world_languages layout: an included title bar and a multiple-status container
 * inside a LinearLayout root. bind resolves the title bar first, wraps it in its own binding, then
 * finds the container. A missing id at either step raises a NullPointerException naming that id.
 * inflate creates the tree and hands its root to bind.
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

public final class ActivityWorldLanguagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeTitleBarBinding llTitle;

  @NonNull
  public final MultipleStatusContainer multipleStatusContainer;

  private ActivityWorldLanguagesBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeTitleBarBinding llTitle,
      @NonNull MultipleStatusContainer multipleStatusContainer) {
    this.rootView = rootView;
    this.llTitle = llTitle;
    this.multipleStatusContainer = multipleStatusContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorldLanguagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorldLanguagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_world_languages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorldLanguagesBinding bind(@NonNull View rootView) {
    // Each step records the id it looks up, so a failed lookup can name the missing view.
    int id;
    // If ll_title is absent, the block exits before multipleStatusContainer is searched, so the
    // message names ll_title even when both views are gone.
    missingId: {
      id = R.id.ll_title;
      View llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }
      // The title bar is wrapped before the container lookup, and the llTitle field holds this
      // nested binding, not the raw view.
      IncludeTitleBarBinding binding_llTitle = IncludeTitleBarBinding.bind(llTitle);

      id = R.id.multipleStatusContainer;
      MultipleStatusContainer multipleStatusContainer = rootView.findViewById(id);
      if (multipleStatusContainer == null) {
        break missingId;
      }

      return new ActivityWorldLanguagesBinding((LinearLayout) rootView, binding_llTitle,
          multipleStatusContainer);
    }
    // getResourceName returns the package:type/entry form; for example, a missing title shows as
    // the app package followed by id/ll_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
