/*
 * Binds a homonyms section with a LinearLayout root to its single RecyclerView. The inflate
 * overloads inflate the layout detached, optionally add it to a parent, and then call bind. bind
 * throws, naming rv_homonyms, if that view cannot be found, and otherwise returns an instance
 * holding it.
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

public final class LayoutDictionaryHomonymsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvHomonyms;

  private LayoutDictionaryHomonymsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvHomonyms) {
    this.rootView = rootView;
    this.rvHomonyms = rvHomonyms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDictionaryHomonymsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is returned detached and its root layout_ attributes are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDictionaryHomonymsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root; with attachToParent true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.layout_dictionary_homonyms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDictionaryHomonymsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findViewById also matches the root and returns the first match in the tree, so the id must
      // stay unique within the layout.
      RecyclerView rvHomonyms = rootView.findViewById(R.id.rv_homonyms);
      if (rvHomonyms == null) {
        id = R.id.rv_homonyms;
        break missingId;
      }
      // This cast throws ClassCastException if the root is not a LinearLayout.
      return new LayoutDictionaryHomonymsBinding((LinearLayout) rootView, rvHomonyms);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
