/*
 * Binds layout_exam_title_make_sentence, a LinearLayout root, also exposed as llRoot, containing
 * the rvAnswer RecyclerView. inflate creates the view and passes it to bind. bind casts the root
 * and looks up rv_answer, throwing NullPointerException that names rv_answer when it is missing.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

/**
 * ViewBinding
 */
public final class LayoutExamTitleMakeSentenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RecyclerView rvAnswer;

  private LayoutExamTitleMakeSentenceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRoot, @NonNull RecyclerView rvAnswer) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.rvAnswer = rvAnswer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExamTitleMakeSentenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExamTitleMakeSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout root for bind; attaching, when requested,
    // is done with addView on the next lines.
    View root = inflater.inflate(R.layout.layout_exam_title_make_sentence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExamTitleMakeSentenceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is needed for llRoot because it is the root itself. A non-LinearLayout root
      // throws ClassCastException here, before rv_answer is searched.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.rv_answer;
      RecyclerView rvAnswer = rootView.findViewById(id);
      if (rvAnswer == null) {
        break missingId;
      }

      // The same root view is passed as both rootView and llRoot.
      return new LayoutExamTitleMakeSentenceBinding((LinearLayout) rootView, llRoot, rvAnswer);
    }
    // Resolves the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
