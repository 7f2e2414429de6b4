/*
 * Binds the update_region_fragment layout: a RelativeLayout root holding a keyboard container, a
 * KeyboardView, a ListView and an included header, the header wrapped in its own
 * IncludeHeadlineBinding. inflate builds the tree, optionally attaches it, and passes it to bind.
 * bind looks up the four children in order and fails on the first missing one. The nested binding
 * is created only after the plain view lookups succeed.
 */
package com.evredor.databinding;

import android.inputmethodservice.KeyboardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class UpdateRegionFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout keyboardLayout;

  @NonNull
  public final KeyboardView keyboardView;

  @NonNull
  public final ListView languageList;

  /**
   * Holds a nested binding rather than a raw view, so callers reach the header's children through
   * that binding.
   */
  @NonNull
  public final IncludeHeadlineBinding title;

  private UpdateRegionFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout keyboardLayout, @NonNull KeyboardView keyboardView,
      @NonNull ListView languageList, @NonNull IncludeHeadlineBinding title) {
    this.rootView = rootView;
    this.keyboardLayout = keyboardLayout;
    this.keyboardView = keyboardView;
    this.languageList = languageList;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateRegionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateRegionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is this layout's root, which bind
    // needs.
    View root = inflater.inflate(R.layout.update_region_fragment, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateRegionFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      RelativeLayout keyboardLayout = rootView.findViewById(R.id.keyboard_layout);
      if (keyboardLayout == null) {
        id = R.id.keyboard_layout;
        break missingId;
      }

      KeyboardView keyboardView = rootView.findViewById(R.id.keyboard_view);
      if (keyboardView == null) {
        id = R.id.keyboard_view;
        break missingId;
      }

      ListView languageList = rootView.findViewById(R.id.language_list);
      if (languageList == null) {
        id = R.id.language_list;
        break missingId;
      }

      // Looked up as a plain View because it is handed to IncludeHeadlineBinding.bind rather than
      // used directly.
      View title = rootView.findViewById(R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }
      // Any exception from IncludeHeadlineBinding.bind propagates unchanged and skips the
      // missing-id path below.
      IncludeHeadlineBinding binding_title = IncludeHeadlineBinding.bind(title);

      // The cast requires the layout root to be a RelativeLayout.
      return new UpdateRegionFragmentBinding((RelativeLayout) rootView, keyboardLayout, keyboardView,
          languageList, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
