/*
 * Binds the dialog_iat_result layout, a LinearLayout root with two required text views, to a
 * holder whose fields never change. inflate creates the tree and bind checks both ids and builds
 * the object.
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

public final class DialogIatResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvOriginalSentence;

  @NonNull
  public final TextView tvSpeakingSentence;

  private DialogIatResultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvOriginalSentence, @NonNull TextView tvSpeakingSentence) {
    this.rootView = rootView;
    this.tvOriginalSentence = tvOriginalSentence;
    this.tvSpeakingSentence = tvSpeakingSentence;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIatResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIatResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but not attaching keeps params from that parent; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_iat_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIatResultBinding bind(@NonNull View rootView) {
    // tv_original_sentence is checked first, so when both text views are absent only it is named
    // in the error.
    int id;
    missingId: {
      id = R.id.tv_original_sentence;
      TextView tvOriginalSentence = rootView.findViewById(id);
      if (tvOriginalSentence == null) {
        break missingId;
      }

      id = R.id.tv_speaking_sentence;
      TextView tvSpeakingSentence = rootView.findViewById(id);
      if (tvSpeakingSentence == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout throws ClassCastException here.
      return new DialogIatResultBinding((LinearLayout) rootView, tvOriginalSentence,
          tvSpeakingSentence);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
