/*
 * Wraps a play layout whose root is a MaxHeightScrollView, exposing an inner LinearLayout, an
 * ImageView and a TextView, each found by id. Both inflate methods end in bind. The first of the
 * three lookups to find nothing stops construction with an exception naming that resource.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.freeTalk.ui.widget.MaxHeightScrollView;

public final class LayoutBrainwashAndFollowPlayBinding implements ViewBinding {
  @NonNull
  private final MaxHeightScrollView rootView;

  @NonNull
  public final ImageView imgPlay;

  /**
   * Looked up by R.id.ll_root rather than taken from rootView, so getRoot and this field name
   * different views unless the root itself carries that id.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvPlay;

  private LayoutBrainwashAndFollowPlayBinding(@NonNull MaxHeightScrollView rootView,
      @NonNull ImageView imgPlay, @NonNull LinearLayout llRoot, @NonNull TextView tvPlay) {
    this.rootView = rootView;
    this.imgPlay = imgPlay;
    this.llRoot = llRoot;
    this.tvPlay = tvPlay;
  }

  @Override
  @NonNull
  public MaxHeightScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBrainwashAndFollowPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBrainwashAndFollowPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the scroll view root rather than parent; a requested attach
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_brainwash_and_follow_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBrainwashAndFollowPlayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_play;
      ImageView imgPlay = rootView.findViewById(id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.tv_play;
      TextView tvPlay = rootView.findViewById(id);
      if (tvPlay == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; rootView must be a MaxHeightScrollView for
      // this cast.
      return new LayoutBrainwashAndFollowPlayBinding((MaxHeightScrollView) rootView, imgPlay,
          llRoot, tvPlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
