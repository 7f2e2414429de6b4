/*
 * Holds typed references to the views of the activity_apply_house_result layout: a background
 * image, an included title bar and two text views. inflate creates the view tree and passes its
 * root to bind, which checks each child in turn and throws a NullPointerException naming the first
 * missing id.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class ActivityApplyHouseResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final IncludeTitleBarBinding title;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvHint;

  private ActivityApplyHouseResultBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBg, @NonNull IncludeTitleBarBinding title, @NonNull TextView tvBtn,
      @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.title = title;
    this.tvBtn = tvBtn;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyHouseResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyHouseResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes its layout params from parent without being attached to it; attaching happens
    // only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_apply_house_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyHouseResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      // This id points at an included layout, so it is found as a plain View and then bound
      // through IncludeTitleBarBinding.
      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      IncludeTitleBarBinding binding_title = IncludeTitleBarBinding.bind(title);

      id = R.id.tv_btn;
      TextView tvBtn = rootView.findViewById(id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      // Only reached with all four children non-null; the root must be a RelativeLayout for this
      // cast to succeed.
      return new ActivityApplyHouseResultBinding((RelativeLayout) rootView, ivBg, binding_title,
          tvBtn, tvHint);
    }
    // id is the last one tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
