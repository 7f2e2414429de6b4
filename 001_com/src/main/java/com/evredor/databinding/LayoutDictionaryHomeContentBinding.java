/*
 * Binds the dictionary home content layout with a RelativeLayout root to an image, a RecyclerView
 * and a SmartRefreshLayout. Unlike the other bindings here, these ids are camelCase (imgSlideTop,
 * recyclerView, refreshLayout). Both inflate overloads inflate detached and pass the root to bind,
 * which returns an instance only when all three views are found and throws otherwise.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class LayoutDictionaryHomeContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgSlideTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private LayoutDictionaryHomeContentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgSlideTop, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.imgSlideTop = imgSlideTop;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDictionaryHomeContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDictionaryHomeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the returned view is the layout root even when a parent is
    // given; the parent then supplies only layout params.
    View root = inflater.inflate(R.layout.layout_dictionary_home_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDictionaryHomeContentBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order imgSlideTop, recyclerView, refreshLayout. The first missing one
    // decides the reported id, and the later ones are not looked up.
    missingId: {
      ImageView imgSlideTop = rootView.findViewById(R.id.imgSlideTop);
      if (imgSlideTop == null) {
        id = R.id.imgSlideTop;
        break missingId;
      }
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        id = R.id.recyclerView;
        break missingId;
      }
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
      if (refreshLayout == null) {
        id = R.id.refreshLayout;
        break missingId;
      }
      // The root must be a RelativeLayout; this cast throws ClassCastException for any other root
      // type, after all three lookups have passed.
      return new LayoutDictionaryHomeContentBinding((RelativeLayout) rootView, imgSlideTop,
          recyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
