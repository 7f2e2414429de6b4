/*
 * Binds the layout_liver_intro_play tree, a LinearLayout root holding a play image and a play
 * text, to final fields. inflate hands the new tree to bind, which checks img_play and then
 * tv_play.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.evredor.R;

/**
 * Bindings for `layout_liver_intro_play`.
 */
public final class LayoutLiverIntroPlayBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView imgPlay;

  public final TextView tvPlay;

  private LayoutLiverIntroPlayBinding(LinearLayout rootView, ImageView imgPlay, TextView tvPlay) {
    this.rootView = rootView;
    this.imgPlay = imgPlay;
    this.tvPlay = tvPlay;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutLiverIntroPlayBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutLiverIntroPlayBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaching through addView rather than through the inflater keeps root the inflated layout
    // instead of the parent, so bind casts the right view.
    View root = inflater.inflate(R.layout.layout_liver_intro_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutLiverIntroPlayBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_play;
      ImageView imgPlay = rootView.findViewById(id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.tv_play;
      TextView tvPlay = rootView.findViewById(id);
      if (tvPlay == null) {
        break missingId;
      }

      // Reached only when both children exist. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new LayoutLiverIntroPlayBinding((LinearLayout) rootView, imgPlay, tvPlay);
    }
    // For example, with img_play present and tv_play absent, id holds R.id.tv_play and its
    // resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
