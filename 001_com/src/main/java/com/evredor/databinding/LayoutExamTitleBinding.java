/*
 * Binds layout_exam_title, a LinearLayout root holding a back ImageView, a redo LinearLayout and a
 * progress TextView. An inflate overload creates the view and hands it to bind, or bind is used on
 * an existing view. bind checks the three children in a fixed order and throws on the first one
 * that is missing, so a returned binding has all three.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

/**
 * ViewBinding
 */
public final class LayoutExamTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout llRedo;

  @NonNull
  public final TextView tvProgress;

  private LayoutExamTitleBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack,
      @NonNull LinearLayout llRedo, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.llRedo = llRedo;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExamTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExamTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attaching is done by hand below so bind sees
    // the title root, not the parent.
    View root = inflater.inflate(R.layout.layout_exam_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExamTitleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run img_back, ll_redo, tv_progress in that order, and only the first miss is
    // reported. For example, if both ll_redo and tv_progress are absent, the message names ll_redo
    // alone.
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.ll_redo;
      LinearLayout llRedo = rootView.findViewById(id);
      if (llRedo == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new LayoutExamTitleBinding((LinearLayout) rootView, imgBack, llRedo, tvProgress);
    }
    // Turns the int id left by the break into its resource name, so the exception message names
    // the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
