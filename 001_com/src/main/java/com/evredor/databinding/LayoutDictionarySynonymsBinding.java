/*
 * Gives typed access to the dictionary synonyms layout: a LinearLayout root holding one
 * RecyclerView. Both inflate methods end in bind, which finds the rv_synonyms list under the root.
 * It either returns a fully built instance or throws a NullPointerException naming that id.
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

public final class LayoutDictionarySynonymsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSynonyms;

  private LayoutDictionarySynonymsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSynonyms) {
    this.rootView = rootView;
    this.rvSynonyms = rvSynonyms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDictionarySynonymsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDictionarySynonymsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attachToRoot is false. If attachToParent is
    // true, the view is added below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_dictionary_synonyms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDictionarySynonymsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.rv_synonyms;
      RecyclerView rvSynonyms = (RecyclerView) rootView.findViewById(id);
      if (rvSynonyms == null) {
        break missingId;
      }

      // The root must be a LinearLayout. A root of another type throws a ClassCastException here
      // after rv_synonyms was already found.
      return new LayoutDictionarySynonymsBinding((LinearLayout) rootView, rvSynonyms);
    }
    // id can only hold R.id.rv_synonyms at this point, since that is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
