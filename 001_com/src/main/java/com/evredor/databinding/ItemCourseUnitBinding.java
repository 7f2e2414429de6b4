/*
 * Holds the view tree of the item_course_unit layout together with five typed references into it.
 * inflate builds the tree through a LayoutInflater and passes its root to bind. bind looks up each
 * child by ID and throws on the first one that is absent; otherwise it hands the root and children
 * to the private constructor. All references are final and are non-null once an instance exists.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.expandablelayout.ExpandableLayout;

/** Generated ViewBinding class for the {@code R.layout.item_course_unit} layout resource. */
public final class ItemCourseUnitBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull
  public final ExpandableLayout expandableLayout;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final RecyclerView rvChapter;

  @NonNull
  public final TextView tvUnitName;

  private ItemCourseUnitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExpandableLayout expandableLayout, @NonNull ImageView imgArrow,
      @NonNull LinearLayout llItem, @NonNull RecyclerView rvChapter,
      @NonNull TextView tvUnitName) {
    this.rootView = rootView;
    this.expandableLayout = expandableLayout;
    this.imgArrow = imgArrow;
    this.llItem = llItem;
    this.rvChapter = rvChapter;
    this.tvUnitName = tvUnitName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent only for layout parameters and is told not to attach, so attaching
   * happens here and only on request. attachToParent true with a null parent fails with
   * NullPointerException at addView.
   */
  @NonNull
  public static ItemCourseUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_course_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseUnitBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be named in the exception.
    int id;
    // A break skips the return and lands at the throw, with id naming the failed lookup. If
    // imgArrow is absent, expandable_layout was already found and the message reports
    // R.id.imgArrow.
    missingId: {
      id = R.id.expandable_layout;
      ExpandableLayout expandableLayout = rootView.findViewById(R.id.expandable_layout);
      if (expandableLayout == null) {
        break missingId;
      }

      id = R.id.imgArrow;
      ImageView imgArrow = rootView.findViewById(R.id.imgArrow);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.llItem;
      LinearLayout llItem = rootView.findViewById(R.id.llItem);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.rvChapter;
      RecyclerView rvChapter = rootView.findViewById(R.id.rvChapter);
      if (rvChapter == null) {
        break missingId;
      }

      id = R.id.tvUnitName;
      TextView tvUnitName = rootView.findViewById(R.id.tvUnitName);
      if (tvUnitName == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new ItemCourseUnitBinding((ConstraintLayout) rootView, expandableLayout, imgArrow,
          llItem, rvChapter, tvUnitName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
