/*
 * Binds activity_revise_collect: a LinearLayout root holding a header bound through
 * RevisionHeaderBinding and a FrameLayout with id vp_learn. bind finds the header view by id and
 * passes it to RevisionHeaderBinding.bind. It then reuses the root as llRoot and looks up
 * vp_learn. Whichever id is absent first is reported by resource name.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class ActivityReviseCollectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding object, not a view, built from the view found under ll_header.
   */
  @NonNull
  public final RevisionHeaderBinding llHeader;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final FrameLayout vpLearn;

  private ActivityReviseCollectBinding(@NonNull LinearLayout rootView,
      @NonNull RevisionHeaderBinding llHeader, @NonNull LinearLayout llRoot,
      @NonNull FrameLayout vpLearn) {
    this.rootView = rootView;
    this.llHeader = llHeader;
    this.llRoot = llRoot;
    this.vpLearn = vpLearn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReviseCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReviseCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false yields proper layout params; the addView below
    // attaches, and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_revise_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReviseCollectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ll_header;
      View llHeader = rootView.findViewById(id);
      if (llHeader == null) {
        break missingId;
      }
      // Runs before vp_learn is checked, so any exception from the header's own bind propagates
      // first, even if vp_learn is also absent.
      RevisionHeaderBinding binding_llHeader = RevisionHeaderBinding.bind(llHeader);

      // The root serves as llRoot; no lookup is made for it, and a non-LinearLayout root throws
      // ClassCastException.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.vp_learn;
      FrameLayout vpLearn = rootView.findViewById(id);
      if (vpLearn == null) {
        break missingId;
      }

      return new ActivityReviseCollectBinding((LinearLayout) rootView, binding_llHeader, llRoot,
          vpLearn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
