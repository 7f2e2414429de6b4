/*
 * Wraps the activity_set_favorite_country layout in typed references, so callers reach its side
 * bar, status container, content layout, list and title bar without repeated id lookups. Both
 * inflate overloads end in bind, which resolves each required view under the root once and stops
 * at the first one missing. The title child is an included layout, so it is stored as a nested
 * IncludeTitleBarBinding rather than as a raw view. Fields are final and set only by the private
 * constructor, which bind calls only after every lookup succeeds.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.component.multiStatus.MultipleStatusContainer;
import com.evredor.view.azlist.AZWaveSideBarView;

public final class ActivitySetFavoriteCountryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AZWaveSideBarView barList;

  @NonNull
  public final MultipleStatusContainer multipleStatusContainer;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RecyclerView rvRecycler;

  /**
   * Nested binding for the included title bar; its inner views are reached through this object,
   * not from the root.
   */
  @NonNull
  public final IncludeTitleBarBinding title;

  private ActivitySetFavoriteCountryBinding(@NonNull LinearLayout rootView,
      @NonNull AZWaveSideBarView barList, @NonNull MultipleStatusContainer multipleStatusContainer,
      @NonNull RelativeLayout rlContent, @NonNull RecyclerView rvRecycler,
      @NonNull IncludeTitleBarBinding title) {
    this.rootView = rootView;
    this.barList = barList;
    this.multipleStatusContainer = multipleStatusContainer;
    this.rlContent = rlContent;
    this.rvRecycler = rvRecycler;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetFavoriteCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root's own layout_ attributes have no parent to produce layout
    // params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetFavoriteCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so a given parent only supplies layout params
    // for the root. Attaching happens separately below, which means attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_set_favorite_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetFavoriteCountryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block to the throw below, with id still holding that
    // view's id. Lookups run in field order, so only the first missing view is reported.
    missingId: {
      id = R.id.bar_list;
      AZWaveSideBarView barList = rootView.findViewById(id);
      if (barList == null) {
        break missingId;
      }

      id = R.id.multipleStatusContainer;
      MultipleStatusContainer multipleStatusContainer = rootView.findViewById(id);
      if (multipleStatusContainer == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rv_recycler;
      RecyclerView rvRecycler = rootView.findViewById(id);
      if (rvRecycler == null) {
        break missingId;
      }

      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      // The include is found as a plain View and handed to the nested binding, which resolves that
      // subtree's own children.
      IncludeTitleBarBinding binding_title = IncludeTitleBarBinding.bind(title);

      // The root is cast to LinearLayout, so binding a root of another type throws
      // ClassCastException instead of the missing-view error.
      return new ActivitySetFavoriteCountryBinding((LinearLayout) rootView, barList,
          multipleStatusContainer, rlContent, rvRecycler, binding_title);
    }
    // getResourceName turns the numeric id into its package:type/entry name, ending in id/bar_list
    // when the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
