/*
 * Binds the dialog_prohibit_time layout: a ConstraintLayout root holding a RecyclerView and a
 * TextView. Both inflate overloads end in bind, which checks rvTime and then tvCancel, and throws
 * naming the first missing ID. Nothing here fills the RecyclerView or attaches listeners; the
 * binding only holds references.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class DialogProhibitTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvTime;

  @NonNull
  public final TextView tvCancel;

  /**
   * Private, so instances come only from bind after both lookups succeed.
   */
  private DialogProhibitTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvTime, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.rvTime = rvTime;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProhibitTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root stays unattached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProhibitTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned root is the layout's own ConstraintLayout, and
    // attaching, if requested, happens separately.
    View root = inflater.inflate(R.layout.dialog_prohibit_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProhibitTimeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // If both IDs are missing, the message names rvTime, because the break happens before
      // tvCancel is looked up.
      id = R.id.rvTime;
      RecyclerView rvTime = rootView.findViewById(id);
      if (rvTime == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new DialogProhibitTimeBinding((ConstraintLayout) rootView, rvTime, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
