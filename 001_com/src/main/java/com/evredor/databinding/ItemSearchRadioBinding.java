/*
 * Holds references to the views of the item_search_radio layout: a LinearLayout root with a
 * circular author image, a RoundAngleImageView cover and two TextViews for the author and the
 * course name. inflate produces the tree and bind resolves the four children by id. Construction
 * succeeds only when every lookup returns a view, and otherwise fails with the name of the first
 * missing id.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemSearchRadioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView imgAuthor;

  @NonNull
  public final RoundAngleImageView imgCover;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvCourseName;

  private ItemSearchRadioBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView imgAuthor, @NonNull RoundAngleImageView imgCover,
      @NonNull TextView tvAuthor, @NonNull TextView tvCourseName) {
    this.rootView = rootView;
    this.imgAuthor = imgAuthor;
    this.imgCover = imgCover;
    this.tvAuthor = tvAuthor;
    this.tvCourseName = tvCourseName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters only, because attachToParent is forced to false here.
    // Attaching is left to the branch below, which requires a non-null parent whenever the flag is
    // true.
    View root = inflater.inflate(R.layout.item_search_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchRadioBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // Each step sets id before its lookup, so the thrown message always names the id that failed.
    // Example: a missing tv_author stops the search before tv_course_name and reports tv_author.
    // The two image views use different classes, so the layout must declare img_author as a
    // CircleImageView and img_cover as a RoundAngleImageView, or the assignment fails with
    // ClassCastException.
    missingId: {
      id = R.id.img_author;
      CircleImageView imgAuthor = rootView.findViewById(id);
      if (imgAuthor == null) {
        break missingId;
      }

      id = R.id.img_cover;
      RoundAngleImageView imgCover = rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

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

      // Casting the root throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemSearchRadioBinding((LinearLayout) rootView, imgAuthor, imgCover, tvAuthor,
          tvCourseName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
