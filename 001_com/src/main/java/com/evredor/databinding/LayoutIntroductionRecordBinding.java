/*
 * Binds the layout_introduction_record tree, whose root is an IntroductionRecordLayout holding a
 * record button, its LinearLayout container, a Chronometer and a flag text. bind casts the root
 * first, then looks up the four children by id in order. The root also fills audioLayout.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.talklive.weight.IntroductionRecordLayout;

/**
 * Bindings for `layout_introduction_record`.
 */
public final class LayoutIntroductionRecordBinding implements ViewBinding {
  private final IntroductionRecordLayout rootView;

  public final IntroductionRecordLayout audioLayout;

  public final ImageView btnRecord;

  public final LinearLayout llRecord;

  public final Chronometer timer;

  public final TextView tvFlag;

  private LayoutIntroductionRecordBinding(IntroductionRecordLayout rootView,
      IntroductionRecordLayout audioLayout, ImageView btnRecord, LinearLayout llRecord,
      Chronometer timer, TextView tvFlag) {
    this.rootView = rootView;
    this.audioLayout = audioLayout;
    this.btnRecord = btnRecord;
    this.llRecord = llRecord;
    this.timer = timer;
    this.tvFlag = tvFlag;
  }

  @Override
  public IntroductionRecordLayout getRoot() {
    return rootView;
  }

  public static LayoutIntroductionRecordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutIntroductionRecordBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating against the parent with attach false gives the root layout params from the parent
    // yet returns the root itself, which bind casts. A true flag with a null parent fails in
    // addView.
    View root = inflater.inflate(R.layout.layout_introduction_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutIntroductionRecordBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id can stay unassigned across the root cast. Java's definite-assignment check allows this
    // because every break out of this block comes after an assignment, and id is read by the name
    // lookup below.
    missingId: {
      // The root is cast before any lookup, so a root of another type throws ClassCastException
      // instead of the missing-view exception. audioLayout is the same object as rootView.
      IntroductionRecordLayout audioLayout = (IntroductionRecordLayout) rootView;

      id = R.id.btn_record;
      ImageView btnRecord = rootView.findViewById(id);
      if (btnRecord == null) {
        break missingId;
      }

      id = R.id.ll_record;
      LinearLayout llRecord = rootView.findViewById(id);
      if (llRecord == null) {
        break missingId;
      }

      id = R.id.timer;
      Chronometer timer = rootView.findViewById(id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.tv_flag;
      TextView tvFlag = rootView.findViewById(id);
      if (tvFlag == null) {
        break missingId;
      }

      return new LayoutIntroductionRecordBinding((IntroductionRecordLayout) rootView, audioLayout,
          btnRecord, llRecord, timer, tvFlag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
