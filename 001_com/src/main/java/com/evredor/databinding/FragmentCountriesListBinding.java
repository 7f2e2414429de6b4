/*
 * Gives typed access to the fragment_countries_list layout: a LinearLayout root holding an error
 * LinearLayout, a hint ImageView and TextView, and a RecyclerView. inflate builds the tree and
 * hands it to bind, and bind may also wrap a tree inflated elsewhere. Every child is looked up by
 * id and must exist, or bind throws with the name of the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

@SuppressWarnings("unused")
public final class FragmentCountriesListBinding implements ViewBinding {
  /**
   * The root is itself a LinearLayout, a separate view from errorLayout even though both share
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final ImageView hintImg;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentCountriesListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout errorLayout, @NonNull ImageView hintImg, @NonNull TextView hintTv,
      @NonNull RecyclerView recyclerView) {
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
  public static FragmentCountriesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters during inflation. Attachment happens through
   * addView, so attachToParent set to true requires a non-null parent.
   */
  @NonNull
  public static FragmentCountriesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_countries_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCountriesListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Example: if recycler_view is missing while the other three are present, id ends at
    // R.id.recycler_view after three successful lookups, and the exception message ends with that
    // entry's name.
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
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views. A root that is not a LinearLayout fails
      // this cast.
      return new FragmentCountriesListBinding((LinearLayout) rootView, errorLayout, hintImg, hintTv,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
