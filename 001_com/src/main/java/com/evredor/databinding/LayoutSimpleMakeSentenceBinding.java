/*
 * Binds the layout_simple_make_sentence tree, a NestedScrollView root containing two
 * RecyclerViews, recyclerViewAnswer and recyclerViewChoice. inflate builds the tree and passes it
 * to bind. bind finds the answer list first and then the choice list, and throws a
 * NullPointerException naming whichever id is missing first; otherwise it returns the holder with
 * the root cast to NestedScrollView.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class LayoutSimpleMakeSentenceBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView recyclerViewAnswer;

  @NonNull
  public final RecyclerView recyclerViewChoice;

  /**
   * Both lists are required, so the private constructor is called only once each lookup has
   * returned non-null.
   */
  private LayoutSimpleMakeSentenceBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView recyclerViewAnswer, @NonNull RecyclerView recyclerViewChoice) {
    this.rootView = rootView;
    this.recyclerViewAnswer = recyclerViewAnswer;
    this.recyclerViewChoice = recyclerViewChoice;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSimpleMakeSentenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSimpleMakeSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false with a parent gives the root parent-derived layout params without attaching it.
    // The flag-controlled addView needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_simple_make_sentence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSimpleMakeSentenceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.recyclerViewAnswer;
      RecyclerView recyclerViewAnswer = rootView.findViewById(id);
      if (recyclerViewAnswer == null) {
        break missingId;
      }

      // This lookup runs only when recyclerViewAnswer was found. If both are missing, only
      // recyclerViewAnswer is named in the exception.
      id = R.id.recyclerViewChoice;
      RecyclerView recyclerViewChoice = rootView.findViewById(id);
      if (recyclerViewChoice == null) {
        break missingId;
      }

      // A root that is not a NestedScrollView throws ClassCastException here, after both lookups
      // have already passed.
      return new LayoutSimpleMakeSentenceBinding((NestedScrollView) rootView, recyclerViewAnswer,
          recyclerViewChoice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
