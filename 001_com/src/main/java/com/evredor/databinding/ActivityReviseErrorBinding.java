/*
 * Binds activity_revise_error with the same shape as the collect screen's binding: a LinearLayout
 * root, a header view wrapped by RevisionHeaderBinding, and a FrameLayout vp_learn. inflate always
 * ends in bind. bind resolves ll_header first and builds the nested header binding from it. It
 * then uses the root as llRoot and finally requires vp_learn.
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

public final class ActivityReviseErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the header's own binding rather than its view; it is built inside bind from the
   * ll_header view.
   */
  @NonNull
  public final RevisionHeaderBinding llHeader;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final FrameLayout vpLearn;

  private ActivityReviseErrorBinding(@NonNull LinearLayout rootView,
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
  public static ActivityReviseErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReviseErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the explicit addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_revise_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReviseErrorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ll_header;
      View llHeader = rootView.findViewById(id);
      if (llHeader == null) {
        break missingId;
      }
      // Delegates the header's children to RevisionHeaderBinding; a failure there leaves this
      // method before vp_learn is ever looked up.
      RevisionHeaderBinding binding_llHeader = RevisionHeaderBinding.bind(llHeader);

      // The same object as rootView; it is cast rather than searched for.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.vp_learn;
      FrameLayout vpLearn = rootView.findViewById(id);
      if (vpLearn == null) {
        break missingId;
      }

      return new ActivityReviseErrorBinding((LinearLayout) rootView, binding_llHeader, llRoot,
          vpLearn);
    }
    // id holds ll_header or vp_learn, whichever lookup returned null, and its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
