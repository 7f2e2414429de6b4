/*
 * Wraps the activity_learn layout so callers reach its views through typed fields instead of
 * repeated lookups. Either inflate overload creates the view tree and hands it to bind. bind finds
 * the header and the vp_learn frame, wraps the header in its own LearnHeaderBinding and builds an
 * instance whose fields never change. If a required view is missing, bind throws a
 * NullPointerException naming its resource ID.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class ActivityLearnBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Nested binding for the included header, built by LearnHeaderBinding.bind from the view found
   * under ll_header.
   */
  public final LearnHeaderBinding llHeader;

  /**
   * Same object as the root view, exposed under the root's own layout ID.
   */
  public final LinearLayout llRoot;

  public final FrameLayout vpLearn;

  private ActivityLearnBinding(LinearLayout rootView, LearnHeaderBinding llHeader,
      LinearLayout llRoot, FrameLayout vpLearn) {
    this.rootView = rootView;
    this.llHeader = llHeader;
    this.llRoot = llRoot;
    this.vpLearn = vpLearn;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityLearnBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityLearnBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters, and
    // attachment happens below when requested; attachToParent true with a null parent throws a
    // NullPointerException there.
    View root = inflater.inflate(R.layout.activity_learn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityLearnBinding bind(View rootView) {
    int id;
    // id always holds the ID of the latest lookup, so breaking out of this block leaves it naming
    // the first view that was not found.
    missingId: {
      View llHeader;
      id = R.id.ll_header;
      llHeader = rootView.findViewById(id);
      if (llHeader == null) {
        break missingId;
      }
      LearnHeaderBinding binding_llHeader = LearnHeaderBinding.bind(llHeader);

      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.vp_learn;
      FrameLayout vpLearn = (FrameLayout) rootView.findViewById(id);
      if (vpLearn == null) {
        break missingId;
      }

      return new ActivityLearnBinding((LinearLayout) rootView, binding_llHeader, llRoot, vpLearn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
