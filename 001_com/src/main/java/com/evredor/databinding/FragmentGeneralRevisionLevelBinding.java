/*
 * Binds the fragment_general_revision_level layout, whose FrameLayout root contains one
 * MultipleStatusContainer. The view tree is inflated, optionally added to a parent, and then
 * checked for that single child before the binding is built.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.component.multiStatus.MultipleStatusContainer;

public final class FragmentGeneralRevisionLevelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MultipleStatusContainer multipleStatusContainer;

  private FragmentGeneralRevisionLevelBinding(@NonNull FrameLayout rootView,
      @NonNull MultipleStatusContainer multipleStatusContainer) {
    this.rootView = rootView;
    this.multipleStatusContainer = multipleStatusContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGeneralRevisionLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGeneralRevisionLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation: parent shapes only the layout parameters. The addView below attaches
    // when asked, and in that case needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_general_revision_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGeneralRevisionLevelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single required child the labelled block has one exit. A null lookup breaks out
      // with id still set to multipleStatusContainer, which the exception message then names.
      id = R.id.multipleStatusContainer;
      MultipleStatusContainer multipleStatusContainer =
          (MultipleStatusContainer) rootView.findViewById(id);
      if (multipleStatusContainer == null) {
        break missingId;
      }

      return new FragmentGeneralRevisionLevelBinding((FrameLayout) rootView,
          multipleStatusContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
