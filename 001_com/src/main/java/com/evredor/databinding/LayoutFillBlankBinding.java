/*
 * Binds the layout_fill_blank layout, a LinearLayout root with two RecyclerViews,
 * recyclerViewAnswer and recyclerViewChoice. inflate builds the tree and passes it to bind, which
 * finds the answer list then the choice list by ID, returning the binding when both exist and
 * otherwise throwing with the first missing ID.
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

public final class LayoutFillBlankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewAnswer;

  @NonNull
  public final RecyclerView recyclerViewChoice;

  private LayoutFillBlankBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewAnswer, @NonNull RecyclerView recyclerViewChoice) {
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
  public static LayoutFillBlankBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the view stands alone; callers add it to a container themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFillBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_fill_blank, parent, false);
    // attachToParent true with a null parent would make this addView call fail.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFillBlankBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The answer list is checked before the choice list, so when both are missing the message
      // names recyclerViewAnswer.
      id = R.id.recyclerViewAnswer;
      RecyclerView recyclerViewAnswer = (RecyclerView) rootView.findViewById(id);
      if (recyclerViewAnswer == null) {
        break missingId;
      }

      id = R.id.recyclerViewChoice;
      RecyclerView recyclerViewChoice = (RecyclerView) rootView.findViewById(id);
      if (recyclerViewChoice == null) {
        break missingId;
      }

      return new LayoutFillBlankBinding((LinearLayout) rootView, recyclerViewAnswer,
          recyclerViewChoice);
    }
    // getResourceName gives the resource's full name for the message instead of the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
