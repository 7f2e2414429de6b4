/*
 * Wraps the item_course_accompany layout, giving typed access to two RoundAngleImageView views,
 * two plain ImageViews and three text views under a ConstraintLayout root. A tree enters through
 * either inflate overload or directly through bind. bind checks all seven children by id before
 * building the immutable binding. A missing child stops the lookup at once and is reported by its
 * resource name in a NullPointerException.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.RoundAngleImageView;

public final class ItemCourseAccompanyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by the id imgCover. This field and maskingView share the type RoundAngleImageView,
   * so they are told apart only by id.
   */
  @NonNull
  public final RoundAngleImageView imgCover;

  @NonNull
  public final ImageView imgIndicator;

  @NonNull
  public final ImageView imgPartner;

  @NonNull
  public final RoundAngleImageView maskingView;

  @NonNull
  public final TextView tvChapter;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTitle;

  private ItemCourseAccompanyBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundAngleImageView imgCover, @NonNull ImageView imgIndicator,
      @NonNull ImageView imgPartner, @NonNull RoundAngleImageView maskingView,
      @NonNull TextView tvChapter, @NonNull TextView tvStart, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgCover = imgCover;
    this.imgIndicator = imgIndicator;
    this.imgPartner = imgPartner;
    this.maskingView = maskingView;
    this.tvChapter = tvChapter;
    this.tvStart = tvStart;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseAccompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseAccompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, which always gets false. Attachment happens
    // below through addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_course_accompany, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseAccompanyBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // The order here decides which id is reported when several are absent: a tree lacking both
    // maskingView and tvTitle fails on maskingView.
    missingId: {
      id = R.id.imgCover;
      // A view found under this id that is not a RoundAngleImageView throws ClassCastException on
      // assignment.
      RoundAngleImageView imgCover = rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.imgIndicator;
      ImageView imgIndicator = rootView.findViewById(id);
      if (imgIndicator == null) {
        break missingId;
      }

      id = R.id.imgPartner;
      ImageView imgPartner = rootView.findViewById(id);
      if (imgPartner == null) {
        break missingId;
      }

      id = R.id.maskingView;
      RoundAngleImageView maskingView = rootView.findViewById(id);
      if (maskingView == null) {
        break missingId;
      }

      id = R.id.tvChapter;
      TextView tvChapter = rootView.findViewById(id);
      if (tvChapter == null) {
        break missingId;
      }

      id = R.id.tvStart;
      TextView tvStart = rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast without a lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException only after all children were found.
      return new ItemCourseAccompanyBinding((ConstraintLayout) rootView, imgCover, imgIndicator,
          imgPartner, maskingView, tvChapter, tvStart, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
