/*
 * Binds layout_exam_title_common, a LinearLayout root with an audio-text LinearLayout, a sentence
 * TextView and a ViewFlipper. The root is exposed twice, as rootView through getRoot and as the
 * public llRoot. inflate creates the view and passes it to bind, which resolves the children in
 * order and throws NullPointerException naming the first missing one.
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
public final class LayoutExamTitleCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAudioText;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvSentence;

  @NonNull
  public final ViewFlipper vfAudio;

  private LayoutExamTitleCommonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAudioText, @NonNull LinearLayout llRoot, @NonNull TextView tvSentence,
      @NonNull ViewFlipper vfAudio) {
    this.rootView = rootView;
    this.llAudioText = llAudioText;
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
  public static LayoutExamTitleCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExamTitleCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root; the optional addView below keeps
    // bind from receiving the parent.
    View root = inflater.inflate(R.layout.layout_exam_title_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExamTitleCommonBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is ll_audio_text, tv_sentence, vf_audio; whichever is first absent is the one
    // named in the error.
    missingId: {
      id = R.id.ll_audio_text;
      LinearLayout llAudioText = rootView.findViewById(id);
      if (llAudioText == null) {
        break missingId;
      }

      // llRoot is the root itself, not a child found by id, so it needs no null check and can
      // never send control to the missing-view path. It is the same object that getRoot returns.
      LinearLayout llRoot = (LinearLayout) rootView;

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

      // rootView is passed for both the private root and llRoot, so the two fields always point to
      // one view.
      return new LayoutExamTitleCommonBinding((LinearLayout) rootView, llAudioText, llRoot,
          tvSentence, vfAudio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
