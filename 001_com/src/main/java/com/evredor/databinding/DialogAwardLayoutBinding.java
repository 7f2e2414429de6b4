/*
 * Binds the dialog_award_layout layout: a LinearLayout found by the award_dialog ID, an ImageView
 * and two TextViews, all under a LinearLayout root. Both inflate overloads load the layout and
 * lead into bind. bind searches the root for the four IDs in turn and builds the binding only when
 * every one is found.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class DialogAwardLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout awardDialog;

  @NonNull
  public final ImageView imgFlag;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvGet;

  private DialogAwardLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout awardDialog, @NonNull ImageView imgFlag, @NonNull TextView tvDesc,
      @NonNull TextView tvGet) {
    this.rootView = rootView;
    this.awardDialog = awardDialog;
    this.imgFlag = imgFlag;
    this.tvDesc = tvDesc;
    this.tvGet = tvGet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAwardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAwardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater does not add the view. Only attachToParent true adds
    // it, once, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_award_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAwardLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.award_dialog;
      // awardDialog is found by ID rather than taken from the root. findViewById checks the root
      // too, so the match may be the root itself or a descendant carrying award_dialog.
      LinearLayout awardDialog = rootView.findViewById(id);
      if (awardDialog == null) {
        break missingId;
      }

      id = R.id.img_flag;
      ImageView imgFlag = rootView.findViewById(id);
      if (imgFlag == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_get;
      TextView tvGet = rootView.findViewById(id);
      if (tvGet == null) {
        break missingId;
      }

      return new DialogAwardLayoutBinding((LinearLayout) rootView, awardDialog, imgFlag, tvDesc,
          tvGet);
    }
    // id holds the ID of the first absent view in the order award_dialog, img_flag, tv_desc,
    // tv_get, and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
