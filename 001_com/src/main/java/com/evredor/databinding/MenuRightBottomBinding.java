/*
 * Binds the menu_right_bottom layout, a FrameLayout root that is exposed both privately as
 * rootView and publicly as idMenu and holds five ImageViews, ivMain and ivMenu1 to ivMenu4.
 * inflate builds the tree from that layout, and bind looks up the five images by ID before
 * constructing the binding, so callers get either every reference or an exception.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class MenuRightBottomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout idMenu;

  @NonNull
  public final ImageView ivMain;

  @NonNull
  public final ImageView ivMenu1;

  @NonNull
  public final ImageView ivMenu2;

  @NonNull
  public final ImageView ivMenu3;

  @NonNull
  public final ImageView ivMenu4;

  /**
   * bind passes the same object as both idMenu and rootView, so a change made through one is
   * visible through the other.
   */
  private MenuRightBottomBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout idMenu,
      @NonNull ImageView ivMain, @NonNull ImageView ivMenu1, @NonNull ImageView ivMenu2,
      @NonNull ImageView ivMenu3, @NonNull ImageView ivMenu4) {
    this.rootView = rootView;
    this.idMenu = idMenu;
    this.ivMain = ivMain;
    this.ivMenu1 = ivMenu1;
    this.ivMenu2 = ivMenu2;
    this.ivMenu3 = ivMenu3;
    this.ivMenu4 = ivMenu4;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuRightBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuRightBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_right_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Casts the root to FrameLayout for idMenu before any lookup, so a root of another type throws
   * ClassCastException even when all five images exist.
   */
  @NonNull
  public static MenuRightBottomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    FrameLayout idMenu = (FrameLayout) rootView;

    int id;
    // Lookups go from iv_main through iv_menu_4, and the first missing one leaves the block with
    // id still set to its ID; with iv_menu_3 absent, three lookups succeed and the error names
    // iv_menu_3.
    missingId: {
      id = R.id.iv_main;
      ImageView ivMain = rootView.findViewById(id);
      if (ivMain == null) {
        break missingId;
      }

      id = R.id.iv_menu_1;
      ImageView ivMenu1 = rootView.findViewById(id);
      if (ivMenu1 == null) {
        break missingId;
      }

      id = R.id.iv_menu_2;
      ImageView ivMenu2 = rootView.findViewById(id);
      if (ivMenu2 == null) {
        break missingId;
      }

      id = R.id.iv_menu_3;
      ImageView ivMenu3 = rootView.findViewById(id);
      if (ivMenu3 == null) {
        break missingId;
      }

      id = R.id.iv_menu_4;
      ImageView ivMenu4 = rootView.findViewById(id);
      if (ivMenu4 == null) {
        break missingId;
      }

      return new MenuRightBottomBinding((FrameLayout) rootView, idMenu, ivMain, ivMenu1, ivMenu2,
          ivMenu3, ivMenu4);
    }
    // Reached only through a break, so id always holds the ID of a view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
