/*
 * Gives typed access to the views of activity_realy_name_att under a LinearLayout root: two text
 * inputs, two images, an included title bar held as IncludeTitleBarBinding, and six text views.
 * inflate inflates unattached, attaches to the parent only on request and then calls bind. bind
 * looks up every view by its underscore id in a fixed order, wraps the title include in its own
 * binding, and returns the full binding only when nothing is missing; otherwise it throws, naming
 * the first absent id.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

/**
 * A view binding class for the layout activity_realy_name_att.xml.
 */
public final class ActivityRealyNameAttBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etNum;

  @NonNull
  public final ImageView imgFlag;

  @NonNull
  public final ImageView ivCheck;

  /**
   * The title bar include, reached through its own binding rather than as a view.
   */
  @NonNull
  public final IncludeTitleBarBinding title;

  @NonNull
  public final TextView tvBindPhoneTips;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvSendMsg;

  @NonNull
  public final TextView tvType;

  /**
   * Private: only bind creates instances, after every reference is checked non-null.
   */
  private ActivityRealyNameAttBinding(@NonNull LinearLayout rootView, @NonNull EditText etName,
      @NonNull EditText etNum, @NonNull ImageView imgFlag, @NonNull ImageView ivCheck,
      @NonNull IncludeTitleBarBinding title, @NonNull TextView tvBindPhoneTips,
      @NonNull TextView tvFlag, @NonNull TextView tvPhone, @NonNull TextView tvRule,
      @NonNull TextView tvSendMsg, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.etName = etName;
    this.etNum = etNum;
    this.imgFlag = imgFlag;
    this.ivCheck = ivCheck;
    this.title = title;
    this.tvBindPhoneTips = tvBindPhoneTips;
    this.tvFlag = tvFlag;
    this.tvPhone = tvPhone;
    this.tvRule = tvRule;
    this.tvSendMsg = tvSendMsg;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRealyNameAttBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealyNameAttBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the return value is the layout root, which bind
    // requires.
    View root = inflater.inflate(R.layout.activity_realy_name_att, parent, false);
    // Needs a non-null parent when true, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealyNameAttBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // The first failure wins: if both title and tv_type were absent, only title would be named,
    // since the scan stops there.
    missingId: {
      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_num;
      EditText etNum = rootView.findViewById(id);
      if (etNum == null) {
        break missingId;
      }

      id = R.id.img_flag;
      ImageView imgFlag = rootView.findViewById(id);
      if (imgFlag == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.title;
      // Found as a plain View and then handed to IncludeTitleBarBinding.bind.
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      IncludeTitleBarBinding binding_title = IncludeTitleBarBinding.bind(title);

      id = R.id.tv_bind_phone_tips;
      TextView tvBindPhoneTips = rootView.findViewById(id);
      if (tvBindPhoneTips == null) {
        break missingId;
      }

      id = R.id.tv_flag;
      TextView tvFlag = rootView.findViewById(id);
      if (tvFlag == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = rootView.findViewById(id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tv_send_msg;
      TextView tvSendMsg = rootView.findViewById(id);
      if (tvSendMsg == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The cast requires rootView to be the LinearLayout root; any other type throws
      // ClassCastException.
      return new ActivityRealyNameAttBinding((LinearLayout) rootView, etName, etNum, imgFlag,
          ivCheck, binding_title, tvBindPhoneTips, tvFlag, tvPhone, tvRule, tvSendMsg, tvType);
    }
    // getResourceName turns the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
