/*
 * Binds the tagged course-list card R.layout.item_course_lists_tag, which matches the simple
 * variant plus a tag text view. inflate expands the layout, optionally attaches it to a parent,
 * and passes the root to bind. bind finds the cover, name, subtitle and tag by id, and treats the
 * RatioCardView root itself as the item. It returns the holder only when all four lookups succeed
 * and throws with the missing id's name otherwise.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.component.view.RatioCardView;

public final class ItemCourseListsTagBinding implements ViewBinding {
  /**
   * Points to the same card as item and is what getRoot returns.
   */
  @NonNull
  private final RatioCardView rootView;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final RatioCardView item;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTag;

  private ItemCourseListsTagBinding(@NonNull RatioCardView rootView, @NonNull ImageView imgCover,
      @NonNull RatioCardView item, @NonNull TextView tvName, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.imgCover = imgCover;
    this.item = item;
    this.tvName = tvName;
    this.tvSubTitle = tvSubTitle;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public RatioCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseListsTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates without a parent, so the caller must add the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseListsTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The flag below controls attachment, and parent must
    // be non-null when it is true.
    View root = inflater.inflate(R.layout.item_course_lists_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseListsTagBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order imgCover, tvName, tvSubTitle, tvTag. If only tvTag is missing, the
    // first three succeed and the message names tvTag.
    missingId: {
      id = R.id.imgCover;
      ImageView imgCover = rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      // The cast sits between lookups, so a wrong root type throws ClassCastException before
      // tvName is checked.
      RatioCardView item = (RatioCardView) rootView;

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      return new ItemCourseListsTagBinding((RatioCardView) rootView, imgCover, item, tvName,
          tvSubTitle, tvTag);
    }
    // Only reachable through a break, so id is the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
