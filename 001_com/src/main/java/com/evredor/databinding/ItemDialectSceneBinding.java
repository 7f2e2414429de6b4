/*
 * Binds an item_dialect_scene row: a cover container, a rounded cover image, a description and a
 * name, with the LinearLayout root doubling as llItem. inflate produces the tree and delegates to
 * bind. bind checks each looked-up view for null in order and throws naming the first one missing.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.RoundAngleImageView;

public final class ItemDialectSceneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout headPic;

  @NonNull
  public final RoundAngleImageView imgCover;

  /**
   * Always the same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so instances exist only after the checks in bind pass.
   */
  private ItemDialectSceneBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout headPic,
      @NonNull RoundAngleImageView imgCover, @NonNull LinearLayout llItem,
      @NonNull TextView tvDesc, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.headPic = headPic;
    this.imgCover = imgCover;
    this.llItem = llItem;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialectSceneBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent or attachment, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialectSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach step is manual; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_dialect_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialectSceneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.head_pic;
      RelativeLayout headPic = rootView.findViewById(id);
      if (headPic == null) {
        break missingId;
      }

      id = R.id.img_cover;
      RoundAngleImageView imgCover = rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      // Taken straight from the root, so id is not changed and this step never reaches the error
      // path; the cast fails if the root is not a LinearLayout.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemDialectSceneBinding((LinearLayout) rootView, headPic, imgCover, llItem, tvDesc,
          tvName);
    }
    // If head_pic and img_cover are found but tv_desc is missing, id holds the id of tv_desc and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
