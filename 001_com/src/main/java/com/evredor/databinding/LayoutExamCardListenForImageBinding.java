/*
 * Binds the listen-for-image exam card, exposing the ExamListenForImageView under the
 * QMUILinearLayout root as images. Both inflate overloads end in bind, which resolves the view by
 * id. If it is missing, bind throws a NullPointerException with the id's resource name, so holders
 * of a binding can use images without null checks.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.exam.widget.form.ExamListenForImageView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class LayoutExamCardListenForImageBinding implements ViewBinding {
  @NonNull
  private final QMUILinearLayout rootView;

  @NonNull
  public final ExamListenForImageView images;

  private LayoutExamCardListenForImageBinding(@NonNull QMUILinearLayout rootView,
      @NonNull ExamListenForImageView images) {
    this.rootView = rootView;
    this.images = images;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExamCardListenForImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExamCardListenForImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params here. When attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.layout_exam_card_listen_for_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExamCardListenForImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.images;
      ExamListenForImageView images = rootView.findViewById(id);
      if (images == null) {
        break missingId;
      }

      return new LayoutExamCardListenForImageBinding((QMUILinearLayout) rootView, images);
    }
    // Reached only by a break, with id still holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
