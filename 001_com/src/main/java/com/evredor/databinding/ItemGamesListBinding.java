/*
 * Binds the item_games_list layout's LinearLayout root to its game image and its title text.
 * inflate creates the tree and bind finds img_game and then tv_title, returning the binding only
 * when both exist.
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

public final class ItemGamesListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgGame;

  @NonNull
  public final TextView tvTitle;

  private ItemGamesListBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgGame,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgGame = imgGame;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGamesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGamesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root, since it is not attached here, while the parent still
    // supplies layout params; addView follows only when attachToParent is true, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_games_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGamesListBinding bind(@NonNull View rootView) {
    int id;
    // If img_game is absent, the block exits with id still R.id.img_game and tv_title is not
    // searched; the exception message reports whichever ID was tried last.
    missingId: {
      id = R.id.img_game;
      ImageView imgGame = rootView.findViewById(id);
      if (imgGame == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemGamesListBinding((LinearLayout) rootView, imgGame, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
