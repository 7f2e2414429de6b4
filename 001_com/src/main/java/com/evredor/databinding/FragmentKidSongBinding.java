/*
 * Binds the fragment_kid_song layout, a LinearLayout root holding one RecyclerView. inflate
 * creates the layout and calls bind. bind requires rv_songs and otherwise throws a
 * NullPointerException naming it.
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

public final class FragmentKidSongBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSongs;

  /**
   * Only bind calls this constructor, after rv_songs has been found.
   */
  private FragmentKidSongBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvSongs) {
    this.rootView = rootView;
    this.rvSongs = rvSongs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKidSongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKidSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so this returns the layout root rather than the parent. When
    // attachToParent is true, parent must be non-null because the root is added to it here.
    View root = inflater.inflate(R.layout.fragment_kid_song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKidSongBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.rv_songs;
      RecyclerView rvSongs = rootView.findViewById(id);
      if (rvSongs == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a LinearLayout.
      return new FragmentKidSongBinding((LinearLayout) rootView, rvSongs);
    }
    // Only the rv_songs lookup can break out, so the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
