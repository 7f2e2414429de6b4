/*
 * Binds layout_exam_title_follow_read, a LinearLayout root, also exposed as llRoot, holding a
 * sentence TextView and a ViewFlipper. Callers inflate through an overload that ends in bind, or
 * pass an existing view to bind. bind checks tv_sentence and then vf_audio and throws
 * NullPointerException naming the first one missing, so a returned binding has every field set.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

/**
 * ViewBinding
 */
public final class LayoutExamTitleFollowReadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvSentence;

  @NonNull
  public final ViewFlipper vfAudio;

  private LayoutExamTitleFollowReadBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRoot, @NonNull TextView tvSentence, @NonNull ViewFlipper vfAudio) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.tvSentence = tvSentence;
    this.vfAudio = vfAudio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExamTitleFollowReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExamTitleFollowReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated root comes back, not the parent; addView below does the
    // attaching when asked.
    View root = inflater.inflate(R.layout.layout_exam_title_follow_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExamTitleFollowReadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // llRoot is just the cast root, with no lookup, so it can never cause the missing-view
      // error; a root of another type throws ClassCastException here.
      LinearLayout llRoot = (LinearLayout) rootView;

      // tv_sentence is checked before vf_audio, so when both are absent the message names
      // tv_sentence.
      id = R.id.tv_sentence;
      TextView tvSentence = rootView.findViewById(id);
      if (tvSentence == null) {
        break missingId;
      }

      id = R.id.vf_audio;
      ViewFlipper vfAudio = rootView.findViewById(id);
      if (vfAudio == null) {
        break missingId;
      }

      return new LayoutExamTitleFollowReadBinding((LinearLayout) rootView, llRoot, tvSentence,
          vfAudio);
    }
    // Converts the id left by the break into a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
