/*
 * Binds the item_part_position_right layout: a LinearLayout root with three images, a
 * ScaleRatingBar and a name text view, all found by id. Both inflate methods feed the inflated
 * root to bind. bind checks the ids in a fixed order and throws NullPointerException naming the
 * first missing one. A returned instance therefore holds a view in every field.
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
public final class ItemPartPositionRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgPartFinished;

  @NonNull
  public final ImageView imgPartIcon;

  @NonNull
  public final ImageView imgPartLocked;

  /**
   * The project's ScaleRatingBar, found under the id rbRightRate like the equivalent field in the
   * left and one bindings.
   */
  @NonNull
  public final ScaleRatingBar rbRightRate;

  @NonNull
  public final TextView tvPartName;

  private ItemPartPositionRightBinding(@NonNull LinearLayout rootView,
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
  public static ItemPartPositionRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: no layout params can be built, so layout_ attributes on the XML root are
    // ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPartPositionRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; parent is consulted only for layout params, and attaching is done
    // explicitly below.
    View root = inflater.inflate(R.layout.item_part_position_right, parent, false);
    // addView on a null parent throws NullPointerException, so pass a parent whenever this is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPartPositionRightBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Each failed check jumps to the error path with id pointing at the view that is absent;
      // views after it are not looked up.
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

      // The lookup result is assigned to ScaleRatingBar directly; if the rbRightRate view has
      // another class, ClassCastException is thrown instead of the missing-view message.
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

      // Built only after all five ids resolve; the root cast throws ClassCastException unless the
      // root is a LinearLayout.
      return new ItemPartPositionRightBinding((LinearLayout) rootView, imgPartFinished, imgPartIcon,
          imgPartLocked, rbRightRate, tvPartName);
    }
    // Converts the stopped-at id into its package:type/entry name so the exception says which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
