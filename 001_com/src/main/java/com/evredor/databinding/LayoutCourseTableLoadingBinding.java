/*
 * Keeps typed references to the views of the course table loading layout. Both inflate overloads
 * inflate the layout and pass the root to bind, which casts it to LinearLayout, finds the Lottie
 * animation view and the tip text by id, and builds the binding. bind can also be used alone on a
 * root inflated elsewhere. All fields are final, so the references never change after
 * construction.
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

/**
 * A view binding for {@link android.widget.LinearLayout} objects that come from
 * <code>layout_course_table_loading.xml</code> XML layout file.
 */
public final class LayoutCourseTableLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: the root itself is this container, so bind casts it instead of
   * searching for it.
   */
  @NonNull
  public final LinearLayout loadingView;

  @NonNull
  public final LottieAnimationView lottieAnimView;

  @NonNull
  public final TextView tvLoadingTip;

  private LayoutCourseTableLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout loadingView, @NonNull LottieAnimationView lottieAnimView,
      @NonNull TextView tvLoadingTip) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.lottieAnimView = lottieAnimView;
    this.tvLoadingTip = tvLoadingTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of LayoutCourseTableLoadingBinding by inflating
   * {@code R.layout.layout_course_table_loading} with {@code inflater}.
   */
  @NonNull
  public static LayoutCourseTableLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of LayoutCourseTableLoadingBinding by inflating
   * {@code R.layout.layout_course_table_loading} with {@code inflater}.
   */
  @NonNull
  public static LayoutCourseTableLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_course_table_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCourseTableLoadingBinding bind(@NonNull View rootView) {
    LinearLayout loadingView = (LinearLayout) rootView;

    int id;
    // Each step stores its id before the lookup, so the first null result breaks out with id
    // naming the missing view. Without tv_loading_tip, for example, the message ends with that
    // id's resource name.
    missingId: {
      id = R.id.lottie_anim_view;
      LottieAnimationView lottieAnimView = rootView.findViewById(id);
      if (lottieAnimView == null) {
        break missingId;
      }

      id = R.id.tv_loading_tip;
      TextView tvLoadingTip = rootView.findViewById(id);
      if (tvLoadingTip == null) {
        break missingId;
      }

      return new LayoutCourseTableLoadingBinding((LinearLayout) rootView, loadingView,
          lottieAnimView, tvLoadingTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
