/*
 * Binds the layout_radio_course_detail_fixed_header layout, a FrameLayout root with nine views
 * found by ID. These are a CircleImageView avatar, a RoundAngleImageView cover, two LinearLayouts,
 * a plain View named mask and four text views. Either inflate overload produces the tree and
 * passes it to bind, which checks the IDs one after another and returns an object only when all
 * nine are present. A missing view aborts binding with an exception naming that ID, so no caller
 * ever receives a partly filled object.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.RoundAngleImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutRadioCourseDetailFixedHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView imgAvatar;

  /**
   * Typed as RoundAngleImageView; the view with img_cover must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundAngleImageView imgCover;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llPlay;

  /**
   * Declared as plain View, so any view class may carry the mask ID.
   */
  @NonNull
  public final View mask;

  @NonNull
  public final TextView tvAuthorName;

  @NonNull
  public final TextView tvPlayTip;

  @NonNull
  public final TextView tvRadioName;

  @NonNull
  public final TextView tvSubscribeNum;

  /**
   * Private; bind calls it only after all nine views have been found.
   */
  private LayoutRadioCourseDetailFixedHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView imgAvatar, @NonNull RoundAngleImageView imgCover,
      @NonNull LinearLayout llHeader, @NonNull LinearLayout llPlay, @NonNull View mask,
      @NonNull TextView tvAuthorName, @NonNull TextView tvPlayTip, @NonNull TextView tvRadioName,
      @NonNull TextView tvSubscribeNum) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.imgCover = imgCover;
    this.llHeader = llHeader;
    this.llPlay = llPlay;
    this.mask = mask;
    this.tvAuthorName = tvAuthorName;
    this.tvPlayTip = tvPlayTip;
    this.tvRadioName = tvRadioName;
    this.tvSubscribeNum = tvSubscribeNum;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; the caller places getRoot into a hierarchy.
   */
  @NonNull
  public static LayoutRadioCourseDetailFixedHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRadioCourseDetailFixedHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled by addView below rather than by the inflater, so bind receives the
    // FrameLayout root. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.layout_radio_course_detail_fixed_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRadioCourseDetailFixedHeaderBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so it always names the view being sought when a break occurs.
    int id;
    missingId: {
      id = R.id.img_avatar;
      CircleImageView imgAvatar = rootView.findViewById(id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_cover;
      RoundAngleImageView imgCover = rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = rootView.findViewById(id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.ll_play;
      LinearLayout llPlay = rootView.findViewById(id);
      if (llPlay == null) {
        break missingId;
      }

      id = R.id.mask;
      View mask = rootView.findViewById(id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.tv_author_name;
      TextView tvAuthorName = rootView.findViewById(id);
      if (tvAuthorName == null) {
        break missingId;
      }

      id = R.id.tv_play_tip;
      TextView tvPlayTip = rootView.findViewById(id);
      if (tvPlayTip == null) {
        break missingId;
      }

      id = R.id.tv_radio_name;
      TextView tvRadioName = rootView.findViewById(id);
      if (tvRadioName == null) {
        break missingId;
      }

      id = R.id.tv_subscribe_num;
      TextView tvSubscribeNum = rootView.findViewById(id);
      if (tvSubscribeNum == null) {
        break missingId;
      }

      // The cast needs a FrameLayout root and throws ClassCastException otherwise.
      return new LayoutRadioCourseDetailFixedHeaderBinding((FrameLayout) rootView, imgAvatar,
          imgCover, llHeader, llPlay, mask, tvAuthorName, tvPlayTip, tvRadioName, tvSubscribeNum);
    }
    // For example, a tree lacking tv_play_tip arrives here with id equal to R.id.tv_play_tip, and
    // the lookups of tv_radio_name and tv_subscribe_num have been skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
