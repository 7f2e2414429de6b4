/*
 * Holds the views of an item_developer_courses row: an arrow, a cover-image container, a rounded
 * cover image, price and subscribe icons, and content, name and subscriber-count text. bind
 * resolves all eight by id in declaration order under a LinearLayout root and passes them to the
 * private constructor. The inflate overloads inflate item_developer_courses and call bind. Any
 * missing view ends binding with an exception carrying its resource name.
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
import com.evredor.view.RoundAngleImageView;

public final class ItemDeveloperCoursesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final RelativeLayout headPic;

  @NonNull
  public final RoundAngleImageView imgCover;

  @NonNull
  public final ImageView imgPrice;

  @NonNull
  public final ImageView imgSubscribe;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSubscribedCnt;

  /**
   * Private, reached only from bind once every lookup is non-null.
   */
  private ItemDeveloperCoursesBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow,
      @NonNull RelativeLayout headPic, @NonNull RoundAngleImageView imgCover,
      @NonNull ImageView imgPrice, @NonNull ImageView imgSubscribe, @NonNull TextView tvContent,
      @NonNull TextView tvName, @NonNull TextView tvSubscribedCnt) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.headPic = headPic;
    this.imgCover = imgCover;
    this.imgPrice = imgPrice;
    this.imgSubscribe = imgSubscribe;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvSubscribedCnt = tvSubscribedCnt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeveloperCoursesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeveloperCoursesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. The parent, if any, only shapes layout params, and the
    // addView below attaches the root, which fails for a null parent.
    View root = inflater.inflate(R.layout.item_developer_courses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeveloperCoursesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first null, so if arrow is missing, nothing
      // else is looked up.
      id = R.id.arrow;
      ImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.head_pic;
      RelativeLayout headPic = rootView.findViewById(id);
      if (headPic == null) {
        break missingId;
      }

      id = R.id.img_cover;
      // Implicitly cast to RoundAngleImageView; a view of another type under img_cover throws
      // ClassCastException instead of the missing-view error.
      RoundAngleImageView imgCover = rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.img_price;
      ImageView imgPrice = rootView.findViewById(id);
      if (imgPrice == null) {
        break missingId;
      }

      id = R.id.img_subscribe;
      ImageView imgSubscribe = rootView.findViewById(id);
      if (imgSubscribe == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_subscribed_cnt;
      TextView tvSubscribedCnt = rootView.findViewById(id);
      if (tvSubscribedCnt == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new ItemDeveloperCoursesBinding((LinearLayout) rootView, arrow, headPic, imgCover,
          imgPrice, imgSubscribe, tvContent, tvName, tvSubscribedCnt);
    }
    // getResourceName maps the recorded id to a name ending in its entry, for example
    // "id/tv_subscribed_cnt" when that last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
