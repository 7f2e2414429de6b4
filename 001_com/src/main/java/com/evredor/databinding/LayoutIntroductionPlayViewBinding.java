/*
 * Binds the layout_introduction_play_view tree, a ConstraintLayout root holding a play image, a
 * content text and a play label. inflate delegates to bind, which looks up the children by id and
 * builds the binding only when all three are present.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

/**
 * Bindings for `layout_introduction_play_view`.
 */
public final class LayoutIntroductionPlayViewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView imgPlay;

  public final ConstraintLayout llRoot;

  public final TextView tvContent;

  public final TextView tvPlay;

  private LayoutIntroductionPlayViewBinding(ConstraintLayout rootView, ImageView imgPlay,
      ConstraintLayout llRoot, TextView tvContent, TextView tvPlay) {
    this.rootView = rootView;
    this.imgPlay = imgPlay;
    this.llRoot = llRoot;
    this.tvContent = tvContent;
    this.tvPlay = tvPlay;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutIntroductionPlayViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutIntroductionPlayViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params from the parent
    // while returning the root itself. addView then attaches it exactly once.
    View root = inflater.inflate(R.layout.layout_introduction_play_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutIntroductionPlayViewBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_play;
      ImageView imgPlay = rootView.findViewById(id);
      if (imgPlay == null) {
        break missingId;
      }

      // The root doubles as llRoot, so the two fields hold the same object. Once img_play has
      // resolved, a root of another type throws ClassCastException here rather than the
      // missing-view exception.
      ConstraintLayout llRoot = (ConstraintLayout) rootView;

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_play;
      TextView tvPlay = rootView.findViewById(id);
      if (tvPlay == null) {
        break missingId;
      }

      return new LayoutIntroductionPlayViewBinding((ConstraintLayout) rootView, imgPlay, llRoot,
          tvContent, tvPlay);
    }
    // The failing id is turned into its resource name only on this path, so a successful bind
    // never queries Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
