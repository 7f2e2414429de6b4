/*
 * Holds final references to the nine child views of a study settings dialog whose root is a
 * LinearLayout, including a SwitchButton, three icons, two row containers, a cancel container and
 * a close label. Callers inflate the layout through either inflate overload, or pass an already
 * inflated view to bind. bind resolves each id in a fixed order and stops at the first one that is
 * missing, so an instance exists only when every field was found.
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
import com.evredor.view.SwitchButton;

public final class LayoutDialogStudySettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dividerEditContent;

  @NonNull
  public final ImageView imgEditContent;

  @NonNull
  public final ImageView imgFeedback;

  @NonNull
  public final ImageView imgHideText;

  @NonNull
  public final LinearLayout llCancel;

  @NonNull
  public final RelativeLayout rlEditContent;

  @NonNull
  public final RelativeLayout rlFeedback;

  @NonNull
  public final SwitchButton swHideText;

  @NonNull
  public final TextView tvClose;

  private LayoutDialogStudySettingsBinding(@NonNull LinearLayout rootView,
      @NonNull View dividerEditContent, @NonNull ImageView imgEditContent,
      @NonNull ImageView imgFeedback, @NonNull ImageView imgHideText,
      @NonNull LinearLayout llCancel, @NonNull RelativeLayout rlEditContent,
      @NonNull RelativeLayout rlFeedback, @NonNull SwitchButton swHideText,
      @NonNull TextView tvClose) {
    this.rootView = rootView;
    this.dividerEditContent = dividerEditContent;
    this.imgEditContent = imgEditContent;
    this.imgFeedback = imgFeedback;
    this.imgHideText = imgHideText;
    this.llCancel = llCancel;
    this.rlEditContent = rlEditContent;
    this.rlFeedback = rlFeedback;
    this.swHideText = swHideText;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogStudySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against any container, and
    // the returned view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogStudySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because, with true, LayoutInflater.inflate would return the parent,
    // and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.layout_dialog_study_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogStudySettingsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check records its id and breaks out of the labeled block to one shared error
    // path. Only the first missing view, in the order written here, is reported. For example, if
    // both img_feedback and tv_close are absent, the message names img_feedback.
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
      ImageView imgHideText = rootView.findViewById(R.id.img_hide_text);
      if (imgHideText == null) {
        id = R.id.img_hide_text;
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
      SwitchButton swHideText = rootView.findViewById(R.id.sw_hide_text);
      if (swHideText == null) {
        id = R.id.sw_hide_text;
        break missingId;
      }
      TextView tvClose = rootView.findViewById(R.id.tv_close);
      if (tvClose == null) {
        id = R.id.tv_close;
        break missingId;
      }
      // The cast requires the root to be a LinearLayout. It runs only after all nine lookups
      // succeed, so a wrong root type surfaces as a ClassCastException, not as the missing-view
      // error.
      return new LayoutDialogStudySettingsBinding((LinearLayout) rootView, dividerEditContent,
          imgEditContent, imgFeedback, imgHideText, llCancel, rlEditContent, rlFeedback, swHideText,
          tvClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the full name that Resources.getResourceName
    // returns, in package:type/entry form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
