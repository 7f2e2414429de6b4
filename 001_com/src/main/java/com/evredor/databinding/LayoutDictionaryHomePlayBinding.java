/*
 * Binds a home play control layout with a FrameLayout root to its voice icon and ViewFlipper. It
 * also exposes the root itself again as flContainer. Either inflate overload inflates detached and
 * defers to bind, which casts the root first, then checks img_voice and vf_voice in that order. A
 * returned instance always has both child views.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class LayoutDictionaryHomePlayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView imgVoice;

  @NonNull
  public final ViewFlipper vfVoice;

  private LayoutDictionaryHomePlayBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull ImageView imgVoice,
      @NonNull ViewFlipper vfVoice) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.imgVoice = imgVoice;
    this.vfVoice = vfVoice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDictionaryHomePlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDictionaryHomePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the FrameLayout root, which bind needs for its cast;
    // attaching afterwards assumes a non-null parent.
    View root = inflater.inflate(R.layout.layout_dictionary_home_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDictionaryHomePlayBinding bind(@NonNull View rootView) {
    // The root view itself is the container.
    FrameLayout flContainer = (FrameLayout) rootView;

    // The cast above runs before any lookup. A root that is not a FrameLayout therefore fails with
    // ClassCastException before any missing id could be reported.
    int id;
    missingId: {
      ImageView imgVoice = rootView.findViewById(R.id.img_voice);
      if (imgVoice == null) {
        id = R.id.img_voice;
        break missingId;
      }
      ViewFlipper vfVoice = rootView.findViewById(R.id.vf_voice);
      if (vfVoice == null) {
        id = R.id.vf_voice;
        break missingId;
      }
      // rootView and flContainer end up as the same FrameLayout object, so getRoot() and
      // flContainer return identical references.
      return new LayoutDictionaryHomePlayBinding((FrameLayout) rootView, flContainer, imgVoice,
          vfVoice);
    }
    // This turns the stored id into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
