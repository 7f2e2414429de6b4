/*
 * Binds layout_exam_title_fillgap, a LinearLayout root, exposed both through getRoot and as
 * llRoot, with one sentence TextView inside. inflate creates the view and passes it to bind, which
 * casts the root and looks up tv_sentence. It throws if that child is absent, so a returned
 * binding holds both views.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

/**
 * ViewBinding
 */
public final class LayoutExamTitleFillgapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvSentence;

  private LayoutExamTitleFillgapBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRoot, @NonNull TextView tvSentence) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.tvSentence = tvSentence;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExamTitleFillgapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExamTitleFillgapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params; the view is attached below so that bind
    // works on the layout root.
    View root = inflater.inflate(R.layout.layout_exam_title_fillgap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExamTitleFillgapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as llRoot with no lookup, so id is assigned only before the tv_sentence
      // search. That view is therefore the only one the error message can ever name.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tv_sentence;
      TextView tvSentence = rootView.findViewById(id);
      if (tvSentence == null) {
        break missingId;
      }

      // Both the root and llRoot arguments are the same view; a root that is not a LinearLayout
      // throws ClassCastException at the cast above.
      return new LayoutExamTitleFillgapBinding((LinearLayout) rootView, llRoot, tvSentence);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
