/*
 * Keeps typed references to the two child views of the dialog list layout, a ListView and a
 * TextView, under a LinearLayout root. inflate passes the inflated root to bind. bind looks both
 * up by id and returns a binding, or throws naming the first one it cannot find.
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

/**
 * A view binding for {@link android.widget.LinearLayout} objects that come from
 * <code>layout_dialog_list.xml</code> XML layout file.
 */
public final class LayoutDialogListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listview;

  @NonNull
  public final TextView tvDialogTitle;

  /**
   * Private: bind calls it only after both lookups succeed.
   */
  private LayoutDialogListBinding(@NonNull LinearLayout rootView, @NonNull ListView listview,
      @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.listview = listview;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of LayoutDialogListBinding by inflating
   * {@code R.layout.layout_dialog_list} with {@code inflater}.
   */
  @NonNull
  public static LayoutDialogListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller places the returned root.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of LayoutDialogListBinding by inflating
   * {@code R.layout.layout_dialog_list} with {@code inflater}.
   */
  @NonNull
  public static LayoutDialogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_dialog_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogListBinding bind(@NonNull View rootView) {
    // With only two lookups, a root that has listview but lacks tv_dialog_title breaks on the
    // second check, and the message names tv_dialog_title.
    int id;
    missingId: {
      id = R.id.listview;
      ListView listview = rootView.findViewById(id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = rootView.findViewById(id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      return new LayoutDialogListBinding((LinearLayout) rootView, listview, tvDialogTitle);
    }
    // getResourceName converts the numeric id into its package:type/entry form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
