/*
 * Wraps the item_course_chapter layout, giving typed references to a RoundAngleImageView, an
 * ImageView and three text views under a ConstraintLayout root. inflate builds the tree and
 * delegates to bind. bind searches the tree for each child in order and throws
 * NullPointerException naming the first id whose lookup returns null.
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

public final class ItemCourseChapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Uses the same id name as the accompany layout, but lookups are confined to this item's tree,
   * so the two do not clash.
   */
  @NonNull
  public final RoundAngleImageView imgCover;

  @NonNull
  public final ImageView imgFreeSign;

  @NonNull
  public final TextView tvChapterDesc;

  @NonNull
  public final TextView tvChapterName;

  @NonNull
  public final TextView tvProgress;

  private ItemCourseChapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundAngleImageView imgCover, @NonNull ImageView imgFreeSign,
      @NonNull TextView tvChapterDesc, @NonNull TextView tvChapterName,
      @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.imgCover = imgCover;
    this.imgFreeSign = imgFreeSign;
    this.tvChapterDesc = tvChapterDesc;
    this.tvChapterName = tvChapterName;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve the root's layout params. An attachToParent of true adds
    // the root afterwards and then needs the parent to be non-null.
    View root = inflater.inflate(R.layout.item_course_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseChapterBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // Any null result jumps past the constructor, so a returned binding always holds all five
    // children. If imgFreeSign and tvProgress were both absent, imgFreeSign is the one reported.
    missingId: {
      id = R.id.imgCover;
      RoundAngleImageView imgCover = rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.imgFreeSign;
      ImageView imgFreeSign = rootView.findViewById(id);
      if (imgFreeSign == null) {
        break missingId;
      }

      id = R.id.tvChapterDesc;
      TextView tvChapterDesc = rootView.findViewById(id);
      if (tvChapterDesc == null) {
        break missingId;
      }

      id = R.id.tvChapterName;
      TextView tvChapterName = rootView.findViewById(id);
      if (tvChapterName == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      return new ItemCourseChapterBinding((ConstraintLayout) rootView, imgCover, imgFreeSign,
          tvChapterDesc, tvChapterName, tvProgress);
    }
    // getResourceName runs only on this failure path, turning the int id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
