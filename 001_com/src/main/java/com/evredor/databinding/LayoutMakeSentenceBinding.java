/*
 * Binds the layout_make_sentence layout to typed fields. inflate loads the layout and hands its
 * root to bind, which resolves the answer list (an HDividerRecyclerView) and the choice list (a
 * RecyclerView) by id and stores them with the LinearLayout root in an immutable holder. bind
 * checks the children in a fixed order and stops at the first one that is missing, throwing
 * instead of returning a partial holder.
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
import com.evredor.course.ui.view.HDividerRecyclerView;

public final class LayoutMakeSentenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HDividerRecyclerView recyclerViewAnswer;

  @NonNull
  public final RecyclerView recyclerViewChoice;

  private LayoutMakeSentenceBinding(@NonNull LinearLayout rootView,
      @NonNull HDividerRecyclerView recyclerViewAnswer, @NonNull RecyclerView recyclerViewChoice) {
    this.rootView = rootView;
    this.recyclerViewAnswer = recyclerViewAnswer;
    this.recyclerViewChoice = recyclerViewChoice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMakeSentenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMakeSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only sets the root's layout params; attaching happens through addView below,
    // so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_make_sentence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMakeSentenceBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup record its id and jump straight to the shared
    // throw below; reaching the return means both views were found.
    missingId: {
      HDividerRecyclerView recyclerViewAnswer = rootView.findViewById(R.id.recyclerViewAnswer);
      if (recyclerViewAnswer == null) {
        id = R.id.recyclerViewAnswer;
        break missingId;
      }
      RecyclerView recyclerViewChoice = rootView.findViewById(R.id.recyclerViewChoice);
      if (recyclerViewChoice == null) {
        id = R.id.recyclerViewChoice;
        break missingId;
      }
      return new LayoutMakeSentenceBinding((LinearLayout) rootView, recyclerViewAnswer,
          recyclerViewChoice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
