/*
 * Gives typed access to the views of the layout_clock_in_share layout: a CircleImageView, two
 * ImageViews, a RelativeLayout, eight TextViews and a plain View, all under a FrameLayout root.
 * Both inflate overloads inflate the tree and hand its root to bind, which also accepts a view
 * inflated elsewhere. bind checks thirteen child ids in a fixed order and constructs the holder
 * only if every lookup succeeds, so a built binding holds no null view fields. The FrameLayout
 * root is not a field of its own; it is cast only at construction, after all lookups.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutClockInShareBinding implements ViewBinding {
  /**
   * This stays private and is reached through getRoot, which returns it typed as FrameLayout
   * rather than as View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView imageAvatar;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgQrcode;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final TextView tvBottomTips1;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCourseTips;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvTitleTips1;

  @NonNull
  public final TextView tvTitleTips2;

  @NonNull
  public final TextView tvTotalSign;

  @NonNull
  public final TextView tvUserName;

  /**
   * It is declared as a plain View, so bind accepts whatever view type carries the view_line id.
   */
  @NonNull
  public final View viewLine;

  private LayoutClockInShareBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView imageAvatar, @NonNull ImageView imgBg, @NonNull ImageView imgQrcode,
      @NonNull RelativeLayout rlBottom, @NonNull TextView tvBottomTips1,
      @NonNull TextView tvCourseName, @NonNull TextView tvCourseTips, @NonNull TextView tvSign,
      @NonNull TextView tvTitleTips1, @NonNull TextView tvTitleTips2, @NonNull TextView tvTotalSign,
      @NonNull TextView tvUserName, @NonNull View viewLine) {
    this.rootView = rootView;
    this.imageAvatar = imageAvatar;
    this.imgBg = imgBg;
    this.imgQrcode = imgQrcode;
    this.rlBottom = rlBottom;
    this.tvBottomTips1 = tvBottomTips1;
    this.tvCourseName = tvCourseName;
    this.tvCourseTips = tvCourseTips;
    this.tvSign = tvSign;
    this.tvTitleTips1 = tvTitleTips1;
    this.tvTitleTips2 = tvTitleTips2;
    this.tvTotalSign = tvTotalSign;
    this.tvUserName = tvUserName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutClockInShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClockInShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only so the inflater can build fitting layout params for the root,
    // and attaching happens in the next step. With attachToParent true the parent must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.layout_clock_in_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClockInShareBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.imageAvatar;
      // findViewById is generic, so the cast to CircleImageView happens on assignment. A view with
      // this id but of another class throws ClassCastException instead of taking the missing-view
      // path.
      CircleImageView imageAvatar = rootView.findViewById(id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView imgBg = rootView.findViewById(id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_qrcode;
      ImageView imgQrcode = rootView.findViewById(id);
      if (imgQrcode == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.tv_bottom_tips1;
      TextView tvBottomTips1 = rootView.findViewById(id);
      if (tvBottomTips1 == null) {
        break missingId;
      }

      id = R.id.tvCourseName;
      TextView tvCourseName = rootView.findViewById(id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tvCourseTips;
      TextView tvCourseTips = rootView.findViewById(id);
      if (tvCourseTips == null) {
        break missingId;
      }

      id = R.id.tvSign;
      TextView tvSign = rootView.findViewById(id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tv_title_tips1;
      TextView tvTitleTips1 = rootView.findViewById(id);
      if (tvTitleTips1 == null) {
        break missingId;
      }

      id = R.id.tv_title_tips2;
      TextView tvTitleTips2 = rootView.findViewById(id);
      if (tvTitleTips2 == null) {
        break missingId;
      }

      id = R.id.tvTotalSign;
      TextView tvTotalSign = rootView.findViewById(id);
      if (tvTotalSign == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The FrameLayout cast comes after every lookup. A layout that lacks a child therefore
      // reports that id, even when its root is of another type.
      return new LayoutClockInShareBinding((FrameLayout) rootView, imageAvatar, imgBg, imgQrcode,
          rlBottom, tvBottomTips1, tvCourseName, tvCourseTips, tvSign, tvTitleTips1, tvTitleTips2,
          tvTotalSign, tvUserName, viewLine);
    }
    // Example: if only tvTotalSign and view_line are absent, the first ten lookups pass and the
    // scan stops at tvTotalSign. getResourceName then turns that id into the name shown in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
