/*
 * Binds the four child views of the report_error_item layout under a RelativeLayout root. inflate
 * creates the layout and calls bind, which finds each child by id in turn. bind throws a
 * NullPointerException naming the first missing child; otherwise it builds an immutable binding
 * around the root.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class ReportErrorItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbItemCheckbox;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout rlContentLayout;

  @NonNull
  public final TextView tvItemName;

  /**
   * Private so bind is the only way to build one, after every child was found.
   */
  private ReportErrorItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbItemCheckbox, @NonNull View line,
      @NonNull LinearLayout rlContentLayout, @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.cbItemCheckbox = cbItemCheckbox;
    this.line = line;
    this.rlContentLayout = rlContentLayout;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportErrorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportErrorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can build layout parameters for the root. Attaching is
    // done by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.report_error_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportErrorItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.cb_item_checkbox;
      CheckBox cbItemCheckbox = rootView.findViewById(id);
      if (cbItemCheckbox == null) {
        break missingId;
      }

      // line is looked up as a plain View, so any view with this id satisfies it.
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rl_content_layout;
      LinearLayout rlContentLayout = rootView.findViewById(id);
      if (rlContentLayout == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = rootView.findViewById(id);
      if (tvItemName == null) {
        break missingId;
      }

      // Casting the root happens here, after the four lookups, so a root that is not a
      // RelativeLayout throws ClassCastException only once every child has been found.
      return new ReportErrorItemBinding((RelativeLayout) rootView, cbItemCheckbox, line,
          rlContentLayout, tvItemName);
    }
    // Example: if cb_item_checkbox is missing, the first lookup breaks at once and the message
    // names that id, even if later ids are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
