/*
 * Binds the activity_revise_single_collect layout, whose root is a RelativeLayout, to a nested
 * LayoutCollectedWordsHeaderBinding for the included header and a FrameLayout under vp_learn. Both
 * inflate overloads end in bind, which finds the header view, wraps it with its own binding, then
 * finds vp_learn; if either id is absent it throws a NullPointerException naming that id.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class ActivityReviseSingleCollectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a binding for the included header rather than the header view itself.
   */
  @NonNull
  public final LayoutCollectedWordsHeaderBinding llHeader;

  @NonNull
  public final FrameLayout vpLearn;

  private ActivityReviseSingleCollectBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutCollectedWordsHeaderBinding llHeader, @NonNull FrameLayout vpLearn) {
    this.rootView = rootView;
    this.llHeader = llHeader;
    this.vpLearn = vpLearn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReviseSingleCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReviseSingleCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root instead of the parent; a true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_revise_single_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReviseSingleCollectBinding bind(@NonNull View rootView) {
    // On the first missing view, the id left in "id" is reported.
    int id;
    missingId: {
      id = R.id.ll_header;
      View llHeader = rootView.findViewById(id);
      if (llHeader == null) {
        break missingId;
      }
      // The header view is handed to LayoutCollectedWordsHeaderBinding.bind before vp_learn is
      // looked up, and only the resulting binding is kept.
      LayoutCollectedWordsHeaderBinding binding_llHeader = LayoutCollectedWordsHeaderBinding.bind(llHeader);

      id = R.id.vp_learn;
      FrameLayout vpLearn = rootView.findViewById(id);
      if (vpLearn == null) {
        break missingId;
      }

      return new ActivityReviseSingleCollectBinding((RelativeLayout) rootView, binding_llHeader,
          vpLearn);
    }
    // Example: if ll_header exists but vp_learn does not, id holds R.id.vp_learn, so the message
    // ends in the resource name id/vp_learn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
