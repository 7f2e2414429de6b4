/*
 * Binds the layout_my_sub_radio_header resource, holding its LinearLayout root and seven typed
 * children. The children are two LinearLayouts, a RecyclerView, two TextViews, a WeekBar and a
 * WeekCalendar from the project's calendar package. inflate creates the tree and calls bind. bind
 * looks up all seven children in a fixed order and builds the binding only if every one is found.
 * The fields then stay fixed for the binding's lifetime, since all are final.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.component.view.calendar.calendar.WeekCalendar;
import com.evredor.component.view.calendar.view.WeekBar;

public final class LayoutMySubRadioHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llWeekView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLessonNum;

  @NonNull
  public final WeekBar weekBar;

  @NonNull
  public final WeekCalendar weekCalendar;

  private LayoutMySubRadioHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDate, @NonNull LinearLayout llWeekView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvDate, @NonNull TextView tvLessonNum,
      @NonNull WeekBar weekBar, @NonNull WeekCalendar weekCalendar) {
    this.rootView = rootView;
    this.llDate = llDate;
    this.llWeekView = llWeekView;
    this.recyclerView = recyclerView;
    this.tvDate = tvDate;
    this.tvLessonNum = tvLessonNum;
    this.weekBar = weekBar;
    this.weekCalendar = weekCalendar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMySubRadioHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMySubRadioHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for LayoutParams, and attaching is done by hand so
    // bind always gets the inflated root. If attachToParent is true and parent is null, addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_my_sub_radio_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMySubRadioHeaderBinding bind(@NonNull View rootView) {
    // The id of the first missing view is kept for the error message.
    int id;
    // Seven lookups share one labelled block, and each null breaks straight to the error path with
    // id set to that lookup. For example, if tv_date and weekBar are both missing, the first three
    // succeed, tv_date fails, and weekBar is never checked.
    missingId: {
      id = R.id.ll_date;
      LinearLayout llDate = rootView.findViewById(id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.ll_week_view;
      LinearLayout llWeekView = rootView.findViewById(id);
      if (llWeekView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_lesson_num;
      TextView tvLessonNum = rootView.findViewById(id);
      if (tvLessonNum == null) {
        break missingId;
      }

      id = R.id.weekBar;
      // Each lookup is assigned to its declared type, so a view with the right id but an
      // incompatible class throws ClassCastException instead of being stored.
      WeekBar weekBar = rootView.findViewById(id);
      if (weekBar == null) {
        break missingId;
      }

      id = R.id.weekCalendar;
      WeekCalendar weekCalendar = rootView.findViewById(id);
      if (weekCalendar == null) {
        break missingId;
      }

      // A binding is built only after all seven lookups succeed. Any root that is not a
      // LinearLayout throws ClassCastException here.
      return new LayoutMySubRadioHeaderBinding((LinearLayout) rootView, llDate, llWeekView,
          recyclerView, tvDate, tvLessonNum, weekBar, weekCalendar);
    }
    // The message uses the full resource name for id. For the case above, that name is the one for
    // tv_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
