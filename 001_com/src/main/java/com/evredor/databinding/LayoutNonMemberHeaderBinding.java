/*
 * Binds the layout_non_member_header layout: a LinearLayout root with a DutyLivePlayer, a
 * DutyStateDisplay, two LinearLayouts and four TextViews. Inflation goes through inflate into
 * bind, which resolves all eight children by id in a fixed order and hands them to the private
 * constructor. If an id is not found, bind throws a NullPointerException naming the first such id.
 * The root itself is never looked up; it is cast to LinearLayout when the binding is created.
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

import com.evredor.R;
import com.evredor.member.ui.view.DutyLivePlayer;
import com.evredor.member.ui.view.DutyStateDisplay;

public final class LayoutNonMemberHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DutyLivePlayer dutyLivePlayer;

  @NonNull
  public final DutyStateDisplay dutyStateDisplay;

  @NonNull
  public final LinearLayout llAsk;

  @NonNull
  public final LinearLayout llDutyTeacher;

  @NonNull
  public final TextView tvAsk;

  @NonNull
  public final TextView tvLiveTitle;

  @NonNull
  public final TextView tvMemberSlogan;

  @NonNull
  public final TextView tvName;

  /**
   * Only bind calls this constructor, passing references it has already null-checked, so the
   * public fields stay non-null for the life of the binding.
   */
  private LayoutNonMemberHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull DutyLivePlayer dutyLivePlayer, @NonNull DutyStateDisplay dutyStateDisplay,
      @NonNull LinearLayout llAsk, @NonNull LinearLayout llDutyTeacher, @NonNull TextView tvAsk,
      @NonNull TextView tvLiveTitle, @NonNull TextView tvMemberSlogan, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.dutyLivePlayer = dutyLivePlayer;
    this.dutyStateDisplay = dutyStateDisplay;
    this.llAsk = llAsk;
    this.llDutyTeacher = llDutyTeacher;
    this.tvAsk = tvAsk;
    this.tvLiveTitle = tvLiveTitle;
    this.tvMemberSlogan = tvMemberSlogan;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNonMemberHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Works like inflating with no parent and no attaching, so the root's layout params are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNonMemberHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attachToParent is true, then adds the root with addView, which
    // throws if parent is null in that case.
    View root = inflater.inflate(R.layout.layout_non_member_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNonMemberHeaderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.dutyLivePlayer;
      // The cast to the custom view type throws ClassCastException if the view with this id is of
      // another class.
      DutyLivePlayer dutyLivePlayer = (DutyLivePlayer) rootView.findViewById(id);
      if (dutyLivePlayer == null) {
        break missingId;
      }

      id = R.id.duty_state_display;
      DutyStateDisplay dutyStateDisplay = (DutyStateDisplay) rootView.findViewById(id);
      if (dutyStateDisplay == null) {
        break missingId;
      }

      id = R.id.ll_ask;
      LinearLayout llAsk = (LinearLayout) rootView.findViewById(id);
      if (llAsk == null) {
        break missingId;
      }

      id = R.id.ll_duty_teacher;
      LinearLayout llDutyTeacher = (LinearLayout) rootView.findViewById(id);
      if (llDutyTeacher == null) {
        break missingId;
      }

      id = R.id.tv_ask;
      TextView tvAsk = (TextView) rootView.findViewById(id);
      if (tvAsk == null) {
        break missingId;
      }

      id = R.id.tv_live_title;
      TextView tvLiveTitle = (TextView) rootView.findViewById(id);
      if (tvLiveTitle == null) {
        break missingId;
      }

      id = R.id.tv_member_slogan;
      TextView tvMemberSlogan = (TextView) rootView.findViewById(id);
      if (tvMemberSlogan == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast comes last, so a non-LinearLayout root throws ClassCastException only after
      // all eight children are found.
      return new LayoutNonMemberHeaderBinding((LinearLayout) rootView, dutyLivePlayer,
          dutyStateDisplay, llAsk, llDutyTeacher, tvAsk, tvLiveTitle, tvMemberSlogan, tvName);
    }
    // For example, if tv_live_title is absent but the five views before it exist, id is
    // R.id.tv_live_title and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
