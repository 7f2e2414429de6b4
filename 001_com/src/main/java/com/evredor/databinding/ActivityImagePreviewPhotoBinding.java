/*
 * Binds the activity_image_preview_photo layout: a FrameLayout root holding a PhotoViewPager, a
 * text view, a bottom operations bar and a save text view. bind finds the four children by id in a
 * fixed order and throws at the first one absent, naming its id. Both inflate methods end in bind.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.feed.ninegridview.previewlibrary.wight.PhotoViewPager;

public final class ActivityImagePreviewPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView ltAddDot;

  @NonNull
  public final RelativeLayout rlBottomOps;

  @NonNull
  public final TextView tvSave;

  /**
   * Typed as PhotoViewPager, so the view under R.id.viewPager must be that class or a subclass for
   * the implicit cast in bind to succeed.
   */
  @NonNull
  public final PhotoViewPager viewPager;

  private ActivityImagePreviewPhotoBinding(@NonNull FrameLayout rootView,
      @NonNull TextView ltAddDot, @NonNull RelativeLayout rlBottomOps, @NonNull TextView tvSave,
      @NonNull PhotoViewPager viewPager) {
    this.rootView = rootView;
    this.ltAddDot = ltAddDot;
    this.rlBottomOps = rlBottomOps;
    this.tvSave = tvSave;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImagePreviewPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagePreviewPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attachment is done below only on request, and a non-null parent is
    // required in that case.
    View root = inflater.inflate(R.layout.activity_image_preview_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImagePreviewPhotoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the error below.
    int id;
    // A null result breaks out to the throw, leaving id on the failed lookup and skipping the ones
    // after it.
    missingId: {
      id = R.id.ltAddDot;
      TextView ltAddDot = rootView.findViewById(id);
      if (ltAddDot == null) {
        break missingId;
      }

      id = R.id.rl_bottom_ops;
      RelativeLayout rlBottomOps = rootView.findViewById(id);
      if (rlBottomOps == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.viewPager;
      PhotoViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a FrameLayout. Any other root type throws ClassCastException here, after
      // all lookups pass.
      return new ActivityImagePreviewPhotoBinding((FrameLayout) rootView, ltAddDot, rlBottomOps,
          tvSave, viewPager);
    }
    // If rl_bottom_ops is absent, id is R.id.rl_bottom_ops, and tv_save and viewPager are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
