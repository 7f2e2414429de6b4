/*
 * Binds a dictionary example section with a LinearLayout root to a divider, an expandable "more"
 * container and a RecyclerView of examples. inflate always builds the view detached, optionally
 * adds it to the parent, then delegates to bind. bind fails on the first missing id in the order
 * divider, ll_example_more, rv_example, so a returned instance holds all three views.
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

public final class LayoutDictionaryExampleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout llExampleMore;

  @NonNull
  public final RecyclerView rvExample;

  private LayoutDictionaryExampleBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull LinearLayout llExampleMore, @NonNull RecyclerView rvExample) {
    this.rootView = rootView;
    this.divider = divider;
    this.llExampleMore = llExampleMore;
    this.rvExample = rvExample;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDictionaryExampleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not resolved; the caller
    // supplies params when it adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDictionaryExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_dictionary_example, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDictionaryExampleBinding bind(@NonNull View rootView) {
    int id;
    // findViewById also matches the root and returns the first match in the tree. A nested view
    // reusing one of these ids could be picked instead of the intended child.
    missingId: {
      View divider = rootView.findViewById(R.id.divider);
      if (divider == null) {
        id = R.id.divider;
        break missingId;
      }
      LinearLayout llExampleMore = rootView.findViewById(R.id.ll_example_more);
      if (llExampleMore == null) {
        id = R.id.ll_example_more;
        break missingId;
      }
      RecyclerView rvExample = rootView.findViewById(R.id.rv_example);
      if (rvExample == null) {
        id = R.id.rv_example;
        break missingId;
      }
      // The root cast runs only after all three lookups pass; a non-LinearLayout root throws
      // ClassCastException here rather than the missing-view error.
      return new LayoutDictionaryExampleBinding((LinearLayout) rootView, divider, llExampleMore,
          rvExample);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
