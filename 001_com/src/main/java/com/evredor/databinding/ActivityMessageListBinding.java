/*
 * Binds the message-list screen: a LinearLayout root holding a content FrameLayout, back and right
 * images, and a title text. inflate and bind follow the same pattern as the other bindings here.
 * The difference is that studyActivityLlContent is not looked up at all; it is the root view
 * itself. So only four of the five child fields can cause bind to fail.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class ActivityMessageListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgRight;

  /**
   * Same object as rootView, because bind assigns the root to this field. Anything done through it
   * also affects what getRoot returns.
   */
  @NonNull
  public final LinearLayout studyActivityLlContent;

  @NonNull
  public final TextView tvTitle;

  private ActivityMessageListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull ImageView imgBack, @NonNull ImageView imgRight,
      @NonNull LinearLayout studyActivityLlContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.imgBack = imgBack;
    this.imgRight = imgRight;
    this.studyActivityLlContent = studyActivityLlContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout params; attaching is done separately so
    // that bind gets the new root.
    View root = inflater.inflate(R.layout.activity_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the first missing view.
    int id;
    // Exits on the first missing child with id set to that child, skipping the return below.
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

      id = R.id.img_right;
      ImageView imgRight = rootView.findViewById(id);
      if (imgRight == null) {
        break missingId;
      }

      // No lookup and no null check here: the root itself is reused, so this step cannot fail. id
      // still holds R.id.img_right, but the next lookup overwrites it before any failure can read
      // it.
      LinearLayout studyActivityLlContent = (LinearLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast twice, once here and once for studyActivityLlContent above. Either cast
      // throws ClassCastException if the root is not a LinearLayout.
      return new ActivityMessageListBinding((LinearLayout) rootView, contentFrame, imgBack,
          imgRight, studyActivityLlContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
