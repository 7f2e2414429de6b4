/*
 * Holds final references to the seven child views of a test settings dialog with a LinearLayout
 * root. These are the same ids as in the study settings binding, minus the hide-text icon and
 * switch. Both inflate overloads funnel into bind, which checks each id in order and throws on the
 * first absent one. A constructed instance therefore always has every field non-null.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class LayoutDialogTestSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dividerEditContent;

  @NonNull
  public final ImageView imgEditContent;

  @NonNull
  public final ImageView imgFeedback;

  @NonNull
  public final LinearLayout llCancel;

  @NonNull
  public final RelativeLayout rlEditContent;

  @NonNull
  public final RelativeLayout rlFeedback;

  @NonNull
  public final TextView tvClose;

  private LayoutDialogTestSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull View dividerEditContent, @NonNull ImageView imgEditContent,
      @NonNull ImageView imgFeedback, @NonNull LinearLayout llCancel,
      @NonNull RelativeLayout rlEditContent, @NonNull RelativeLayout rlFeedback,
      @NonNull TextView tvClose) {
    this.rootView = rootView;
    this.dividerEditContent = dividerEditContent;
    this.imgEditContent = imgEditContent;
    this.imgFeedback = imgFeedback;
    this.llCancel = llCancel;
    this.rlEditContent = rlEditContent;
    this.rlFeedback = rlFeedback;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogTestSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the caller gets a detached root whose XML layout params
    // are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogTestSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so bind always gets the layout's own root. Attaching
    // afterwards with attachToParent true assumes parent is non-null.
    View root = inflater.inflate(R.layout.layout_dialog_test_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogTestSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. The first null stores its id and jumps past the return to the
    // shared throw, so, for example, a missing ll_cancel is reported even when rl_feedback is also
    // missing.
    missingId: {
      View dividerEditContent = rootView.findViewById(R.id.divider_edit_content);
      if (dividerEditContent == null) {
        id = R.id.divider_edit_content;
        break missingId;
      }
      ImageView imgEditContent = rootView.findViewById(R.id.img_edit_content);
      if (imgEditContent == null) {
        id = R.id.img_edit_content;
        break missingId;
      }
      ImageView imgFeedback = rootView.findViewById(R.id.img_feedback);
      if (imgFeedback == null) {
        id = R.id.img_feedback;
        break missingId;
      }
      LinearLayout llCancel = rootView.findViewById(R.id.ll_cancel);
      if (llCancel == null) {
        id = R.id.ll_cancel;
        break missingId;
      }
      RelativeLayout rlEditContent = rootView.findViewById(R.id.rl_edit_content);
      if (rlEditContent == null) {
        id = R.id.rl_edit_content;
        break missingId;
      }
      RelativeLayout rlFeedback = rootView.findViewById(R.id.rl_feedback);
      if (rlFeedback == null) {
        id = R.id.rl_feedback;
        break missingId;
      }
      TextView tvClose = rootView.findViewById(R.id.tv_close);
      if (tvClose == null) {
        id = R.id.tv_close;
        break missingId;
      }
      // The root is cast to LinearLayout only after every lookup has succeeded. A root of another
      // type fails here with ClassCastException.
      return new LayoutDialogTestSettingsBinding((LinearLayout) rootView, dividerEditContent,
          imgEditContent, imgFeedback, llCancel, rlEditContent, rlFeedback, tvClose);
    }
    // This resolves the id to its package:type/entry name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
