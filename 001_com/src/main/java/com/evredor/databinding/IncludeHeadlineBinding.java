/*
 * Binds a header layout whose root is a RelativeLayout and exposes three image views, a left
 * linear layout and two text views by their ids. Callers inflate through either overload or pass
 * an existing view to bind. bind checks the six children in order and builds the object only if
 * all of them exist.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class IncludeHeadlineBinding implements ViewBinding {
  /**
   * The header root returned by getRoot. bind casts it to RelativeLayout after its children are
   * found.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgAudio;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final LinearLayout leftOperationLayout;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  private IncludeHeadlineBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgAudio,
      @NonNull ImageView imgBack, @NonNull ImageView imgRight,
      @NonNull LinearLayout leftOperationLayout, @NonNull TextView tvRight,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgAudio = imgAudio;
    this.imgBack = imgBack;
    this.imgRight = imgRight;
    this.leftOperationLayout = leftOperationLayout;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHeadlineBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached header, and the caller decides where to add getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHeadlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the layout params during inflation. It receives the view
    // through addView only when attachToParent is true, and then it must be non-null.
    View root = inflater.inflate(R.layout.include_headline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHeadlineBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    missingId: {
      // img_audio is checked first, so if it is missing the exception names it even when other
      // views are also absent.
      id = R.id.img_audio;
      ImageView imgAudio = rootView.findViewById(id);
      if (imgAudio == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_right;
      ImageView imgRight = rootView.findViewById(id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.left_operation_layout;
      LinearLayout leftOperationLayout = rootView.findViewById(id);
      if (leftOperationLayout == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups are non-null. The RelativeLayout cast throws a
      // ClassCastException if the inflated root has another type.
      return new IncludeHeadlineBinding((RelativeLayout) rootView, imgAudio, imgBack, imgRight,
          leftOperationLayout, tvRight, tvTitle);
    }
    // The id of the failed lookup becomes the package:type/entry name in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
