/*
 * Binds a chapter header layout: a LinearLayout root containing a chapter tip text, a content
 * container and a chapter text view. bind resolves the three children by id and throws if any is
 * absent, so callers who go through inflate always receive non-null fields.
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

public final class LayoutCourseLevelHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chapterTip;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvChapter;

  private LayoutCourseLevelHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chapterTip, @NonNull LinearLayout llContent, @NonNull TextView tvChapter) {
    this.rootView = rootView;
    this.chapterTip = chapterTip;
    this.llContent = llContent;
    this.tvChapter = tvChapter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCourseLevelHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCourseLevelHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the layout params. Attaching happens through addView when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_course_level_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCourseLevelHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Assigning id before the lookup lets the throw below report this view if it is the one
      // missing.
      id = R.id.chapter_tip;
      TextView chapterTip = (TextView) rootView.findViewById(id);
      if (chapterTip == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = (LinearLayout) rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_chapter;
      TextView tvChapter = (TextView) rootView.findViewById(id);
      if (tvChapter == null) {
        break missingId;
      }

      return new LayoutCourseLevelHeaderBinding((LinearLayout) rootView, chapterTip, llContent,
          tvChapter);
    }
    // With chapter_tip present but ll_content absent, id is R.id.ll_content, and tv_chapter is not
    // looked up before the throw.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
