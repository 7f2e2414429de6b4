/*
 * Holds typed references to the views of the activity_my_recording layout: a back container and
 * image, a share image and container, a title and a ViewPager. inflate creates the layout and
 * passes its root to bind. bind looks up the six children by id in a fixed order and either
 * returns a binding or throws naming the first absent id. The root is cast to LinearLayout.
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
import androidx.viewpager.widget.ViewPager;

import com.evredor.R;

public final class ActivityMyRecordingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewPager;

  private ActivityMyRecordingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout backLayout, @NonNull ImageView imgBack, @NonNull ImageView imgShare,
      @NonNull LinearLayout shareLayout, @NonNull TextView tvTitle, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.backLayout = backLayout;
    this.imgBack = imgBack;
    this.imgShare = imgShare;
    this.shareLayout = shareLayout;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root carries no layout params taken from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so the returned root is the layout root even when
    // a parent is given. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_recording, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyRecordingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // A failed lookup breaks out before later ids are searched. For example, if back_layout and
    // img_back are found but img_share is not, share_layout, tv_title and viewPager are skipped
    // and the message names img_share.
    missingId: {
      id = R.id.back_layout;
      LinearLayout backLayout = rootView.findViewById(id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView imgShare = rootView.findViewById(id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.share_layout;
      LinearLayout shareLayout = rootView.findViewById(id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Looked up last, so this id is searched only after the other five views are found.
      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityMyRecordingBinding((LinearLayout) rootView, backLayout, imgBack, imgShare,
          shareLayout, tvTitle, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
