/*
 * Gives typed access to the recording guide layout: a root LinearLayout and one required ImageView
 * holding the record tip. Both inflate overloads pass through bind, which throws if that image is
 * absent.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class LayoutGuideRecordingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgRecordTip;

  private LayoutGuideRecordingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgRecordTip) {
    this.rootView = rootView;
    this.imgRecordTip = imgRecordTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuideRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to get matching layout params; addView below attaches the view
    // when asked, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_guide_recording, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideRecordingBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.img_record_tip;
      ImageView imgRecordTip = rootView.findViewById(id);
      if (imgRecordTip == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so another root type throws ClassCastException.
      return new LayoutGuideRecordingBinding((LinearLayout) rootView, imgRecordTip);
    }
    // Only img_record_tip is looked up, so a failure always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
