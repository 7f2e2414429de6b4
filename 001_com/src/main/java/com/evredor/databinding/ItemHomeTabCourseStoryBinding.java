/*
 * Binds the course story item of the home tab, a LinearLayout root with an expandable section, a
 * rounded cover image, a sign icon, a RecyclerView and a title. Both inflate overloads inflate
 * without attaching, optionally add the root to the parent, and then call bind. bind resolves five
 * child ids in a fixed order. It passes them to the private constructor only when all are present,
 * and otherwise throws naming the first missing id.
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
import com.evredor.view.RoundAngleImageView;
import com.evredor.view.expandablelayout.ExpandableLayout;

public final class ItemHomeTabCourseStoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableLayout expandableLayout;

  @NonNull
  public final RoundAngleImageView imgCover;

  @NonNull
  public final ImageView imgSign;

  @NonNull
  public final RecyclerView rvSight;

  @NonNull
  public final TextView tvTitle;

  private ItemHomeTabCourseStoryBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableLayout expandableLayout, @NonNull RoundAngleImageView imgCover,
      @NonNull ImageView imgSign, @NonNull RecyclerView rvSight, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.expandableLayout = expandableLayout;
    this.imgCover = imgCover;
    this.imgSign = imgSign;
    this.rvSight = rvSight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTabCourseStoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTabCourseStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument to the inflater is always false; any parent only supplies layout params,
    // and attaching is handled right after.
    View root = inflater.inflate(R.layout.item_home_tab_course_story, parent, false);
    // A true flag requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTabCourseStoryBinding bind(@NonNull View rootView) {
    int id;
    // The id is recorded before each lookup, so on a break it names the absent view. The order is
    // expandable_layout, imgCover, imgSign, rvSight, tvTitle, so with rvSight and tvTitle both
    // absent, rvSight is reported.
    missingId: {
      id = R.id.expandable_layout;
      ExpandableLayout expandableLayout = (ExpandableLayout) rootView.findViewById(id);
      if (expandableLayout == null) {
        break missingId;
      }

      id = R.id.imgCover;
      RoundAngleImageView imgCover = (RoundAngleImageView) rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.imgSign;
      ImageView imgSign = (ImageView) rootView.findViewById(id);
      if (imgSign == null) {
        break missingId;
      }

      id = R.id.rvSight;
      // rvSight is cast to RecyclerView, so a view of another type under this id throws
      // ClassCastException.
      RecyclerView rvSight = (RecyclerView) rootView.findViewById(id);
      if (rvSight == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type makes this final cast fail.
      return new ItemHomeTabCourseStoryBinding((LinearLayout) rootView, expandableLayout, imgCover,
          imgSign, rvSight, tvTitle);
    }
    // getResourceName gives the readable package:type/entry name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
