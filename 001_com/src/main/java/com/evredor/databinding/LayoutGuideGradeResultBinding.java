/*
 * Binds the grade-result guide layout, whose root is a RelativeLayout, to typed fields for an
 * ImageView, a LinearLayout and a TextView. Both inflate overloads hand the new root to bind,
 * which checks the three ids in a fixed order and throws on the first one missing. A holder is
 * therefore complete whenever it is returned.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class LayoutGuideGradeResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgColorExplain;

  @NonNull
  public final LinearLayout llColorExplain;

  @NonNull
  public final TextView tvGradeColorDesc;

  private LayoutGuideGradeResultBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgColorExplain, @NonNull LinearLayout llColorExplain,
      @NonNull TextView tvGradeColorDesc) {
    this.rootView = rootView;
    this.imgColorExplain = imgColorExplain;
    this.llColorExplain = llColorExplain;
    this.tvGradeColorDesc = tvGradeColorDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuideGradeResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideGradeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only to build layout params and never attaches it; attaching is done
    // by addView when requested, so attachToParent true with a null parent fails.
    View root = inflater.inflate(R.layout.layout_guide_grade_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideGradeResultBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.img_color_explain;
      ImageView imgColorExplain = rootView.findViewById(id);
      if (imgColorExplain == null) {
        break missingId;
      }

      id = R.id.ll_color_explain;
      LinearLayout llColorExplain = rootView.findViewById(id);
      if (llColorExplain == null) {
        break missingId;
      }

      // Checked last, so a layout missing both ll_color_explain and this view reports only
      // ll_color_explain.
      id = R.id.tv_grade_color_desc;
      TextView tvGradeColorDesc = rootView.findViewById(id);
      if (tvGradeColorDesc == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a layout whose root has another type throws
      // ClassCastException here.
      return new LayoutGuideGradeResultBinding((RelativeLayout) rootView, imgColorExplain,
          llColorExplain, tvGradeColorDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
