/*
 * Binds layout_exam_title_listen_for_sentence, a LinearLayout root, exposed both via getRoot and
 * as llRoot, with a single ViewFlipper child. The inflate overloads create the view and hand it to
 * bind. bind casts the root and looks up vf_audio, throwing NullPointerException with the resource
 * name if that child is absent.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

/**
 * ViewBinding
 */
public final class LayoutExamTitleListenForSentenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final ViewFlipper vfAudio;

  private LayoutExamTitleListenForSentenceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRoot, @NonNull ViewFlipper vfAudio) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.vfAudio = vfAudio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExamTitleListenForSentenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExamTitleListenForSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind gets the layout root. The manual addView below needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_exam_title_listen_for_sentence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExamTitleListenForSentenceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root stands in as llRoot without any lookup. That leaves vf_audio as the only lookup,
      // and so the only view the error path can report.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.vf_audio;
      ViewFlipper vfAudio = rootView.findViewById(id);
      if (vfAudio == null) {
        break missingId;
      }

      // rootView fills both the private root and llRoot, so the two fields always refer to one
      // LinearLayout.
      return new LayoutExamTitleListenForSentenceBinding((LinearLayout) rootView, llRoot, vfAudio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
