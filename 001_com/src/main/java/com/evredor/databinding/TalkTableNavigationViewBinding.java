/*
 * Gives typed access to the talk_table_navigation_view layout, a LinearLayout root with fourteen
 * required children. Four name groups (course, talk, setting, improve) each have a container, an
 * icon and a label, plus imgTest and llImproveGuide. inflate loads the layout and delegates to
 * bind, which looks the children up one at a time and constructs the binding only after every one
 * is found. The first absent ID stops the lookups and becomes a NullPointerException naming that
 * resource, so no instance has a null field.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class TalkTableNavigationViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The improve views use camelCase IDs (imgImprove, llImprove, tvImprove) while the course,
   * setting and talk views use snake_case IDs such as iv_course; the field names hide this, so
   * check bind for the real resource name before editing the layout.
   */
  @NonNull
  public final ImageView imgImprove;

  @NonNull
  public final ImageView imgTest;

  @NonNull
  public final ImageView ivCourse;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivTalk;

  @NonNull
  public final LinearLayout llCourse;

  @NonNull
  public final LinearLayout llImprove;

  @NonNull
  public final LinearLayout llImproveGuide;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final LinearLayout llTalk;

  @NonNull
  public final TextView tvCourse;

  @NonNull
  public final TextView tvImprove;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvTalk;

  private TalkTableNavigationViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgImprove, @NonNull ImageView imgTest, @NonNull ImageView ivCourse,
      @NonNull ImageView ivSetting, @NonNull ImageView ivTalk, @NonNull LinearLayout llCourse,
      @NonNull LinearLayout llImprove, @NonNull LinearLayout llImproveGuide,
      @NonNull LinearLayout llSetting, @NonNull LinearLayout llTalk, @NonNull TextView tvCourse,
      @NonNull TextView tvImprove, @NonNull TextView tvSetting, @NonNull TextView tvTalk) {
    this.rootView = rootView;
    this.imgImprove = imgImprove;
    this.imgTest = imgTest;
    this.ivCourse = ivCourse;
    this.ivSetting = ivSetting;
    this.ivTalk = ivTalk;
    this.llCourse = llCourse;
    this.llImprove = llImprove;
    this.llImproveGuide = llImproveGuide;
    this.llSetting = llSetting;
    this.llTalk = llTalk;
    this.tvCourse = tvCourse;
    this.tvImprove = tvImprove;
    this.tvSetting = tvSetting;
    this.tvTalk = tvTalk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TalkTableNavigationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater only borrows the parent's layout params and does not attach; addView runs only on
   * request, and then parent must be non-null.
   */
  @NonNull
  public static TalkTableNavigationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.talk_table_navigation_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TalkTableNavigationViewBinding bind(@NonNull View rootView) {
    // id always holds the ID being looked up, and lookups run in field order, so when several are
    // missing only the first is reported. For example, with both iv_setting and tv_talk absent,
    // the message names iv_setting.
    int id;
    missingId: {
      id = R.id.imgImprove;
      ImageView imgImprove = rootView.findViewById(id);
      if (imgImprove == null) {
        break missingId;
      }

      id = R.id.imgTest;
      ImageView imgTest = rootView.findViewById(id);
      if (imgTest == null) {
        break missingId;
      }

      id = R.id.iv_course;
      ImageView ivCourse = rootView.findViewById(id);
      if (ivCourse == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = rootView.findViewById(id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_talk;
      ImageView ivTalk = rootView.findViewById(id);
      if (ivTalk == null) {
        break missingId;
      }

      id = R.id.ll_course;
      LinearLayout llCourse = rootView.findViewById(id);
      if (llCourse == null) {
        break missingId;
      }

      id = R.id.llImprove;
      LinearLayout llImprove = rootView.findViewById(id);
      if (llImprove == null) {
        break missingId;
      }

      id = R.id.llImproveGuide;
      LinearLayout llImproveGuide = rootView.findViewById(id);
      if (llImproveGuide == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      LinearLayout llSetting = rootView.findViewById(id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.ll_talk;
      LinearLayout llTalk = rootView.findViewById(id);
      if (llTalk == null) {
        break missingId;
      }

      id = R.id.tv_course;
      TextView tvCourse = rootView.findViewById(id);
      if (tvCourse == null) {
        break missingId;
      }

      id = R.id.tvImprove;
      TextView tvImprove = rootView.findViewById(id);
      if (tvImprove == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = rootView.findViewById(id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_talk;
      TextView tvTalk = rootView.findViewById(id);
      if (tvTalk == null) {
        break missingId;
      }

      // All fourteen lookups have succeeded at this point; the cast needs the layout's top element
      // to be a LinearLayout, or a ClassCastException escapes instead of the missing-ID error.
      return new TalkTableNavigationViewBinding((LinearLayout) rootView, imgImprove, imgTest,
          ivCourse, ivSetting, ivTalk, llCourse, llImprove, llImproveGuide, llSetting, llTalk,
          tvCourse, tvImprove, tvSetting, tvTalk);
    }
    // getResourceName resolves the saved numeric ID to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
