/*
 * Wraps a LinearLayout-rooted layout with four required views: a CheckBox, a RoundAngleImageView,
 * a delete ImageView and a TextView. bind checks them in the order cb_check, img_cover,
 * img_delete, tv_sentence and throws on the first absent one, naming its resource. Both inflate
 * overloads end in bind, so a wrapper exists only with every view resolved.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.RoundAngleImageView;

public final class ItemMyErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbCheck;

  @NonNull
  public final RoundAngleImageView imgCover;

  @NonNull
  public final ImageView imgDelete;

  /**
   * The root under a second name; it is the identical object that getRoot returns.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvSentence;

  private ItemMyErrorBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbCheck,
      @NonNull RoundAngleImageView imgCover, @NonNull ImageView imgDelete,
      @NonNull LinearLayout llRoot, @NonNull TextView tvSentence) {
    this.rootView = rootView;
    this.cbCheck = cbCheck;
    this.imgCover = imgCover;
    this.imgDelete = imgDelete;
    this.llRoot = llRoot;
    this.tvSentence = tvSentence;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params; when attachToParent is true the root is
    // added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_my_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyErrorBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cb_check;
      CheckBox cbCheck = rootView.findViewById(id);
      if (cbCheck == null) {
        break missingId;
      }

      id = R.id.img_cover;
      RoundAngleImageView imgCover = rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.img_delete;
      ImageView imgDelete = rootView.findViewById(id);
      if (imgDelete == null) {
        break missingId;
      }

      // No lookup is needed: llRoot is the root view itself, so it can never be reported missing
      // and fails only with ClassCastException if the root is not a LinearLayout.
      LinearLayout llRoot = (LinearLayout) rootView;

      // This is the last check, and reaching it means the three earlier views were found, so a
      // missing tv_sentence leaves id naming tv_sentence for the message.
      id = R.id.tv_sentence;
      TextView tvSentence = rootView.findViewById(id);
      if (tvSentence == null) {
        break missingId;
      }

      return new ItemMyErrorBinding((LinearLayout) rootView, cbCheck, imgCover, imgDelete, llRoot,
          tvSentence);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
