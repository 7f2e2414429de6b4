/*
 * Binds the activity_head_image layout, a RelativeLayout root with one image view inside. bind
 * looks up only img_head, and the rl reference is the root itself, so a missing img_head is the
 * only lookup failure it reports.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class ActivityHeadImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgHead;

  /**
   * Same object as rootView, taken from the root rather than searched for.
   */
  @NonNull
  public final RelativeLayout rl;

  private ActivityHeadImageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgHead,
      @NonNull RelativeLayout rl) {
    this.rootView = rootView;
    this.imgHead = imgHead;
    this.rl = rl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHeadImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeadImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_head_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeadImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the error below.
    int id;
    missingId: {
      id = R.id.img_head;
      ImageView imgHead = rootView.findViewById(id);
      if (imgHead == null) {
        break missingId;
      }

      // This line and the constructor's first argument both cast the same root. The root must be a
      // RelativeLayout, or a ClassCastException is thrown.
      RelativeLayout rl = (RelativeLayout) rootView;

      return new ActivityHeadImageBinding((RelativeLayout) rootView, imgHead, rl);
    }
    // Reached only when img_head is absent, so id always equals R.id.img_head at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
