/*
 * Wraps the fragment_card_comments view tree, a RelativeLayout root holding one
 * LoadMoreRecyclerView. inflate builds it and hands it to bind. bind resolves the list by id and,
 * when the id is absent, throws a NullPointerException carrying the id's resource name.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.pulltorefreshrecyclerview.LoadMoreRecyclerView;

public final class FragmentCardCommentsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoadMoreRecyclerView recyclerview;

  private FragmentCardCommentsBinding(@NonNull RelativeLayout rootView,
      @NonNull LoadMoreRecyclerView recyclerview) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so a given parent only lends layout parameters. attachToParent true
    // needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_card_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardCommentsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.recyclerview;
      // The lookup casts to LoadMoreRecyclerView, so a view with this id of any other class throws
      // ClassCastException instead of taking the missing-id path.
      LoadMoreRecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      return new FragmentCardCommentsBinding((RelativeLayout) rootView, recyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
