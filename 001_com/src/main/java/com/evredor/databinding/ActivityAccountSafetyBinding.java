/*
 * Gives typed access to the views of the activity_account_safety layout. The layout holds a title
 * bar plus rows, each made of an image, a LinearLayout and text views. The inflate overloads
 * inflate the layout and hand the root to bind. bind looks up all 26 children by id, breaking out
 * at the first one missing to throw a NullPointerException naming it. Only when every lookup
 * succeeds does it cast the root to LinearLayout and build the instance. Once built, the fields
 * never change.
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

/**
 * Every field is final and set only by the private constructor, which only bind calls.
 */
public final class ActivityAccountSafetyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each row has an ImageView, a LinearLayout and a TextView, and most rows add a ...Set TextView,
   * as with imgPhone, llPhone, tvPhone and tvPhoneSet. The unsubscribe row has no ...Set field.
   */
  @NonNull
  public final ImageView imgAccountUnsubscribe;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgPassword;

  @NonNull
  public final ImageView imgPhone;

  @NonNull
  public final ImageView imgQq;

  @NonNull
  public final ImageView imgWechat;

  @NonNull
  public final ImageView imgWeibo;

  @NonNull
  public final LinearLayout llAccountUnsubscribe;

  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llQq;

  @NonNull
  public final LinearLayout llWechat;

  @NonNull
  public final LinearLayout llWeibo;

  /**
   * The title bar container. tvTitle and imgBack are looked up separately from the same root.
   */
  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView tvAccountUnsubscribe;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final TextView tvPasswordSet;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneSet;

  @NonNull
  public final TextView tvQq;

  @NonNull
  public final TextView tvQqSet;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWechat;

  @NonNull
  public final TextView tvWechatSet;

  @NonNull
  public final TextView tvWeibo;

  @NonNull
  public final TextView tvWeiboSet;

  /**
   * Takes the root plus 26 views in the same order bind finds them, so adding a view means
   * changing the fields, this signature and the call in bind together.
   */
  private ActivityAccountSafetyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgAccountUnsubscribe, @NonNull ImageView imgBack,
      @NonNull ImageView imgPassword, @NonNull ImageView imgPhone, @NonNull ImageView imgQq,
      @NonNull ImageView imgWechat, @NonNull ImageView imgWeibo,
      @NonNull LinearLayout llAccountUnsubscribe, @NonNull LinearLayout llPassword,
      @NonNull LinearLayout llPhone, @NonNull LinearLayout llQq, @NonNull LinearLayout llWechat,
      @NonNull LinearLayout llWeibo, @NonNull RelativeLayout title,
      @NonNull TextView tvAccountUnsubscribe, @NonNull TextView tvPassword,
      @NonNull TextView tvPasswordSet, @NonNull TextView tvPhone, @NonNull TextView tvPhoneSet,
      @NonNull TextView tvQq, @NonNull TextView tvQqSet, @NonNull TextView tvTitle,
      @NonNull TextView tvWechat, @NonNull TextView tvWechatSet, @NonNull TextView tvWeibo,
      @NonNull TextView tvWeiboSet) {
    this.rootView = rootView;
    this.imgAccountUnsubscribe = imgAccountUnsubscribe;
    this.imgBack = imgBack;
    this.imgPassword = imgPassword;
    this.imgPhone = imgPhone;
    this.imgQq = imgQq;
    this.imgWechat = imgWechat;
    this.imgWeibo = imgWeibo;
    this.llAccountUnsubscribe = llAccountUnsubscribe;
    this.llPassword = llPassword;
    this.llPhone = llPhone;
    this.llQq = llQq;
    this.llWechat = llWechat;
    this.llWeibo = llWeibo;
    this.title = title;
    this.tvAccountUnsubscribe = tvAccountUnsubscribe;
    this.tvPassword = tvPassword;
    this.tvPasswordSet = tvPasswordSet;
    this.tvPhone = tvPhone;
    this.tvPhoneSet = tvPhoneSet;
    this.tvQq = tvQq;
    this.tvQqSet = tvQqSet;
    this.tvTitle = tvTitle;
    this.tvWechat = tvWechat;
    this.tvWechatSet = tvWechatSet;
    this.tvWeibo = tvWeibo;
    this.tvWeiboSet = tvWeiboSet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind cast from the view it received.
    return rootView;
  }

  @NonNull
  public static ActivityAccountSafetyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSafetyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, because attaching is done by the explicit
    // addView below. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_account_safety, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSafetyBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Ids are checked in alphabetical order: the images first, then the rows, title and the text
      // views. That order decides which id the message names when several views are missing.
      id = R.id.img_account_unsubscribe;
      ImageView imgAccountUnsubscribe = rootView.findViewById(id);
      if (imgAccountUnsubscribe == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_password;
      ImageView imgPassword = rootView.findViewById(id);
      if (imgPassword == null) {
        break missingId;
      }

      id = R.id.img_phone;
      ImageView imgPhone = rootView.findViewById(id);
      if (imgPhone == null) {
        break missingId;
      }

      id = R.id.img_qq;
      ImageView imgQq = rootView.findViewById(id);
      if (imgQq == null) {
        break missingId;
      }

      id = R.id.img_wechat;
      ImageView imgWechat = rootView.findViewById(id);
      if (imgWechat == null) {
        break missingId;
      }

      id = R.id.img_weibo;
      ImageView imgWeibo = rootView.findViewById(id);
      if (imgWeibo == null) {
        break missingId;
      }

      // Rows are reached only after all seven images were found. A layout missing any image never
      // gets its row ids checked.
      id = R.id.ll_account_unsubscribe;
      LinearLayout llAccountUnsubscribe = rootView.findViewById(id);
      if (llAccountUnsubscribe == null) {
        break missingId;
      }

      id = R.id.ll_password;
      LinearLayout llPassword = rootView.findViewById(id);
      if (llPassword == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = rootView.findViewById(id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.ll_qq;
      LinearLayout llQq = rootView.findViewById(id);
      if (llQq == null) {
        break missingId;
      }

      id = R.id.ll_wechat;
      LinearLayout llWechat = rootView.findViewById(id);
      if (llWechat == null) {
        break missingId;
      }

      id = R.id.ll_weibo;
      LinearLayout llWeibo = rootView.findViewById(id);
      if (llWeibo == null) {
        break missingId;
      }

      // Any view with this id must be a RelativeLayout, or the typed assignment throws
      // ClassCastException rather than taking the missing-id path.
      id = R.id.title;
      RelativeLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The twelve text views come last, so a missing text view is reported only when every image,
      // row and the title exist.
      id = R.id.tv_account_unsubscribe;
      TextView tvAccountUnsubscribe = rootView.findViewById(id);
      if (tvAccountUnsubscribe == null) {
        break missingId;
      }

      id = R.id.tv_password;
      TextView tvPassword = rootView.findViewById(id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tv_password_set;
      TextView tvPasswordSet = rootView.findViewById(id);
      if (tvPasswordSet == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_set;
      TextView tvPhoneSet = rootView.findViewById(id);
      if (tvPhoneSet == null) {
        break missingId;
      }

      id = R.id.tv_qq;
      TextView tvQq = rootView.findViewById(id);
      if (tvQq == null) {
        break missingId;
      }

      id = R.id.tv_qq_set;
      TextView tvQqSet = rootView.findViewById(id);
      if (tvQqSet == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      TextView tvWechat = rootView.findViewById(id);
      if (tvWechat == null) {
        break missingId;
      }

      id = R.id.tv_wechat_set;
      TextView tvWechatSet = rootView.findViewById(id);
      if (tvWechatSet == null) {
        break missingId;
      }

      id = R.id.tv_weibo;
      TextView tvWeibo = rootView.findViewById(id);
      if (tvWeibo == null) {
        break missingId;
      }

      // Final check. Passing it means all 26 children exist.
      id = R.id.tv_weibo_set;
      TextView tvWeiboSet = rootView.findViewById(id);
      if (tvWeiboSet == null) {
        break missingId;
      }

      // The root cast happens only here, so a root that is not a LinearLayout throws
      // ClassCastException after every lookup has succeeded.
      return new ActivityAccountSafetyBinding((LinearLayout) rootView, imgAccountUnsubscribe,
          imgBack, imgPassword, imgPhone, imgQq, imgWechat, imgWeibo, llAccountUnsubscribe,
          llPassword, llPhone, llQq, llWechat, llWeibo, title, tvAccountUnsubscribe, tvPassword,
          tvPasswordSet, tvPhone, tvPhoneSet, tvQq, tvQqSet, tvTitle, tvWechat, tvWechatSet,
          tvWeibo, tvWeiboSet);
    }
    // id still holds the failing lookup's id. getResourceName converts it to a readable name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
