/*
 * Holds references to the views of the dialog_word_cloud layout, whose root is a FrameLayout.
 * Inflation takes the same two-step path as the other bindings here: inflate builds the tree
 * without attaching it and adds it to the parent only on request. bind then finds seven children
 * by id and passes them to the private constructor. Any id that cannot be found stops binding with
 * a NullPointerException carrying that id's resource name.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.tagCloud.TagCloudView;

public final class DialogWordCloudBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * bind casts the found view to TagCloudView, so the layout must declare that class under the
   * cloudView id.
   */
  @NonNull
  public final TagCloudView cloudView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCrossDesc;

  @NonNull
  public final TextView tvCrossTitle;

  @NonNull
  public final TextView tvRePractice;

  @NonNull
  public final TextView tvTitle;

  private DialogWordCloudBinding(@NonNull FrameLayout rootView, @NonNull TagCloudView cloudView,
      @NonNull ImageView imgClose, @NonNull TextView tvCancel, @NonNull TextView tvCrossDesc,
      @NonNull TextView tvCrossTitle, @NonNull TextView tvRePractice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cloudView = cloudView;
    this.imgClose = imgClose;
    this.tvCancel = tvCancel;
    this.tvCrossDesc = tvCrossDesc;
    this.tvCrossTitle = tvCrossTitle;
    this.tvRePractice = tvRePractice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with a null parent and no attaching, so the returned root
   * carries no parent layout params.
   */
  @NonNull
  public static DialogWordCloudBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWordCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root rather than the parent;
    // attaching is left to the explicit addView.
    View root = inflater.inflate(R.layout.dialog_word_cloud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView and its descendants in a fixed order; if two views share an id, findViewById
   * returns the first it meets, and only that one is bound.
   */
  @NonNull
  public static DialogWordCloudBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cloudView;
      TagCloudView cloudView = (TagCloudView) rootView.findViewById(id);
      if (cloudView == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = (ImageView) rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvCrossDesc;
      TextView tvCrossDesc = (TextView) rootView.findViewById(id);
      if (tvCrossDesc == null) {
        break missingId;
      }

      id = R.id.tvCrossTitle;
      TextView tvCrossTitle = (TextView) rootView.findViewById(id);
      if (tvCrossTitle == null) {
        break missingId;
      }

      id = R.id.tvRePractice;
      TextView tvRePractice = (TextView) rootView.findViewById(id);
      if (tvRePractice == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after all seven lookups passed, so a wrongly
      // typed root surfaces as ClassCastException.
      return new DialogWordCloudBinding((FrameLayout) rootView, cloudView, imgClose, tvCancel,
          tvCrossDesc, tvCrossTitle, tvRePractice, tvTitle);
    }
    // For example, a layout lacking tvCancel yields a message ending in "id/tvCancel", because id
    // was set just before that failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
