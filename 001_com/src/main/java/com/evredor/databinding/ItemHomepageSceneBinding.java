/*
 * Binds the home page scene item, a ConstraintLayout root with a rounded scene image, a
 * description and a title. inflate always inflates detached, adds the root to the parent only when
 * requested, and calls bind. bind resolves imgScene, tvSceneDesc and tvSceneTitle in that order.
 * If one is missing, it throws with that id's readable name instead of building a partial binding.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.RoundAngleImageView;

public final class ItemHomepageSceneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundAngleImageView imgScene;

  @NonNull
  public final TextView tvSceneDesc;

  @NonNull
  public final TextView tvSceneTitle;

  private ItemHomepageSceneBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundAngleImageView imgScene, @NonNull TextView tvSceneDesc,
      @NonNull TextView tvSceneTitle) {
    this.rootView = rootView;
    this.imgScene = imgScene;
    this.tvSceneDesc = tvSceneDesc;
    this.tvSceneTitle = tvSceneTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomepageSceneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomepageSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false defers attaching to the addView below, while a non-null parent still sets the
    // root's layout params.
    View root = inflater.inflate(R.layout.item_homepage_scene, parent, false);
    // A true flag needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomepageSceneBinding bind(@NonNull View rootView) {
    int id;
    // The id is stored before each lookup, so a break leaves the missing view's id in place. Only
    // the first absent id in this order is reported.
    missingId: {
      id = R.id.imgScene;
      // imgScene must be a RoundAngleImageView; any other view type with this id fails the cast.
      RoundAngleImageView imgScene = (RoundAngleImageView) rootView.findViewById(id);
      if (imgScene == null) {
        break missingId;
      }

      id = R.id.tvSceneDesc;
      TextView tvSceneDesc = (TextView) rootView.findViewById(id);
      if (tvSceneDesc == null) {
        break missingId;
      }

      id = R.id.tvSceneTitle;
      TextView tvSceneTitle = (TextView) rootView.findViewById(id);
      if (tvSceneTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemHomepageSceneBinding((ConstraintLayout) rootView, imgScene, tvSceneDesc,
          tvSceneTitle);
    }
    // getResourceName turns the stored id into its package:type/entry name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
