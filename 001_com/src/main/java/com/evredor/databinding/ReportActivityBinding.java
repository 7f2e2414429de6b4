/*
 * Gives typed access to the seven child views of the report_activity layout, whose root is a
 * LinearLayout. The inflate overloads create the layout and pass its root to bind. bind looks the
 * children up by id in declaration order and throws a NullPointerException naming the first one
 * not found; otherwise it builds the binding, casting the root last. Every field is final, so one
 * binding stays tied to one inflated view tree.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class ReportActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAudio;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout leftOperationLayout;

  @NonNull
  public final ListView reportReasonList;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView tvLable;

  @NonNull
  public final TextView tvSure;

  /**
   * Private: instances come only from bind, after all seven lookups have returned non-null views.
   */
  private ReportActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgAudio,
      @NonNull ImageView imgBack, @NonNull LinearLayout leftOperationLayout,
      @NonNull ListView reportReasonList, @NonNull RelativeLayout title, @NonNull TextView tvLable,
      @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.imgAudio = imgAudio;
    this.imgBack = imgBack;
    this.leftOperationLayout = leftOperationLayout;
    this.reportReasonList = reportReasonList;
    this.title = title;
    this.tvLable = tvLable;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment; the caller places getRoot() in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done here by addView rather than by the inflater, so inflate returns the layout
    // root, not the parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.report_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportActivityBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.img_audio;
      ImageView imgAudio = rootView.findViewById(id);
      if (imgAudio == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.left_operation_layout;
      LinearLayout leftOperationLayout = rootView.findViewById(id);
      if (leftOperationLayout == null) {
        break missingId;
      }

      id = R.id.report_reason_list;
      ListView reportReasonList = rootView.findViewById(id);
      if (reportReasonList == null) {
        break missingId;
      }

      // The result is assigned to a RelativeLayout, so a view with this id of another class throws
      // ClassCastException rather than reaching the missing-id path.
      id = R.id.title;
      RelativeLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_lable;
      TextView tvLable = rootView.findViewById(id);
      if (tvLable == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      // The root cast comes only after all lookups succeed, so a missing child is reported before
      // a wrong root type would be.
      return new ReportActivityBinding((LinearLayout) rootView, imgAudio, imgBack,
          leftOperationLayout, reportReasonList, title, tvLable, tvSure);
    }
    // Reached only by a break, with id holding the first id whose lookup returned null. For
    // example, it is R.id.tv_sure when only that view is absent, since the six earlier lookups
    // succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
