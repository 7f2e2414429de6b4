/*
 * Binds a phrases section with a LinearLayout root to its single RecyclerView. Both inflate
 * overloads end in bind, which throws, naming rv_phrases, when that view is absent, and otherwise
 * wraps the root and the list.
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

public final class LayoutDictionaryPhrasesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvPhrases;

  private LayoutDictionaryPhrasesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvPhrases) {
    this.rootView = rootView;
    this.rvPhrases = rvPhrases;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDictionaryPhrasesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are generated from a container and the view is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDictionaryPhrasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is never asked to attach, so the returned view is the layout root that bind expects.
    // A non-null parent is required only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_dictionary_phrases, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDictionaryPhrasesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A missing rv_phrases stores its id and skips the return, leading to the shared throw
      // below.
      RecyclerView rvPhrases = rootView.findViewById(R.id.rv_phrases);
      if (rvPhrases == null) {
        id = R.id.rv_phrases;
        break missingId;
      }
      // The root must be a LinearLayout; otherwise this cast throws ClassCastException even though
      // the lookup succeeded.
      return new LayoutDictionaryPhrasesBinding((LinearLayout) rootView, rvPhrases);
    }
    // The id is turned into its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
