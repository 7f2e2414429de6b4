/*
 * Binds the item_part_position_one layout with the same five views as the left and right position
 * bindings: three images, a ScaleRatingBar and a name text view under a LinearLayout root.
 * Inflation goes through bind, which looks up each id in turn and throws NullPointerException
 * naming the first one missing. Only a complete set of views yields an instance.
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
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.ratingBar.ScaleRatingBar;

@SuppressWarnings("ALL")
public final class ItemPartPositionOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgPartFinished;

  @NonNull
  public final ImageView imgPartIcon;

  @NonNull
  public final ImageView imgPartLocked;

  /**
   * Resolved by the id rbRightRate and typed as the project's ScaleRatingBar.
   */
  @NonNull
  public final ScaleRatingBar rbRightRate;

  @NonNull
  public final TextView tvPartName;

  private ItemPartPositionOneBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgPartFinished, @NonNull ImageView imgPartIcon,
      @NonNull ImageView imgPartLocked, @NonNull ScaleRatingBar rbRightRate,
      @NonNull TextView tvPartName) {
    this.rootView = rootView;
    this.imgPartFinished = imgPartFinished;
    this.imgPartIcon = imgPartIcon;
    this.imgPartLocked = imgPartLocked;
    this.rbRightRate = rbRightRate;
    this.tvPartName = tvPartName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPartPositionOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root without its XML layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPartPositionOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation: parent only supplies layout params, and the following branch attaches if
    // asked.
    View root = inflater.inflate(R.layout.item_part_position_one, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPartPositionOneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Order matters only for the error: if both imgPartFinished and tvPartName are absent, only
      // imgPartFinished is reported.
      id = R.id.imgPartFinished;
      ImageView imgPartFinished = rootView.findViewById(id);
      if (imgPartFinished == null) {
        break missingId;
      }

      id = R.id.imgPartIcon;
      ImageView imgPartIcon = rootView.findViewById(id);
      if (imgPartIcon == null) {
        break missingId;
      }

      id = R.id.imgPartLocked;
      ImageView imgPartLocked = rootView.findViewById(id);
      if (imgPartLocked == null) {
        break missingId;
      }

      // The result is taken as a ScaleRatingBar; a view of another class under this id throws
      // ClassCastException, not the missing-view error.
      id = R.id.rbRightRate;
      ScaleRatingBar rbRightRate = rootView.findViewById(id);
      if (rbRightRate == null) {
        break missingId;
      }

      id = R.id.tvPartName;
      TextView tvPartName = rootView.findViewById(id);
      if (tvPartName == null) {
        break missingId;
      }

      // Every lookup has succeeded here; the root must be a LinearLayout, or the cast throws.
      return new ItemPartPositionOneBinding((LinearLayout) rootView, imgPartFinished, imgPartIcon,
          imgPartLocked, rbRightRate, tvPartName);
    }
    // Looks up the resource name for the id where the chain stopped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
