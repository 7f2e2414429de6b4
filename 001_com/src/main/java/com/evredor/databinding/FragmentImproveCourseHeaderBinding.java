/*
 * Binds the fragment_improve_course_header layout, whose FrameLayout root contains one included
 * header. The header is bound through FragmentHomeTabHeaderBinding.bind, so its eleven views must
 * all be present as well. Both inflate overloads end in bind, and any missing id ends in a
 * NullPointerException.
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

public final class FragmentImproveCourseHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding whose getRoot is the included header view, with the header's own views as its
   * fields.
   */
  @NonNull
  public final FragmentHomeTabHeaderBinding llHeader;

  private FragmentImproveCourseHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentHomeTabHeaderBinding llHeader) {
    this.rootView = rootView;
    this.llHeader = llHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImproveCourseHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImproveCourseHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_improve_course_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImproveCourseHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.llHeader;
      // Only this one id is looked up at this level; everything else is checked by the nested
      // bind.
      View llHeader = rootView.findViewById(id);
      if (llHeader == null) {
        break missingId;
      }
      // Throws its own NullPointerException naming the inner id if a header view is missing, and
      // requires llHeader to be a ConstraintLayout.
      FragmentHomeTabHeaderBinding binding_llHeader = FragmentHomeTabHeaderBinding.bind(llHeader);

      // The cast requires the layout root to be a FrameLayout.
      return new FragmentImproveCourseHeaderBinding((FrameLayout) rootView, binding_llHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
