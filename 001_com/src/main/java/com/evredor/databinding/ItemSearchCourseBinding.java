/*
 * Holds direct references to the views of the item_search_course layout, whose RelativeLayout root
 * contains course-name and count TextViews, an image frame, a header, a RoundAngleImageView, three
 * ImageViews and a producer row with its own TextView. inflate creates the tree and hands it to
 * bind. bind resolves each child by id in a fixed order and stops at the first id it cannot find,
 * naming it in the exception. After that, callers read the fields instead of repeating
 * findViewById.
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
import com.evredor.view.RoundAngleImageView;

public final class ItemSearchCourseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView courseName;

  @NonNull
  public final TextView courseNum;

  @NonNull
  public final FrameLayout flImg;

  @NonNull
  public final RelativeLayout head;

  @NonNull
  public final RoundAngleImageView img;

  @NonNull
  public final ImageView imgAuthen;

  @NonNull
  public final ImageView imgCount;

  @NonNull
  public final ImageView imgPrice;

  @NonNull
  public final LinearLayout llProducer;

  /**
   * Points to the same object as rootView. It is never looked up by id, so it always equals what
   * getRoot() returns.
   */
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView tvCourseProducer;

  private ItemSearchCourseBinding(@NonNull RelativeLayout rootView, @NonNull TextView courseName,
      @NonNull TextView courseNum, @NonNull FrameLayout flImg, @NonNull RelativeLayout head,
      @NonNull RoundAngleImageView img, @NonNull ImageView imgAuthen, @NonNull ImageView imgCount,
      @NonNull ImageView imgPrice, @NonNull LinearLayout llProducer,
      @NonNull RelativeLayout rlMain, @NonNull TextView tvCourseProducer) {
    this.rootView = rootView;
    this.courseName = courseName;
    this.courseNum = courseNum;
    this.flImg = flImg;
    this.head = head;
    this.img = img;
    this.imgAuthen = imgAuthen;
    this.imgCount = imgCount;
    this.imgPrice = imgPrice;
    this.llProducer = llProducer;
    this.rlMain = rlMain;
    this.tvCourseProducer = tvCourseProducer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, and attaching happens afterwards. A true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_search_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchCourseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // id tracks the lookup in progress, so after a break it holds the first missing id. Example:
    // if img_authen is missing, course_name through img have already been found, img_count onward
    // is skipped, and the message names img_authen.
    missingId: {
      id = R.id.course_name;
      TextView courseName = rootView.findViewById(id);
      if (courseName == null) {
        break missingId;
      }

      id = R.id.course_num;
      TextView courseNum = rootView.findViewById(id);
      if (courseNum == null) {
        break missingId;
      }

      id = R.id.fl_img;
      FrameLayout flImg = rootView.findViewById(id);
      if (flImg == null) {
        break missingId;
      }

      id = R.id.head;
      RelativeLayout head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.img;
      RoundAngleImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_authen;
      ImageView imgAuthen = rootView.findViewById(id);
      if (imgAuthen == null) {
        break missingId;
      }

      id = R.id.img_count;
      ImageView imgCount = rootView.findViewById(id);
      if (imgCount == null) {
        break missingId;
      }

      id = R.id.img_price;
      ImageView imgPrice = rootView.findViewById(id);
      if (imgPrice == null) {
        break missingId;
      }

      id = R.id.ll_producer;
      LinearLayout llProducer = rootView.findViewById(id);
      if (llProducer == null) {
        break missingId;
      }

      // The root itself serves as rlMain, so it needs no null check. The cast throws
      // ClassCastException for a non-RelativeLayout root. id is not reassigned here and still
      // holds ll_producer until the next lookup.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.tv_course_producer;
      TextView tvCourseProducer = rootView.findViewById(id);
      if (tvCourseProducer == null) {
        break missingId;
      }

      // rootView is cast again for the root field, which yields the same reference already stored
      // in rlMain.
      return new ItemSearchCourseBinding((RelativeLayout) rootView, courseName, courseNum, flImg,
          head, img, imgAuthen, imgCount, imgPrice, llProducer, rlMain, tvCourseProducer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
