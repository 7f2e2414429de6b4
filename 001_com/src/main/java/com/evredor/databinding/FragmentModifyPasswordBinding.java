/*
 * Holds typed references to the views of the modify-password layout, so callers reach each view
 * through a field instead of repeated lookups. Both inflate overloads end in bind. bind looks up
 * thirteen child views by ID on the given root and builds the instance through the private
 * constructor only when every one is found. The first missing view stops the lookup and raises a
 * NullPointerException carrying that view's resource name. All fields are final and set once, so
 * the binding reflects the view tree as it was when bind ran.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class FragmentModifyPasswordBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is kept private and exposed through getRoot, typed as the
   * LinearLayout that bind casts the root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etConfirm;

  @NonNull
  public final EditText etNewPwd;

  @NonNull
  public final EditText etOldPwd;

  @NonNull
  public final ImageView imgAudio;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout leftOperationLayout;

  @NonNull
  public final LinearLayout llInstructions;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvLable;

  @NonNull
  public final TextView tvNew;

  @NonNull
  public final TextView tvOld;

  @NonNull
  public final TextView tvSure;

  /**
   * Private, so every instance comes from bind after all thirteen lookups have succeeded; it only
   * stores the references it is given.
   */
  private FragmentModifyPasswordBinding(@NonNull LinearLayout rootView, @NonNull EditText etConfirm,
      @NonNull EditText etNewPwd, @NonNull EditText etOldPwd, @NonNull ImageView imgAudio,
      @NonNull ImageView imgBack, @NonNull LinearLayout leftOperationLayout,
      @NonNull LinearLayout llInstructions, @NonNull RelativeLayout title,
      @NonNull TextView tvConfirm, @NonNull TextView tvLable, @NonNull TextView tvNew,
      @NonNull TextView tvOld, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.etConfirm = etConfirm;
    this.etNewPwd = etNewPwd;
    this.etOldPwd = etOldPwd;
    this.imgAudio = imgAudio;
    this.imgBack = imgBack;
    this.leftOperationLayout = leftOperationLayout;
    this.llInstructions = llInstructions;
    this.title = title;
    this.tvConfirm = tvConfirm;
    this.tvLable = tvLable;
    this.tvNew = tvNew;
    this.tvOld = tvOld;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds getRoot() somewhere.
   */
  @NonNull
  public static FragmentModifyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater derive layout params from it while leaving
    // attachment to the step below.
    View root = inflater.inflate(R.layout.fragment_modify_password, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the views in a fixed order. For example, if et_confirm and et_new_pwd are found but
   * et_old_pwd is not, id still holds R.id.et_old_pwd when the block exits, and the message names
   * that view.
   */
  @NonNull
  public static FragmentModifyPasswordBinding bind(@NonNull View rootView) {
    // Any missing required view jumps out to the error below.
    int id;
    missingId: {
      // Each lookup first stores its ID in id, so the error path below reports the view that came
      // back null.
      id = R.id.et_confirm;
      EditText etConfirm = rootView.findViewById(id);
      if (etConfirm == null) {
        break missingId;
      }

      id = R.id.et_new_pwd;
      EditText etNewPwd = rootView.findViewById(id);
      if (etNewPwd == null) {
        break missingId;
      }

      id = R.id.et_old_pwd;
      EditText etOldPwd = rootView.findViewById(id);
      if (etOldPwd == null) {
        break missingId;
      }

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

      id = R.id.ll_instructions;
      LinearLayout llInstructions = rootView.findViewById(id);
      if (llInstructions == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_lable;
      TextView tvLable = rootView.findViewById(id);
      if (tvLable == null) {
        break missingId;
      }

      id = R.id.tv_new;
      TextView tvNew = rootView.findViewById(id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.tv_old;
      TextView tvOld = rootView.findViewById(id);
      if (tvOld == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentModifyPasswordBinding((LinearLayout) rootView, etConfirm, etNewPwd,
          etOldPwd, imgAudio, imgBack, leftOperationLayout, llInstructions, title, tvConfirm,
          tvLable, tvNew, tvOld, tvSure);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
