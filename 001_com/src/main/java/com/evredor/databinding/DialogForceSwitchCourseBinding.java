/*
 * Gives typed access to the button and policy text of the dialog_force_switch_course layout, whose
 * root must be a LinearLayout. The inflate overloads create the tree and bind looks up both views,
 * throwing if either is absent.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class DialogForceSwitchCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPos;

  @NonNull
  public final TextView tvPolicy;

  private DialogForceSwitchCourseBinding(@NonNull LinearLayout rootView, @NonNull Button btnPos,
      @NonNull TextView tvPolicy) {
    this.rootView = rootView;
    this.btnPos = btnPos;
    this.tvPolicy = tvPolicy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogForceSwitchCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForceSwitchCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the root itself; addView attaches it only on request and throws
    // NullPointerException for a null parent.
    View root = inflater.inflate(R.layout.dialog_force_switch_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForceSwitchCourseBinding bind(@NonNull View rootView) {
    int id;
    // btn_pos is searched first, so if both ids are missing the message names btn_pos.
    missingId: {
      id = R.id.btn_pos;
      Button btnPos = rootView.findViewById(id);
      if (btnPos == null) {
        break missingId;
      }

      id = R.id.tv_policy;
      TextView tvPolicy = rootView.findViewById(id);
      if (tvPolicy == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout root is not a LinearLayout.
      return new DialogForceSwitchCourseBinding((LinearLayout) rootView, btnPos, tvPolicy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
