/*
 * Maps the layout_match_word layout onto two RecyclerView fields, rvSentence and rvTranslation,
 * under a LinearLayout root. Both inflate overloads end in bind, which finds each list by id and
 * either returns the holder or throws naming the missing id; getRoot returns the inflated root for
 * callers to place on screen.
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

public final class LayoutMatchWordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSentence;

  @NonNull
  public final RecyclerView rvTranslation;

  private LayoutMatchWordBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvSentence,
      @NonNull RecyclerView rvTranslation) {
    this.rootView = rootView;
    this.rvSentence = rvSentence;
    this.rvTranslation = rvTranslation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMatchWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMatchWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_match_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMatchWordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order: if both lists are missing, only rv_sentence is reported,
      // because the block exits on the first null.
      RecyclerView rvSentence = rootView.findViewById(R.id.rv_sentence);
      if (rvSentence == null) {
        id = R.id.rv_sentence;
        break missingId;
      }
      RecyclerView rvTranslation = rootView.findViewById(R.id.rv_translation);
      if (rvTranslation == null) {
        id = R.id.rv_translation;
        break missingId;
      }
      // If the root is not a LinearLayout, this cast throws ClassCastException.
      return new LayoutMatchWordBinding((LinearLayout) rootView, rvSentence, rvTranslation);
    }
    // getResourceName gives a string like package:id/rv_translation, which is appended to the
    // fixed prefix for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
