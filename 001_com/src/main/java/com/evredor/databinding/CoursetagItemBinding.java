/*
 * Binds the coursetag_item layout, whose root is a LinearLayout, to typed fields for a
 * RecyclerView and two text views. getRoot() gives the top view, and the same kind of holder
 * results whether the tree came from inflate or from bind on an existing view.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class CoursetagItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rlMain;

  @NonNull
  public final RecyclerView rvTags;

  @NonNull
  public final TextView tvCatalog;

  @NonNull
  public final TextView tvLimit;

  private CoursetagItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rlMain,
      @NonNull RecyclerView rvTags, @NonNull TextView tvCatalog, @NonNull TextView tvLimit) {
    this.rootView = rootView;
    this.rlMain = rlMain;
    this.rvTags = rvTags;
    this.tvCatalog = tvCatalog;
    this.tvLimit = tvLimit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoursetagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoursetagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root that parent's layout params;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.coursetag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoursetagItemBinding bind(@NonNull View rootView) {
    // rlMain is the root itself, taken before any lookup. A root that is not a LinearLayout
    // therefore fails here with ClassCastException before any id is checked, and rlMain and
    // getRoot() are the same object.
    LinearLayout rlMain = (LinearLayout) rootView;

    int id;
    missingId: {
      // The checks run rv_tags, tv_catalog, tv_limit, and the first null ends the chain.
      id = R.id.rv_tags;
      RecyclerView rvTags = rootView.findViewById(id);
      if (rvTags == null) {
        break missingId;
      }

      id = R.id.tv_catalog;
      TextView tvCatalog = rootView.findViewById(id);
      if (tvCatalog == null) {
        break missingId;
      }

      id = R.id.tv_limit;
      TextView tvLimit = rootView.findViewById(id);
      if (tvLimit == null) {
        break missingId;
      }

      return new CoursetagItemBinding((LinearLayout) rootView, rlMain, rvTags, tvCatalog, tvLimit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
