/*
 * Wraps the dialog_next_live_notice layout under a CardView root. It exposes six WheelView fields,
 * an EditText, two LinearLayouts, two TextViews and an ImageView. inflate produces the view tree,
 * and bind looks up all twelve children before the private constructor stores them. A missing
 * child stops the lookups and raises an exception naming its resource id. The resulting references
 * are final and read directly by callers.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.contrarywind.view.WheelView;
import com.evredor.R;

public final class DialogNextLiveNoticeBinding implements ViewBinding {
  /**
   * Same view passed to bind, returned as a CardView by getRoot.
   */
  @NonNull
  private final CardView rootView;

  /**
   * First of six WheelView fields: day, hour, min, month, second and year. Each is found under the
   * id with the same name.
   */
  @NonNull
  public final WheelView day;

  @NonNull
  public final EditText etNotice;

  @NonNull
  public final WheelView hour;

  /**
   * Found under ll_comment_notice. The field name is the camel-case form of that snake-case id.
   */
  @NonNull
  public final LinearLayout llCommentNotice;

  @NonNull
  public final WheelView min;

  @NonNull
  public final WheelView month;

  @NonNull
  public final WheelView second;

  /**
   * LinearLayout found under the id timepicker. Its children are not examined here.
   */
  @NonNull
  public final LinearLayout timepicker;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSave;

  /**
   * ImageView bound from the snake-case id view_select.
   */
  @NonNull
  public final ImageView viewSelect;

  @NonNull
  public final WheelView year;

  /**
   * The WheelView arguments come in alphabetical order (day, hour, min, month, second, year), not
   * calendar order. A positional mix-up between them still compiles.
   */
  private DialogNextLiveNoticeBinding(@NonNull CardView rootView, @NonNull WheelView day,
      @NonNull EditText etNotice, @NonNull WheelView hour, @NonNull LinearLayout llCommentNotice,
      @NonNull WheelView min, @NonNull WheelView month, @NonNull WheelView second,
      @NonNull LinearLayout timepicker, @NonNull TextView tvCancel, @NonNull TextView tvSave,
      @NonNull ImageView viewSelect, @NonNull WheelView year) {
    this.rootView = rootView;
    this.day = day;
    this.etNotice = etNotice;
    this.hour = hour;
    this.llCommentNotice = llCommentNotice;
    this.min = min;
    this.month = month;
    this.second = second;
    this.timepicker = timepicker;
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
    this.viewSelect = viewSelect;
    this.year = year;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNextLiveNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNextLiveNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so root is always the inflated CardView rather than the
    // parent.
    View root = inflater.inflate(R.layout.dialog_next_live_notice, parent, false);
    if (attachToParent) {
      // Attaching with a null parent throws a NullPointerException from addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNextLiveNoticeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in alphabetical field order. For example, if both year and day are missing,
      // day is the one reported.
      id = R.id.day;
      WheelView day = rootView.findViewById(id);
      if (day == null) {
        break missingId;
      }

      id = R.id.etNotice;
      EditText etNotice = rootView.findViewById(id);
      if (etNotice == null) {
        break missingId;
      }

      id = R.id.hour;
      WheelView hour = rootView.findViewById(id);
      if (hour == null) {
        break missingId;
      }

      // Ids here mix snake case (ll_comment_notice, tv_cancel, tv_save, view_select) with plain
      // names. Renaming an id in the layout means updating the matching reference.
      id = R.id.ll_comment_notice;
      LinearLayout llCommentNotice = rootView.findViewById(id);
      if (llCommentNotice == null) {
        break missingId;
      }

      id = R.id.min;
      WheelView min = rootView.findViewById(id);
      if (min == null) {
        break missingId;
      }

      id = R.id.month;
      WheelView month = rootView.findViewById(id);
      if (month == null) {
        break missingId;
      }

      id = R.id.second;
      WheelView second = rootView.findViewById(id);
      if (second == null) {
        break missingId;
      }

      id = R.id.timepicker;
      LinearLayout timepicker = rootView.findViewById(id);
      if (timepicker == null) {
        break missingId;
      }

      // TextView from tv_cancel. Its field is tvCancel, and the same mapping applies to tv_save
      // below.
      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.view_select;
      ImageView viewSelect = rootView.findViewById(id);
      if (viewSelect == null) {
        break missingId;
      }

      id = R.id.year;
      WheelView year = rootView.findViewById(id);
      if (year == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException after every lookup has
      // succeeded.
      return new DialogNextLiveNoticeBinding((CardView) rootView, day, etNotice, hour,
          llCommentNotice, min, month, second, timepicker, tvCancel, tvSave, viewSelect, year);
    }
    // id holds the first failing lookup. getResourceName resolves it to a readable entry for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
