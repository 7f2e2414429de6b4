/*
 * Holds typed references to the views of layout_exam_make_sentence_view: a FrameLayout root, a
 * MyFlowLayout and a submit TextView. Callers either inflate the layout through an inflate
 * overload, which passes the new view on to bind, or call bind directly on a view that is already
 * inflated. bind looks up each child by id and throws if one is absent, so a returned object only
 * ever holds the views it found.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.MyFlowLayout;

/**
 * ViewBinding
 */
public final class LayoutExamMakeSentenceViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MyFlowLayout flowLayout;

  @NonNull
  public final TextView tvSubmit;

  private LayoutExamMakeSentenceViewBinding(@NonNull FrameLayout rootView,
      @NonNull MyFlowLayout flowLayout, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.flowLayout = flowLayout;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExamMakeSentenceViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExamMakeSentenceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when a parent is given, so the parent only supplies
    // layout params and bind gets the layout's own root rather than the parent. With
    // attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_exam_make_sentence_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExamMakeSentenceViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id it searched
    // for, so the code after the block can name the missing view. A full match returns from inside
    // the block.
    missingId: {
      id = R.id.flow_layout;
      MyFlowLayout flowLayout = rootView.findViewById(id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Assumes the layout root is a FrameLayout; any other root type throws ClassCastException
      // here.
      return new LayoutExamMakeSentenceViewBinding((FrameLayout) rootView, flowLayout, tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
