/*
 * Keeps typed references to the views of the activities dialog layout: a Banner from the
 * com.youth.banner library and an ImageView, under a LinearLayout root. The inflate overloads feed
 * the inflated root into bind. bind finds both views by id and throws, naming the first one
 * missing. Otherwise it builds the binding.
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
import com.youth.banner.Banner;

/**
 * A view binding for {@link android.widget.LinearLayout} objects that come from
 * <code>layout_dialog_activities.xml</code> XML layout file.
 */
public final class LayoutDialogActivitiesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the library's Banner, so the element with id banner must be of that class, or the
   * assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView imgClose;

  private LayoutDialogActivitiesBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull ImageView imgClose) {
    this.rootView = rootView;
    this.banner = banner;
    this.imgClose = imgClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of LayoutDialogActivitiesBinding by inflating
   * {@code R.layout.layout_dialog_activities} with {@code inflater}.
   */
  @NonNull
  public static LayoutDialogActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of LayoutDialogActivitiesBinding by inflating
   * {@code R.layout.layout_dialog_activities} with {@code inflater}.
   */
  @NonNull
  public static LayoutDialogActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The addView below attaches when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_dialog_activities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogActivitiesBinding bind(@NonNull View rootView) {
    int id;
    // banner is checked before img_close. If both are missing, the message names banner, since the
    // first break ends the block.
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      return new LayoutDialogActivitiesBinding((LinearLayout) rootView, banner, imgClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
