/*
 * Binds the layout_mate_competition_guide tree, a RelativeLayout root with a guide image, a
 * FrameLayout container and a Lottie LottieAnimationView. Both inflate overloads end in bind,
 * which looks up the three children by id and returns a binding holding them.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.evredor.R;

/**
 * Bindings for `layout_mate_competition_guide`.
 */
public final class LayoutMateCompetitionGuideBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView imgGuide;

  public final FrameLayout llImgGuide;

  public final LottieAnimationView robotAnimView;

  private LayoutMateCompetitionGuideBinding(RelativeLayout rootView, ImageView imgGuide,
      FrameLayout llImgGuide, LottieAnimationView robotAnimView) {
    this.rootView = rootView;
    this.imgGuide = imgGuide;
    this.llImgGuide = llImgGuide;
    this.robotAnimView = robotAnimView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static LayoutMateCompetitionGuideBinding inflate(LayoutInflater inflater) {
    // With no parent, the root gets no layout params; the caller supplies them when adding it.
    return inflate(inflater, null, false);
  }

  public static LayoutMateCompetitionGuideBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, not the parent. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_mate_competition_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutMateCompetitionGuideBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imgGuide;
      ImageView imgGuide = rootView.findViewById(id);
      if (imgGuide == null) {
        break missingId;
      }

      id = R.id.llImgGuide;
      FrameLayout llImgGuide = rootView.findViewById(id);
      if (llImgGuide == null) {
        break missingId;
      }

      id = R.id.robotAnimView;
      // findViewById is generic, so the result takes its LottieAnimationView type from the
      // assignment. A view of another type under this id throws ClassCastException here.
      LottieAnimationView robotAnimView = rootView.findViewById(id);
      if (robotAnimView == null) {
        break missingId;
      }

      return new LayoutMateCompetitionGuideBinding((RelativeLayout) rootView, imgGuide, llImgGuide,
          robotAnimView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
