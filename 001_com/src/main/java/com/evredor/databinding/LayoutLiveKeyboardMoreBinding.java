/*
 * Gives typed access to a keyboard panel layout whose root is a LiveCoinLayout holding three coin
 * items and a delete item. inflate builds the tree and passes the root to bind. bind searches for
 * each child id in order, and the first one that is absent ends with an exception naming it.
 * llCoin is the cast root, not a child found by id, so it and getRoot are the same view.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.live.ui.view.LiveCoinLayout;

public final class LayoutLiveKeyboardMoreBinding implements ViewBinding {
  @NonNull
  private final LiveCoinLayout rootView;

  /**
   * Found by its own id, independent of the llDelete lookup.
   */
  @NonNull
  public final ImageView imgDelete;

  /**
   * Same object as rootView: bind fills it by casting the root.
   */
  @NonNull
  public final LiveCoinLayout llCoin;

  @NonNull
  public final LinearLayout llCoinOne;

  @NonNull
  public final LinearLayout llCoinThree;

  @NonNull
  public final LinearLayout llCoinTwo;

  @NonNull
  public final LinearLayout llDelete;

  /**
   * Reached only through bind after all five child lookups have succeeded.
   */
  private LayoutLiveKeyboardMoreBinding(@NonNull LiveCoinLayout rootView,
      @NonNull ImageView imgDelete, @NonNull LiveCoinLayout llCoin,
      @NonNull LinearLayout llCoinOne, @NonNull LinearLayout llCoinThree,
      @NonNull LinearLayout llCoinTwo, @NonNull LinearLayout llDelete) {
    this.rootView = rootView;
    this.imgDelete = imgDelete;
    this.llCoin = llCoin;
    this.llCoinOne = llCoinOne;
    this.llCoinThree = llCoinThree;
    this.llCoinTwo = llCoinTwo;
    this.llDelete = llDelete;
  }

  @Override
  @NonNull
  public LiveCoinLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveKeyboardMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveKeyboardMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, letting parent provide layout params. The view is added
    // explicitly below only when requested.
    View root = inflater.inflate(R.layout.layout_live_keyboard_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveKeyboardMoreBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    // Lookups run in the order img_delete, ll_coin_one, ll_coin_three, ll_coin_two, ll_delete. A
    // missing ll_coin_three, for example, leaves the block with id set to R.id.ll_coin_three and
    // skips the last two lookups.
    missingId: {
      id = R.id.img_delete;
      ImageView imgDelete = rootView.findViewById(id);
      if (imgDelete == null) {
        break missingId;
      }

      // The root is cast before the remaining searches, so a root of another class throws
      // ClassCastException at this point.
      LiveCoinLayout llCoin = (LiveCoinLayout) rootView;

      id = R.id.ll_coin_one;
      LinearLayout llCoinOne = rootView.findViewById(id);
      if (llCoinOne == null) {
        break missingId;
      }

      id = R.id.ll_coin_three;
      LinearLayout llCoinThree = rootView.findViewById(id);
      if (llCoinThree == null) {
        break missingId;
      }

      id = R.id.ll_coin_two;
      LinearLayout llCoinTwo = rootView.findViewById(id);
      if (llCoinTwo == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout llDelete = rootView.findViewById(id);
      if (llDelete == null) {
        break missingId;
      }

      return new LayoutLiveKeyboardMoreBinding((LiveCoinLayout) rootView, imgDelete, llCoin,
          llCoinOne, llCoinThree, llCoinTwo, llDelete);
    }
    // The message names only the first view found missing, resolved from the stored id by
    // getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
