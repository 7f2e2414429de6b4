/*
 * Holds typed references to the views of activity_report_record: a month row with its label and
 * arrow image, an included title layout and a MultipleStatusContainer. inflate creates the tree
 * and bind resolves each child by id, wrapping the include in IncludeTitleLayoutBinding. The first
 * id that cannot be found is named in the thrown exception.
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
import com.evredor.component.multiStatus.MultipleStatusContainer;

public final class ActivityReportRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgMonthEnter;

  @NonNull
  public final LinearLayout llMonth;

  @NonNull
  public final IncludeTitleLayoutBinding llTitle;

  @NonNull
  public final MultipleStatusContainer multipleStatusContainer;

  @NonNull
  public final TextView tvMonth;

  private ActivityReportRecordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgMonthEnter, @NonNull LinearLayout llMonth,
      @NonNull IncludeTitleLayoutBinding llTitle,
      @NonNull MultipleStatusContainer multipleStatusContainer, @NonNull TextView tvMonth) {
    this.rootView = rootView;
    this.imgMonthEnter = imgMonthEnter;
    this.llMonth = llMonth;
    this.llTitle = llTitle;
    this.multipleStatusContainer = multipleStatusContainer;
    this.tvMonth = tvMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then attached by hand when asked; passing true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.activity_report_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportRecordBinding bind(@NonNull View rootView) {
    int id;
    // If tvMonth alone is missing, every earlier lookup succeeds, id is left as R.id.tvMonth, and
    // control drops to the throw below.
    missingId: {
      id = R.id.imgMonthEnter;
      ImageView imgMonthEnter = rootView.findViewById(id);
      if (imgMonthEnter == null) {
        break missingId;
      }

      id = R.id.llMonth;
      LinearLayout llMonth = rootView.findViewById(id);
      if (llMonth == null) {
        break missingId;
      }

      id = R.id.llTitle;
      View llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }
      IncludeTitleLayoutBinding binding_llTitle = IncludeTitleLayoutBinding.bind(llTitle);

      id = R.id.multipleStatusContainer;
      // The lookup is typed to the app's MultipleStatusContainer, so the layout must declare that
      // class or a subclass under this id, or the assignment throws ClassCastException.
      MultipleStatusContainer multipleStatusContainer = rootView.findViewById(id);
      if (multipleStatusContainer == null) {
        break missingId;
      }

      id = R.id.tvMonth;
      TextView tvMonth = rootView.findViewById(id);
      if (tvMonth == null) {
        break missingId;
      }

      return new ActivityReportRecordBinding((LinearLayout) rootView, imgMonthEnter, llMonth,
          binding_llTitle, multipleStatusContainer, tvMonth);
    }
    // getResourceName turns the numeric id into its full package:type/name form so that the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
