/*
 * Keeps direct references to the views of the fragment_revision_result layout so callers can reach
 * them without repeated lookups. Either inflate overload builds the view tree and passes its root
 * to bind, which finds seven child views by id and stops at the first one that is absent. The
 * private constructor only stores what bind found, so every instance holds non-null views and
 * never changes afterwards. The layout's root element must be a LinearLayout, because bind casts
 * to it and getRoot returns it.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.evredor.R;

public final class FragmentRevisionResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llWrongResult;

  @NonNull
  public final LottieAnimationView lottieRobot;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvRightNum;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvWrongNum;

  /**
   * Private, so instances come only from bind, after every argument has been checked against null.
   */
  private FragmentRevisionResultBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llWrongResult, @NonNull LottieAnimationView lottieRobot,
      @NonNull TextView tvCancel, @NonNull TextView tvContinue, @NonNull TextView tvRightNum,
      @NonNull TextView tvTips, @NonNull TextView tvWrongNum) {
    this.rootView = rootView;
    this.llWrongResult = llWrongResult;
    this.lottieRobot = lottieRobot;
    this.tvCancel = tvCancel;
    this.tvContinue = tvContinue;
    this.tvRightNum = tvRightNum;
    this.tvTips = tvTips;
    this.tvWrongNum = tvWrongNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRevisionResultBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflated root detached and without layout parameters from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRevisionResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the parent only supplies layout parameters, and
    // attaching is done by hand below. With attachToParent true and a null parent, addView throws
    // a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_revision_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRevisionResultBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before looking it up, so a break leaves id naming the first missing
    // view; later views are not checked, and the message reports only that one.
    missingId: {
      id = R.id.llWrongResult;
      LinearLayout llWrongResult = rootView.findViewById(id);
      if (llWrongResult == null) {
        break missingId;
      }

      id = R.id.lottie_robot;
      LottieAnimationView lottieRobot = rootView.findViewById(id);
      if (lottieRobot == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      TextView tvContinue = rootView.findViewById(id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tvRightNum;
      TextView tvRightNum = rootView.findViewById(id);
      if (tvRightNum == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvWrongNum;
      TextView tvWrongNum = rootView.findViewById(id);
      if (tvWrongNum == null) {
        break missingId;
      }

      return new FragmentRevisionResultBinding((LinearLayout) rootView, llWrongResult,
          lottieRobot, tvCancel, tvContinue, tvRightNum, tvTips, tvWrongNum);
    }
    // For example, if every view but tv_tips is found, id still holds R.id.tv_tips and the message
    // ends with its resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
