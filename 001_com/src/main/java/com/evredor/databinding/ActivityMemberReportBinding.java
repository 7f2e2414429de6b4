/*
 * Binds the activity_member_report layout to typed fields for an EditText, a ListView, two
 * TextViews and an included title bar. The title bar is wrapped in its own
 * IncludeHeadlinePlayingBinding. inflate creates the view tree and passes it to bind, which looks
 * the views up in a fixed order. bind returns an instance with final fields, or throws a
 * NullPointerException naming the first view it could not find.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class ActivityMemberReportBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final EditText etInputOthers;

  public final ListView lsReportError;

  /**
   * Nested binding for the included view under R.id.title, so that layout's own children are
   * reached through this field.
   */
  public final IncludeHeadlinePlayingBinding title;

  public final TextView tvLimit;

  public final TextView tvOther;

  private ActivityMemberReportBinding(LinearLayout rootView, EditText etInputOthers,
      ListView lsReportError, IncludeHeadlinePlayingBinding title, TextView tvLimit,
      TextView tvOther) {
    this.rootView = rootView;
    this.etInputOthers = etInputOthers;
    this.lsReportError = lsReportError;
    this.title = title;
    this.tvLimit = tvLimit;
    this.tvOther = tvOther;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityMemberReportBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMemberReportBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false and adding afterwards lets the caller choose attachment,
    // but a true value needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_member_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMemberReportBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.et_input_others;
      EditText etInputOthers = (EditText) rootView.findViewById(id);
      if (etInputOthers == null) {
        break missingId;
      }

      id = R.id.ls_report_error;
      ListView lsReportError = (ListView) rootView.findViewById(id);
      if (lsReportError == null) {
        break missingId;
      }

      id = R.id.title;
      // Fetched as a plain View because only its existence is checked here; the included layout's
      // own children are resolved by the nested bind below.
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      // The nested bind runs before tv_limit and tv_other are checked, so any exception it raises
      // surfaces ahead of a missing view in this layout.
      IncludeHeadlinePlayingBinding binding_title = IncludeHeadlinePlayingBinding.bind(title);

      id = R.id.tv_limit;
      TextView tvLimit = (TextView) rootView.findViewById(id);
      if (tvLimit == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView tvOther = (TextView) rootView.findViewById(id);
      if (tvOther == null) {
        break missingId;
      }

      return new ActivityMemberReportBinding((LinearLayout) rootView, etInputOthers, lsReportError,
          binding_title, tvLimit, tvOther);
    }
    // id still holds the ID whose lookup returned null, turned here into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
