/*
 * Binds the new_play_list_dialog layout, a LinearLayout root with a ListView and three TextViews:
 * tvClassNum, tvClose and tvDialogTitle. inflate creates the tree from that layout, and bind
 * resolves the four children by ID, in that order, before the private constructor stores them.
 * Because the fields are final and set only there, a binding keeps pointing at the same views for
 * its whole lifetime.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class NewPlayListDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listview;

  @NonNull
  public final TextView tvClassNum;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvDialogTitle;

  private NewPlayListDialogBinding(@NonNull LinearLayout rootView, @NonNull ListView listview,
      @NonNull TextView tvClassNum, @NonNull TextView tvClose, @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.listview = listview;
    this.tvClassNum = tvClassNum;
    this.tvClose = tvClose;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewPlayListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewPlayListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout parameters; whether the root is
    // attached depends on attachToParent and happens in the next step.
    View root = inflater.inflate(R.layout.new_play_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewPlayListDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each view's ID is written to id before its lookup, so a break reports the first absent view;
    // if tv_close and tv_dialog_title are both missing, only tv_close is named.
    missingId: {
      id = R.id.listview;
      ListView listview = rootView.findViewById(id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.tv_class_num;
      TextView tvClassNum = rootView.findViewById(id);
      if (tvClassNum == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = rootView.findViewById(id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      return new NewPlayListDialogBinding((LinearLayout) rootView, listview, tvClassNum, tvClose,
          tvDialogTitle);
    }
    // getResourceName produces the package-qualified name used in the message, and it throws
    // Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
