/*
 * Binds the activity_fragment layout: a LinearLayout root holding a content FrameLayout, two image
 * views, a left operation layout, a title bar and a label. inflate always routes through bind,
 * which finds six children by id and reuses the root itself for the seventh reference. If any
 * lookup returns null, bind throws with the resource name of that id instead of returning a
 * partial binding.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class ActivityFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final LinearLayout leftOperationLayout;

  /**
   * Same object as rootView: bind assigns the root here rather than searching for it.
   */
  @NonNull
  public final LinearLayout studyActivityLlContent;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView tvLable;

  private ActivityFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull ImageView imgBack, @NonNull ImageView imgMore,
      @NonNull LinearLayout leftOperationLayout, @NonNull LinearLayout studyActivityLlContent,
      @NonNull RelativeLayout title, @NonNull TextView tvLable) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.imgBack = imgBack;
    this.imgMore = imgMore;
    this.leftOperationLayout = leftOperationLayout;
    this.studyActivityLlContent = studyActivityLlContent;
    this.title = title;
    this.tvLable = tvLable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so attachment happens only through addView below. When
    // attachToParent is true, the parent must not be null.
    View root = inflater.inflate(R.layout.activity_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the error below.
    int id;
    // A null lookup breaks out of this block, skipping the constructor call and reaching the throw
    // with id set to the lookup that failed.
    missingId: {
      id = R.id.content_frame;
      FrameLayout contentFrame = rootView.findViewById(id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_more;
      ImageView imgMore = rootView.findViewById(id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.left_operation_layout;
      LinearLayout leftOperationLayout = rootView.findViewById(id);
      if (leftOperationLayout == null) {
        break missingId;
      }

      // No lookup is done for this field, because the root itself fills it. So id is not updated
      // and no null check is needed, and the cast throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout studyActivityLlContent = (LinearLayout) rootView;

      id = R.id.title;
      RelativeLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_lable;
      TextView tvLable = rootView.findViewById(id);
      if (tvLable == null) {
        break missingId;
      }

      return new ActivityFragmentBinding((LinearLayout) rootView, contentFrame, imgBack, imgMore,
          leftOperationLayout, studyActivityLlContent, title, tvLable);
    }
    // If tv_lable is the absent view, id still holds R.id.tv_lable here, because every earlier
    // lookup succeeded and updated id before it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
