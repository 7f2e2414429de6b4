/*
 * Binds a play control layout with a FrameLayout root to its voice icon and its ViewFlipper.
 * Either inflate overload inflates the layout detached and hands the root to bind. bind checks
 * img_voice and then vf_voice, and throws naming the first one it cannot find, so a returned
 * instance always holds both views.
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

public final class LayoutDictionaryDetailPlayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgVoice;

  @NonNull
  public final ViewFlipper vfVoice;

  private LayoutDictionaryDetailPlayBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgVoice, @NonNull ViewFlipper vfVoice) {
    this.rootView = rootView;
    this.imgVoice = imgVoice;
    this.vfVoice = vfVoice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDictionaryDetailPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDictionaryDetailPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view equal to the layout root, which is
    // what bind expects. A non-null parent is needed when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_dictionary_detail_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDictionaryDetailPlayBinding bind(@NonNull View rootView) {
    int id;
    // If img_voice is missing, vf_voice is never looked up. The message therefore reports
    // img_voice even if both are absent.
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
      // The root must be a FrameLayout; any other root type throws ClassCastException at this
      // cast.
      return new LayoutDictionaryDetailPlayBinding((FrameLayout) rootView, imgVoice, vfVoice);
    }
    // Reached only through a break; the stored id is converted to its resource name for the error
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
