/*
 * Wraps the item_scene_tag_bottom layout: a LinearLayout root with a RoundAngleImageView, imgTag,
 * an ImageView, imgTvLeft, and two TextViews, tvTag and tvTagSelect. inflate builds the tree, and
 * bind looks up the four children in field order, throwing a NullPointerException that names the
 * first id not found. Its fields, types and lookups match ItemSceneTagTopBinding in this document;
 * only the inflated layout resource differs.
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
import com.evredor.view.RoundAngleImageView;

public final class ItemSceneTagBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundAngleImageView imgTag;

  @NonNull
  public final ImageView imgTvLeft;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTagSelect;

  private ItemSceneTagBottomBinding(@NonNull LinearLayout rootView,
      @NonNull RoundAngleImageView imgTag, @NonNull ImageView imgTvLeft, @NonNull TextView tvTag,
      @NonNull TextView tvTagSelect) {
    this.rootView = rootView;
    this.imgTag = imgTag;
    this.imgTvLeft = imgTvLeft;
    this.tvTag = tvTag;
    this.tvTagSelect = tvTagSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSceneTagBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSceneTagBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding by hand keeps the item root as the value
    // passed to bind. Attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.item_scene_tag_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSceneTagBottomBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // The resource id is img_tag while the field is imgTag, so an error message shows the
      // snake_case form.
      id = R.id.img_tag;
      RoundAngleImageView imgTag = rootView.findViewById(id);
      if (imgTag == null) {
        break missingId;
      }

      id = R.id.imgTvLeft;
      ImageView imgTvLeft = rootView.findViewById(id);
      if (imgTvLeft == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tvTagSelect;
      TextView tvTagSelect = rootView.findViewById(id);
      if (tvTagSelect == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout; all four children are known to be
      // non-null here.
      return new ItemSceneTagBottomBinding((LinearLayout) rootView, imgTag, imgTvLeft, tvTag,
          tvTagSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
