/*
 * Holds typed references to the nine views of the activity_operate_activities layout: containers
 * for content, errors and left-side operations, three images, two text views and a WebView.
 * inflate builds the layout and passes its root to bind. bind looks up each child by id in a fixed
 * order and either returns a binding or throws naming the first absent id. The private constructor
 * is called only from bind, so a returned binding has every field set.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class ActivityOperateActivitiesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both contentView and errorLayout must exist in the layout, because bind treats every child as
   * required.
   */
  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final ImageView hintImg;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final LinearLayout leftOperationLayout;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webiew;

  private ActivityOperateActivitiesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentView, @NonNull LinearLayout errorLayout,
      @NonNull ImageView hintImg, @NonNull ImageView imgBack, @NonNull ImageView imgRight,
      @NonNull LinearLayout leftOperationLayout, @NonNull TextView tvTips,
      @NonNull TextView tvTitle, @NonNull WebView webiew) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.errorLayout = errorLayout;
    this.hintImg = hintImg;
    this.imgBack = imgBack;
    this.imgRight = imgRight;
    this.leftOperationLayout = leftOperationLayout;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.webiew = webiew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOperateActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOperateActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Adding the view by hand afterwards keeps the
    // returned root equal to the layout root, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_operate_activities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOperateActivitiesBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Every id is set before its lookup, so a break leaves id naming the failed view. For example,
    // a layout lacking tv_tips stops after six successful lookups, skips tv_title and webiew, and
    // reports tv_tips.
    missingId: {
      id = R.id.content_view;
      LinearLayout contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.error_layout;
      LinearLayout errorLayout = rootView.findViewById(id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.hintImg;
      ImageView hintImg = rootView.findViewById(id);
      if (hintImg == null) {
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

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webiew;
      WebView webiew = rootView.findViewById(id);
      if (webiew == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The root cast throws a ClassCastException if
      // the layout root is not a LinearLayout.
      return new ActivityOperateActivitiesBinding((LinearLayout) rootView, contentView, errorLayout,
          hintImg, imgBack, imgRight, leftOperationLayout, tvTips, tvTitle, webiew);
    }
    // getResourceName converts the numeric id into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
