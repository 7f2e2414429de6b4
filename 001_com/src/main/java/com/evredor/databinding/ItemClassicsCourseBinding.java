/*
 * Holds references to the cover image and two text views of the item_classics_course layout, whose
 * root is a LinearLayout. inflate builds the layout detached, optionally adds it to a parent and
 * passes it to bind. bind finds the three views by id and throws, naming the first one that is
 * missing.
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
import com.evredor.view.RoundAngleImageView;

/**
 * A view binding class for the layout 'item_classics_course.xml'.
 */
public final class ItemClassicsCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @Nullable
  public final RoundAngleImageView imgCover;

  @Nullable
  public final TextView tvAuthor;

  @Nullable
  public final TextView tvTitle;

  private ItemClassicsCourseBinding(@NonNull LinearLayout rootView,
      @Nullable RoundAngleImageView imgCover, @Nullable TextView tvAuthor,
      @Nullable TextView tvTitle) {
    this.rootView = rootView;
    this.imgCover = imgCover;
    this.tvAuthor = tvAuthor;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassicsCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassicsCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so that the inflated item root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.item_classics_course, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassicsCourseBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name it if it is missing
    int id;
    missingId: {
      // id is set before each lookup, so after a break it names the missing view. For example, a
      // missing tvAuthor leaves id at R.id.tvAuthor.
      id = R.id.imgCover;
      RoundAngleImageView imgCover = rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.tvAuthor;
      TextView tvAuthor = rootView.findViewById(id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, and it happens only
      // after all three lookups succeed.
      return new ItemClassicsCourseBinding((LinearLayout) rootView, imgCover, tvAuthor, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
