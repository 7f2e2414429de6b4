/*
 * Binds the activity_revise_single_error layout to typed fields: inflate builds the view tree and
 * hands its root to bind, which finds each required child by id and builds the holder. The header
 * child is wrapped in its own LayoutCollectedWordsHeaderBinding through that class's bind, and the
 * frame is kept as a plain FrameLayout.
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

/**复习-单个错词*/
public final class ActivityReviseSingleErrorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayoutCollectedWordsHeaderBinding llHeader;

  @NonNull
  public final FrameLayout vpLearn;

  private ActivityReviseSingleErrorBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityReviseSingleErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReviseSingleErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for it, while attaching is left to
    // the addView below. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_revise_single_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReviseSingleErrorBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it names the view that failed: the
    // header is checked first, then vp_learn.
    int id;
    missingId: {
      id = R.id.ll_header;
      View llHeader = rootView.findViewById(id);
      if (llHeader == null) {
        break missingId;
      }
      LayoutCollectedWordsHeaderBinding binding_llHeader = LayoutCollectedWordsHeaderBinding.bind(llHeader);

      id = R.id.vp_learn;
      FrameLayout vpLearn = rootView.findViewById(id);
      if (vpLearn == null) {
        break missingId;
      }

      // The cast means a root that is not a RelativeLayout throws ClassCastException rather than
      // the missing-view exception below.
      return new ActivityReviseSingleErrorBinding((RelativeLayout) rootView, binding_llHeader,
          vpLearn);
    }
    // Turns the failing id into its resource name, such as "com.evredor:id/vp_learn", for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
