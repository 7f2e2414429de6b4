/*
 * Holds the answer and choice RecyclerViews of a layout under a LinearLayout root. Both inflate
 * paths end in bind, which checks the two children in a fixed order and reports only the first one
 * it cannot find.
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

public final class LayoutSpellWordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewAnswer;

  @NonNull
  public final RecyclerView recyclerViewChoice;

  private LayoutSpellWordBinding(@NonNull LinearLayout rootView,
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
  public static LayoutSpellWordBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: no parent supplies layout params for the root, and the root
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpellWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_spell_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpellWordBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run answer first, then choice, and id is reassigned before each one. If both views
      // are missing, the exception names recyclerViewAnswer only.
      id = R.id.recyclerViewAnswer;
      RecyclerView recyclerViewAnswer = rootView.findViewById(id);
      if (recyclerViewAnswer == null) {
        break missingId;
      }

      id = R.id.recyclerViewChoice;
      RecyclerView recyclerViewChoice = rootView.findViewById(id);
      if (recyclerViewChoice == null) {
        break missingId;
      }

      // Reached only when both lookups returned a view, so every field of the binding is non-null.
      return new LayoutSpellWordBinding((LinearLayout) rootView, recyclerViewAnswer,
          recyclerViewChoice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
