/*
 * Gives typed access to the activity_my_name layout: a ClearEditText under etName and an included
 * title bar wrapped as IncludeTitleBarBinding. inflate creates the tree and passes its root to
 * bind. bind finds each view by ID in turn and fails fast with a NullPointerException naming the
 * first view it cannot find.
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
import com.evredor.view.ClearEditText;

public final class ActivityMyNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText etName;

  @NonNull
  public final IncludeTitleBarBinding title;

  private ActivityMyNameBinding(@NonNull LinearLayout rootView, @NonNull ClearEditText etName,
      @NonNull IncludeTitleBarBinding title) {
    this.rootView = rootView;
    this.etName = etName;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_name, parent, false);
    // When attaching, the root is added after inflation, so parent must be non-null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyNameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // etName is searched first, so its absence is reported even if the title is missing too.
      id = R.id.etName;
      ClearEditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      IncludeTitleBarBinding binding_title = IncludeTitleBarBinding.bind(title);

      // Reached only when both lookups succeed; the root must be a LinearLayout for the cast to
      // hold.
      return new ActivityMyNameBinding((LinearLayout) rootView, etName, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
