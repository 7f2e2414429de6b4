/*
 * Binds the dialog_renew_time layout: a ConstraintLayout root holding three RadioButtons and
 * fifteen TextViews. By name, these form week, half-month and month sets, a balance pair and a
 * renew action. Callers get the views through final public fields instead of looking them up.
 * inflate creates the tree and passes it to bind, which checks all eighteen ids in a fixed order.
 * bind builds the object only if none is missing; otherwise it throws, naming the first missing
 * id.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class DialogRenewTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three RadioButtons are separate fields, and nothing in this class links their checked
   * states, so any exclusive choice between them must be enforced outside this class.
   */
  @NonNull
  public final RadioButton rbHalfMonth;

  @NonNull
  public final RadioButton rbMonth;

  @NonNull
  public final RadioButton rbWeek;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBalanceTitle;

  @NonNull
  public final TextView tvHalfMonthCard;

  @NonNull
  public final TextView tvHalfMonthDay;

  @NonNull
  public final TextView tvHalfMonthNum;

  @NonNull
  public final TextView tvHalfMonthTitle;

  @NonNull
  public final TextView tvMonthCard;

  @NonNull
  public final TextView tvMonthDay;

  @NonNull
  public final TextView tvMonthNum;

  @NonNull
  public final TextView tvMonthTitle;

  @NonNull
  public final TextView tvRenew;

  @NonNull
  public final TextView tvWeekCard;

  @NonNull
  public final TextView tvWeekDay;

  @NonNull
  public final TextView tvWeekTitle;

  /**
   * Named tvWeekdayNum while its siblings are tvHalfMonthNum and tvMonthNum; it matches
   * R.id.tvWeekdayNum exactly, so keep that spelling in both places.
   */
  @NonNull
  public final TextView tvWeekdayNum;

  /**
   * Parameter order must match the argument list in bind exactly: most parameters share the
   * TextView type, so a swapped pair would still compile and put the wrong view in a field.
   */
  private DialogRenewTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton rbHalfMonth, @NonNull RadioButton rbMonth, @NonNull RadioButton rbWeek,
      @NonNull TextView tvBalance, @NonNull TextView tvBalanceTitle,
      @NonNull TextView tvHalfMonthCard, @NonNull TextView tvHalfMonthDay,
      @NonNull TextView tvHalfMonthNum, @NonNull TextView tvHalfMonthTitle,
      @NonNull TextView tvMonthCard, @NonNull TextView tvMonthDay, @NonNull TextView tvMonthNum,
      @NonNull TextView tvMonthTitle, @NonNull TextView tvRenew, @NonNull TextView tvWeekCard,
      @NonNull TextView tvWeekDay, @NonNull TextView tvWeekTitle,
      @NonNull TextView tvWeekdayNum) {
    this.rootView = rootView;
    this.rbHalfMonth = rbHalfMonth;
    this.rbMonth = rbMonth;
    this.rbWeek = rbWeek;
    this.tvBalance = tvBalance;
    this.tvBalanceTitle = tvBalanceTitle;
    this.tvHalfMonthCard = tvHalfMonthCard;
    this.tvHalfMonthDay = tvHalfMonthDay;
    this.tvHalfMonthNum = tvHalfMonthNum;
    this.tvHalfMonthTitle = tvHalfMonthTitle;
    this.tvMonthCard = tvMonthCard;
    this.tvMonthDay = tvMonthDay;
    this.tvMonthNum = tvMonthNum;
    this.tvMonthTitle = tvMonthTitle;
    this.tvRenew = tvRenew;
    this.tvWeekCard = tvWeekCard;
    this.tvWeekDay = tvWeekDay;
    this.tvWeekTitle = tvWeekTitle;
    this.tvWeekdayNum = tvWeekdayNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRenewTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout_ attributes on the root ConstraintLayout are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRenewTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching happens below only on request, so the returned
    // root is the inflated layout and never the parent.
    View root = inflater.inflate(R.layout.dialog_renew_time, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null parent makes this call
      // throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRenewTimeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported by name.
    int id;
    missingId: {
      // The order is sorted by field name, with uppercase before lowercase, not grouped by card;
      // errors report the first missing view in this order.
      id = R.id.rbHalfMonth;
      // findViewById casts to RadioButton at this assignment, so a view of another type under this
      // id throws ClassCastException rather than the missing-view error.
      RadioButton rbHalfMonth = rootView.findViewById(id);
      if (rbHalfMonth == null) {
        break missingId;
      }

      id = R.id.rbMonth;
      RadioButton rbMonth = rootView.findViewById(id);
      if (rbMonth == null) {
        break missingId;
      }

      id = R.id.rbWeek;
      RadioButton rbWeek = rootView.findViewById(id);
      if (rbWeek == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvBalanceTitle;
      TextView tvBalanceTitle = rootView.findViewById(id);
      if (tvBalanceTitle == null) {
        break missingId;
      }

      id = R.id.tvHalfMonthCard;
      TextView tvHalfMonthCard = rootView.findViewById(id);
      if (tvHalfMonthCard == null) {
        break missingId;
      }

      id = R.id.tvHalfMonthDay;
      TextView tvHalfMonthDay = rootView.findViewById(id);
      if (tvHalfMonthDay == null) {
        break missingId;
      }

      id = R.id.tvHalfMonthNum;
      TextView tvHalfMonthNum = rootView.findViewById(id);
      if (tvHalfMonthNum == null) {
        break missingId;
      }

      id = R.id.tvHalfMonthTitle;
      TextView tvHalfMonthTitle = rootView.findViewById(id);
      if (tvHalfMonthTitle == null) {
        break missingId;
      }

      id = R.id.tvMonthCard;
      TextView tvMonthCard = rootView.findViewById(id);
      if (tvMonthCard == null) {
        break missingId;
      }

      id = R.id.tvMonthDay;
      TextView tvMonthDay = rootView.findViewById(id);
      if (tvMonthDay == null) {
        break missingId;
      }

      id = R.id.tvMonthNum;
      TextView tvMonthNum = rootView.findViewById(id);
      if (tvMonthNum == null) {
        break missingId;
      }

      id = R.id.tvMonthTitle;
      TextView tvMonthTitle = rootView.findViewById(id);
      if (tvMonthTitle == null) {
        break missingId;
      }

      // tvRenew falls between the month and week groups only because of the name sort, so a
      // missing tvRenew is reported before any missing week view.
      id = R.id.tvRenew;
      TextView tvRenew = rootView.findViewById(id);
      if (tvRenew == null) {
        break missingId;
      }

      id = R.id.tvWeekCard;
      TextView tvWeekCard = rootView.findViewById(id);
      if (tvWeekCard == null) {
        break missingId;
      }

      id = R.id.tvWeekDay;
      TextView tvWeekDay = rootView.findViewById(id);
      if (tvWeekDay == null) {
        break missingId;
      }

      id = R.id.tvWeekTitle;
      TextView tvWeekTitle = rootView.findViewById(id);
      if (tvWeekTitle == null) {
        break missingId;
      }

      // Last lookup: if it is the only missing view, seventeen lookups succeed first and the error
      // names tvWeekdayNum.
      id = R.id.tvWeekdayNum;
      TextView tvWeekdayNum = rootView.findViewById(id);
      if (tvWeekdayNum == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a ConstraintLayout, even
      // when all eighteen children were found.
      return new DialogRenewTimeBinding((ConstraintLayout) rootView, rbHalfMonth, rbMonth, rbWeek,
          tvBalance, tvBalanceTitle, tvHalfMonthCard, tvHalfMonthDay, tvHalfMonthNum,
          tvHalfMonthTitle, tvMonthCard, tvMonthDay, tvMonthNum, tvMonthTitle, tvRenew, tvWeekCard,
          tvWeekDay, tvWeekTitle, tvWeekdayNum);
    }
    // The views already found are discarded; no partial binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
