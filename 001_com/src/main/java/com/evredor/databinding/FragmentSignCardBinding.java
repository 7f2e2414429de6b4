/*
 * Binds the sign card layout, a FrameLayout that holds a front and a back face, each given as a
 * nested binding. bind finds the two face roots by ID and hands each to the nested binding's own
 * bind, so a missing view inside either face fails there instead of here. The outer root and
 * itemLy are the same FrameLayout object.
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

public final class FragmentSignCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentSignSuccessBinding backView;

  @NonNull
  public final FragmentSignReadingBinding frontView;

  @NonNull
  public final FrameLayout itemLy;

  private FragmentSignCardBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentSignSuccessBinding backView,
      @NonNull FragmentSignReadingBinding frontView, @NonNull FrameLayout itemLy) {
    this.rootView = rootView;
    this.backView = backView;
    this.frontView = frontView;
    this.itemLy = itemLy;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sign_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.backView;
      // The view with this ID is the root of the back face; its children are checked by the nested
      // bind below.
      View backView = rootView.findViewById(id);
      if (backView == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never gets a null view; any exception
      // it throws passes straight out of this method.
      FragmentSignSuccessBinding binding_backView = FragmentSignSuccessBinding.bind(backView);

      id = R.id.frontView;
      View frontView = rootView.findViewById(id);
      if (frontView == null) {
        break missingId;
      }
      FragmentSignReadingBinding binding_frontView = FragmentSignReadingBinding.bind(frontView);

      // itemLy is the root cast again, not a child lookup, so the card root must be a FrameLayout.
      FrameLayout itemLy = (FrameLayout) rootView;

      return new FragmentSignCardBinding((FrameLayout) rootView, binding_backView,
          binding_frontView, itemLy);
    }
    // Reached only through a break, with id still holding the face ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
