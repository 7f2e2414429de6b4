/*
 * Binds the activity_revision_introduce layout, whose root is a FrameLayout holding a back image,
 * a background image, a title bar and a review label. inflate creates the tree and calls bind.
 * bind returns a holder only when all four child IDs resolve; otherwise it throws a
 * NullPointerException with the name of the first absent ID.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class ActivityRevisionIntroduceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvReview;

  /**
   * Only bind calls this, once all four lookups have succeeded, so no field is ever null.
   */
  private ActivityRevisionIntroduceBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgBack, @NonNull ImageView imgBackground,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvReview) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgBackground = imgBackground;
    this.rlTitle = rlTitle;
    this.tvReview = tvReview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRevisionIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRevisionIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards keeps the returned root as the inflated
    // FrameLayout even when a parent is supplied. parent must not be null if attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_revision_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRevisionIntroduceBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by name.
    int id;
    // The lookups run in the order img_back, imgBackground, rl_title, tvReview; the first that
    // returns null ends the block and decides the error message.
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgBackground;
      ImageView imgBackground = rootView.findViewById(id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tvReview;
      TextView tvReview = rootView.findViewById(id);
      if (tvReview == null) {
        break missingId;
      }

      // Unlike the sibling bindings, the root is cast to FrameLayout; a layout whose top element
      // is another type fails here.
      return new ActivityRevisionIntroduceBinding((FrameLayout) rootView, imgBack, imgBackground,
          rlTitle, tvReview);
    }
    // The numeric id is turned into its full resource name so the exception points at the exact
    // layout entry, for example the rl_title ID when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
