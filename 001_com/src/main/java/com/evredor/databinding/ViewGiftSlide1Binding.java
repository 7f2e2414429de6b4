/*
 * Holds typed references into the view_gift_slide_1 layout, whose root is a RelativeLayout with
 * nine required children, including a GradientTextView and a CircleImageView from outside the
 * platform widgets. inflate creates the tree without letting the inflater attach it, optionally
 * adds it to the parent, then calls bind. bind resolves each child by ID in a fixed order and
 * either returns a fully filled binding or throws naming the first absent ID. An instance's fields
 * are final, so it stays tied to that one view tree.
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
import com.evredor.talklive.weight.GradientTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ViewGiftSlide1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GradientTextView animationNum;

  @NonNull
  public final LinearLayout animationNumLl;

  @NonNull
  public final ImageView giftIv;

  @NonNull
  public final CircleImageView headIv;

  @NonNull
  public final RelativeLayout infoRl;

  @NonNull
  public final TextView infoTv;

  @NonNull
  public final ImageView light;

  @NonNull
  public final RelativeLayout llInfo;

  @NonNull
  public final TextView nickNameTv;

  private ViewGiftSlide1Binding(@NonNull RelativeLayout rootView,
      @NonNull GradientTextView animationNum, @NonNull LinearLayout animationNumLl,
      @NonNull ImageView giftIv, @NonNull CircleImageView headIv, @NonNull RelativeLayout infoRl,
      @NonNull TextView infoTv, @NonNull ImageView light, @NonNull RelativeLayout llInfo,
      @NonNull TextView nickNameTv) {
    this.rootView = rootView;
    this.animationNum = animationNum;
    this.animationNumLl = animationNumLl;
    this.giftIv = giftIv;
    this.headIv = headIv;
    this.infoRl = infoRl;
    this.infoTv = infoTv;
    this.light = light;
    this.llInfo = llInfo;
    this.nickNameTv = nickNameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGiftSlide1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGiftSlide1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here means the parent only provides layout params; attaching happens through addView,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_gift_slide_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGiftSlide1Binding bind(@NonNull View rootView) {
    // Tracks the ID under lookup so that, after a break, the message below can name the view that
    // was not found.
    int id;
    missingId: {
      id = R.id.animation_num;
      // The generic findViewById result is cast to GradientTextView on assignment, so a view with
      // this ID of another class fails with ClassCastException rather than the missing-ID error.
      GradientTextView animationNum = rootView.findViewById(id);
      if (animationNum == null) {
        break missingId;
      }

      id = R.id.animation_num_ll;
      LinearLayout animationNumLl = rootView.findViewById(id);
      if (animationNumLl == null) {
        break missingId;
      }

      id = R.id.giftIv;
      ImageView giftIv = rootView.findViewById(id);
      if (giftIv == null) {
        break missingId;
      }

      id = R.id.headIv;
      CircleImageView headIv = rootView.findViewById(id);
      if (headIv == null) {
        break missingId;
      }

      id = R.id.infoRl;
      RelativeLayout infoRl = rootView.findViewById(id);
      if (infoRl == null) {
        break missingId;
      }

      id = R.id.infoTv;
      TextView infoTv = rootView.findViewById(id);
      if (infoTv == null) {
        break missingId;
      }

      id = R.id.light;
      ImageView light = rootView.findViewById(id);
      if (light == null) {
        break missingId;
      }

      id = R.id.ll_info;
      RelativeLayout llInfo = rootView.findViewById(id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.nickNameTv;
      TextView nickNameTv = rootView.findViewById(id);
      if (nickNameTv == null) {
        break missingId;
      }

      // The root itself is cast, so the layout's top element must be a RelativeLayout.
      return new ViewGiftSlide1Binding((RelativeLayout) rootView, animationNum, animationNumLl,
          giftIv, headIv, infoRl, infoTv, light, llInfo, nickNameTv);
    }
    // Reached only through a break; the numeric ID is converted back to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
