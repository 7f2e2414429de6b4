/*
 * Inflates or wraps the layout_mine_course_fixed_header resource and keeps typed references to its
 * LinearLayout root, two RollingTextView fields and two TextView fields. Both inflate overloads
 * end in bind. bind looks each child up by id once and passes the results to the private
 * constructor. Callers then reach the views through the public final fields instead of calling
 * findViewById again.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.yy.mobile.rollingtextview.RollingTextView;

public final class LayoutMineCourseFixedHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RollingTextView tvChapterNum;

  @NonNull
  public final TextView tvChapterUnit;

  @NonNull
  public final TextView tvCountUnit;

  @NonNull
  public final RollingTextView tvWordNum;

  private LayoutMineCourseFixedHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull RollingTextView tvChapterNum, @NonNull TextView tvChapterUnit,
      @NonNull TextView tvCountUnit, @NonNull RollingTextView tvWordNum) {
    this.rootView = rootView;
    this.tvChapterNum = tvChapterNum;
    this.tvChapterUnit = tvChapterUnit;
    this.tvCountUnit = tvCountUnit;
    this.tvWordNum = tvWordNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMineCourseFixedHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent there is no ViewGroup to build LayoutParams, so the root's own XML layout
    // attributes are not turned into LayoutParams and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMineCourseFixedHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets a non-null parent build the root's
    // LayoutParams. Attaching by hand below means bind always receives the inflated root, never
    // the parent. When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_mine_course_fixed_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMineCourseFixedHeaderBinding bind(@NonNull View rootView) {
    // The id of the first missing view is kept for the error message.
    int id;
    // Each failed lookup breaks out of the labelled block with id still set to the id that failed.
    // For example, if tv_count_unit is absent, the first two lookups succeed and the exception
    // names tv_count_unit.
    missingId: {
      id = R.id.tv_chapter_num;
      RollingTextView tvChapterNum = rootView.findViewById(id);
      if (tvChapterNum == null) {
        break missingId;
      }

      id = R.id.tv_chapter_unit;
      TextView tvChapterUnit = rootView.findViewById(id);
      if (tvChapterUnit == null) {
        break missingId;
      }

      id = R.id.tv_count_unit;
      TextView tvCountUnit = rootView.findViewById(id);
      if (tvCountUnit == null) {
        break missingId;
      }

      id = R.id.tv_word_num;
      RollingTextView tvWordNum = rootView.findViewById(id);
      if (tvWordNum == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of any other type throws
      // ClassCastException.
      return new LayoutMineCourseFixedHeaderBinding((LinearLayout) rootView, tvChapterNum,
          tvChapterUnit, tvCountUnit, tvWordNum);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
