/*
 * Binds the default chapter item layout, a LinearLayout root with a small circular image and a
 * chapter name text view. inflate builds the tree from R.layout.layout_chapter_item_default and
 * may attach it. bind then finds both children and either returns a binding or throws naming the
 * missing ID.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutChapterItemDefaultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses the same R.id.img_chapter_small ID as the fuller chapter item layouts, so code that only
   * sets the image and name can treat them alike.
   */
  @NonNull
  public final CircleImageView imgChapterSmall;

  @NonNull
  public final TextView tvChapterName;

  private LayoutChapterItemDefaultBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView imgChapterSmall, @NonNull TextView tvChapterName) {
    this.rootView = rootView;
    this.imgChapterSmall = imgChapterSmall;
    this.tvChapterName = tvChapterName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChapterItemDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChapterItemDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives layout parameters only; attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.layout_chapter_item_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChapterItemDefaultBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      // If both children are missing, the image is checked first, so the message names
      // img_chapter_small.
      id = R.id.img_chapter_small;
      CircleImageView imgChapterSmall = rootView.findViewById(id);
      if (imgChapterSmall == null) {
        break missingId;
      }

      id = R.id.tv_chapter_name;
      TextView tvChapterName = rootView.findViewById(id);
      if (tvChapterName == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout root is a LinearLayout.
      return new LayoutChapterItemDefaultBinding((LinearLayout) rootView, imgChapterSmall,
          tvChapterName);
    }
    // id holds whichever of the two IDs failed. For example, when only tvChapterName is missing,
    // R.id.tv_chapter_name is turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
