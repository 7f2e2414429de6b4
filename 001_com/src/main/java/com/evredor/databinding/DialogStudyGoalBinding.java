/*
 * Binds the R.layout.dialog_study_goal view to typed fields: two WheelViews, six RadioButtons, a
 * RadioGroup, a SwitchButton, a nested LinearLayout and two TextViews. Inflation never attaches
 * during inflate; it optionally adds the view to the parent afterwards and then hands it to bind.
 * bind resolves thirteen ids in declaration order and constructs the binding only when all are
 * present, otherwise it throws. After that the fields are read directly and nothing is looked up
 * again.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.contrarywind.view.WheelView;
import com.evredor.R;
import com.evredor.view.SwitchButton;

public final class DialogStudyGoalBinding implements ViewBinding {
  /**
   * Returned by getRoot and cast from the bound view, so the layout's top-level element must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * hour and min must be com.contrarywind WheelView instances. The generic findViewById result is
   * cast at assignment in bind, so any other view type under these ids throws ClassCastException
   * there.
   */
  @NonNull
  public final WheelView hour;

  @NonNull
  public final WheelView min;

  @NonNull
  public final RadioButton rbFifteen;

  @NonNull
  public final RadioButton rbFive;

  @NonNull
  public final RadioButton rbSixty;

  @NonNull
  public final RadioButton rbTen;

  @NonNull
  public final RadioButton rbThirty;

  @NonNull
  public final RadioButton rbTwenty;

  @NonNull
  public final RadioGroup rgMinutes;

  @NonNull
  public final SwitchButton swReminder;

  /**
   * timepicker is a separate LinearLayout found inside the root, not the root itself, even though
   * both share a type.
   */
  @NonNull
  public final LinearLayout timepicker;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvReminder;

  /**
   * Private, so the only way to obtain an instance is through bind, which passes in every non-null
   * view in field order.
   */
  private DialogStudyGoalBinding(@NonNull LinearLayout rootView, @NonNull WheelView hour,
      @NonNull WheelView min, @NonNull RadioButton rbFifteen, @NonNull RadioButton rbFive,
      @NonNull RadioButton rbSixty, @NonNull RadioButton rbTen, @NonNull RadioButton rbThirty,
      @NonNull RadioButton rbTwenty, @NonNull RadioGroup rgMinutes,
      @NonNull SwitchButton swReminder, @NonNull LinearLayout timepicker,
      @NonNull TextView tvComplete, @NonNull TextView tvReminder) {
    this.rootView = rootView;
    this.hour = hour;
    this.min = min;
    this.rbFifteen = rbFifteen;
    this.rbFive = rbFive;
    this.rbSixty = rbSixty;
    this.rbTen = rbTen;
    this.rbThirty = rbThirty;
    this.rbTwenty = rbTwenty;
    this.rgMinutes = rgMinutes;
    this.swReminder = swReminder;
    this.timepicker = timepicker;
    this.tvComplete = tvComplete;
    this.tvReminder = tvReminder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStudyGoalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStudyGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is done manually below so that bind
    // always receives the inflated view itself.
    View root = inflater.inflate(R.layout.dialog_study_goal, parent, false);
    // A true flag with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStudyGoalBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // The order of these checks decides which id the exception names when several are absent. For
    // example, if both rb_five and tv_reminder are missing, only R.id.rb_five is reported, because
    // its lookup runs first and breaks out.
    missingId: {
      id = R.id.hour;
      WheelView hour = rootView.findViewById(id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.min;
      WheelView min = rootView.findViewById(id);
      if (min == null) {
        break missingId;
      }

      id = R.id.rb_fifteen;
      RadioButton rbFifteen = rootView.findViewById(id);
      if (rbFifteen == null) {
        break missingId;
      }

      id = R.id.rb_five;
      RadioButton rbFive = rootView.findViewById(id);
      if (rbFive == null) {
        break missingId;
      }

      id = R.id.rb_sixty;
      RadioButton rbSixty = rootView.findViewById(id);
      if (rbSixty == null) {
        break missingId;
      }

      id = R.id.rb_ten;
      RadioButton rbTen = rootView.findViewById(id);
      if (rbTen == null) {
        break missingId;
      }

      id = R.id.rb_thirty;
      RadioButton rbThirty = rootView.findViewById(id);
      if (rbThirty == null) {
        break missingId;
      }

      id = R.id.rb_twenty;
      RadioButton rbTwenty = rootView.findViewById(id);
      if (rbTwenty == null) {
        break missingId;
      }

      id = R.id.rg_minutes;
      RadioGroup rgMinutes = rootView.findViewById(id);
      if (rgMinutes == null) {
        break missingId;
      }

      id = R.id.sw_reminder;
      // SwitchButton comes from com.evredor.view, and the cast at this assignment requires the
      // view under sw_reminder to be that class or a subclass.
      SwitchButton swReminder = rootView.findViewById(id);
      if (swReminder == null) {
        break missingId;
      }

      id = R.id.timepicker;
      LinearLayout timepicker = rootView.findViewById(id);
      if (timepicker == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_reminder;
      TextView tvReminder = rootView.findViewById(id);
      if (tvReminder == null) {
        break missingId;
      }

      // Runs only when all thirteen lookups returned non-null. Casting the root throws
      // ClassCastException if bind was given something other than a LinearLayout.
      return new DialogStudyGoalBinding((LinearLayout) rootView, hour, min, rbFifteen, rbFive,
          rbSixty, rbTen, rbThirty, rbTwenty, rgMinutes, swReminder, timepicker, tvComplete,
          tvReminder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the first missing id, for example
    // "com.evredor:id/hour".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
