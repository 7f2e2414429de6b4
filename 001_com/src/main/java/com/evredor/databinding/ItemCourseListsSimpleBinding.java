/*
 * Binds a simple course-list card whose root is a RatioCardView, exposing the cover image, name
 * and subtitle views. inflate expands R.layout.item_course_lists_simple and passes the root to
 * bind. bind looks up three children by id and reuses the root itself as the item field. The
 * holder is built only when every lookup succeeds. Otherwise it throws, naming the missing id.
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

public final class ItemCourseListsSimpleBinding implements ViewBinding {
  /**
   * Same instance as item. This field backs getRoot.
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

  private ItemCourseListsSimpleBinding(@NonNull RatioCardView rootView,
      @NonNull ImageView imgCover, @NonNull RatioCardView item, @NonNull TextView tvName,
      @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.imgCover = imgCover;
    this.item = item;
    this.tvName = tvName;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public RatioCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseListsSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseListsSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added to parent below only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_course_lists_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseListsSimpleBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to whichever of imgCover, tvName or tvSubTitle was missing.
    missingId: {
      id = R.id.imgCover;
      ImageView imgCover = rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      // The root is the item card, so it is cast instead of searched for. A non-RatioCardView root
      // throws ClassCastException here, after imgCover is found and before tvName is checked.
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

      return new ItemCourseListsSimpleBinding((RatioCardView) rootView, imgCover, item, tvName,
          tvSubTitle);
    }
    // Resolves the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
