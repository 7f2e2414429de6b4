/*
 * Binds the layout_radio_list layout, a LinearLayout row holding a cover image, an author line and
 * a course name. inflate delegates to bind, which resolves the three child views by ID and reuses
 * the root itself as llItem. It throws a NullPointerException naming the first missing ID.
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

public final class LayoutRadioListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundAngleImageView imgCover;

  /**
   * Same object as rootView; the layout's root fills this role, so no separate lookup is made.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvCourseName;

  private LayoutRadioListBinding(@NonNull LinearLayout rootView,
      @NonNull RoundAngleImageView imgCover, @NonNull LinearLayout llItem,
      @NonNull TextView tvAuthor, @NonNull TextView tvCourseName) {
    this.rootView = rootView;
    this.imgCover = imgCover;
    this.llItem = llItem;
    this.tvAuthor = tvAuthor;
    this.tvCourseName = tvCourseName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRadioListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRadioListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; attaching happens below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_radio_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRadioListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.img_cover;
      // The XML must declare a RoundAngleImageView under img_cover; a plain ImageView there would
      // fail the cast on assignment.
      RoundAngleImageView imgCover = rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      // There is no findViewById and no change to id here. The next lookup sets id before any
      // break, so ll_item can never be the name reported as missing.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.tv_author;
      TextView tvAuthor = rootView.findViewById(id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = rootView.findViewById(id);
      if (tvCourseName == null) {
        break missingId;
      }

      return new LayoutRadioListBinding((LinearLayout) rootView, imgCover, llItem, tvAuthor,
          tvCourseName);
    }
    // getResourceName turns the integer ID kept in id into a readable name, such as
    // package:id/tv_author, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
