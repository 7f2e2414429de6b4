/*
 * Gives typed access to the three child views of the dialog_exam_exit layout, found once by bind
 * after either inflate overload creates the tree. A layout missing any of them makes bind throw
 * rather than return a partial binding.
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
import com.evredor.view.FlowLayout.TagFlowLayout;

public final class DialogExamExitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TagFlowLayout tagLayout;

  @NonNull
  public final TextView tvComplete;

  private DialogExamExitBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgClose,
      @NonNull TagFlowLayout tagLayout, @NonNull TextView tvComplete) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.tagLayout = tagLayout;
    this.tvComplete = tvComplete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExamExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExamExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the root comes back, then attaches only on request; attachToParent true
    // with a null parent fails in addView with NullPointerException.
    View root = inflater.inflate(R.layout.dialog_exam_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExamExitBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; the first one that returns null breaks here with id left on that
    // view, so only the first missing view is reported.
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.tag_layout;
      TagFlowLayout tagLayout = rootView.findViewById(id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      // Casts the root without checking; a non-LinearLayout root throws ClassCastException.
      return new DialogExamExitBinding((LinearLayout) rootView, imgClose, tagLayout, tvComplete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
