/*
 * Binds the layout_study_chat_play_left tree, whose root is a RoundLinearLayout holding a play
 * image and a text label. The inflate overloads create the views and pass the root to bind, which
 * resolves both children and throws a NullPointerException naming the first one it cannot find, so
 * a returned binding always has every field set.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.roundview.RoundLinearLayout;

public final class LayoutStudyChatPlayLeftBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final ImageView imgPlay;

  /**
   * Refers to the same object as rootView, cast from the root inside bind.
   */
  @NonNull
  public final RoundLinearLayout llRoot;

  @NonNull
  public final TextView tvPlay;

  private LayoutStudyChatPlayLeftBinding(@NonNull RoundLinearLayout rootView,
      @NonNull ImageView imgPlay, @NonNull RoundLinearLayout llRoot, @NonNull TextView tvPlay) {
    this.rootView = rootView;
    this.imgPlay = imgPlay;
    this.llRoot = llRoot;
    this.tvPlay = tvPlay;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStudyChatPlayLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStudyChatPlayLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root is returned instead of the parent; the addView
    // call below attaches it, requiring a non-null parent.
    View root = inflater.inflate(R.layout.layout_study_chat_play_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStudyChatPlayLeftBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before testing for null, so a break leaves id on the missing
    // view; if tv_play is absent the exception text carries that name.
    missingId: {
      id = R.id.img_play;
      ImageView imgPlay = rootView.findViewById(id);
      if (imgPlay == null) {
        break missingId;
      }

      // The root must be a RoundLinearLayout, or this cast throws ClassCastException.
      RoundLinearLayout llRoot = (RoundLinearLayout) rootView;

      id = R.id.tv_play;
      TextView tvPlay = rootView.findViewById(id);
      if (tvPlay == null) {
        break missingId;
      }

      return new LayoutStudyChatPlayLeftBinding((RoundLinearLayout) rootView, imgPlay, llRoot,
          tvPlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
