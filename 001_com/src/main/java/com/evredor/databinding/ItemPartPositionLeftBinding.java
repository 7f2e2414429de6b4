/*
 * Binds the item_part_position_left layout: a LinearLayout root with three images, a
 * ScaleRatingBar and a name text view, each required by id. The inflate overloads create the view
 * tree, attach it only on request, and pass it to bind. bind checks the five ids in order and
 * throws NullPointerException naming the first missing one. A binding therefore exists only when
 * the layout has all of them.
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
public final class ItemPartPositionLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgPartFinished;

  @NonNull
  public final ImageView imgPartIcon;

  @NonNull
  public final ImageView imgPartLocked;

  /**
   * Project class ScaleRatingBar; bind only needs the id rbRightRate to resolve to a view of this
   * type.
   */
  @NonNull
  public final ScaleRatingBar rbRightRate;

  @NonNull
  public final TextView tvPartName;

  private ItemPartPositionLeftBinding(@NonNull LinearLayout rootView,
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
  public static ItemPartPositionLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ XML attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPartPositionLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means parent is used only to build layout params; attaching happens in the
    // branch below, if requested.
    View root = inflater.inflate(R.layout.item_part_position_left, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPartPositionLeftBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The three images are checked before the rating bar and the name. The first absent id is
      // the one reported, and later ids are skipped.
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

      // The findViewById result is assigned to ScaleRatingBar without a check; if the view with
      // this id has another class, a ClassCastException is thrown rather than the missing-view
      // error.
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

      // Reached only with all five views found; the LinearLayout cast throws ClassCastException
      // for another root type.
      return new ItemPartPositionLeftBinding((LinearLayout) rootView, imgPartFinished, imgPartIcon,
          imgPartLocked, rbRightRate, tvPartName);
    }
    // Names the missing view as package:type/entry, for example the entry imgPartLocked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
