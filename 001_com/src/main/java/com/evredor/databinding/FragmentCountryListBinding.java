/*
 * Gives typed access to the fragment_country_list layout: a LinearLayout root with an error
 * LinearLayout, a hint ImageView and TextView, and a LoadMoreRecyclerView. inflate builds the tree
 * and calls bind, and bind looks up each child by id, throwing with the name of the first one
 * missing.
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
import com.evredor.view.pulltorefreshrecyclerview.LoadMoreRecyclerView;

@SuppressWarnings("unused")
public final class FragmentCountryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final ImageView hintImg;

  @NonNull
  public final TextView hintTv;

  /**
   * Typed as LoadMoreRecyclerView, so the view with id recycler_view in this layout must be of
   * that class or a subclass.
   */
  @NonNull
  public final LoadMoreRecyclerView recyclerView;

  private FragmentCountryListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout errorLayout, @NonNull ImageView hintImg, @NonNull TextView hintTv,
      @NonNull LoadMoreRecyclerView recyclerView) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.hintImg = hintImg;
    this.hintTv = hintTv;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCountryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is held false so the parent only shapes layout parameters. The addView below
   * attaches, and it needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static FragmentCountryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_country_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCountryListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.error_layout;
      LinearLayout errorLayout = rootView.findViewById(id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.hintImg;
      ImageView hintImg = rootView.findViewById(id);
      if (hintImg == null) {
        break missingId;
      }

      id = R.id.hintTv;
      TextView hintTv = rootView.findViewById(id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // findViewById casts its result to the declared type, so a view of another class under this
      // id throws ClassCastException here rather than the missing-view exception.
      LoadMoreRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Only reached after all four lookups succeed. The root must be a LinearLayout for this cast
      // to pass.
      return new FragmentCountryListBinding((LinearLayout) rootView, errorLayout, hintImg, hintTv,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
