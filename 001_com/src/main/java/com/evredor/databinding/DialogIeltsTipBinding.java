/*
 * Binds the dialog_ielts_tip layout, whose root must be a FrameLayout, to seven typed view fields.
 * inflate creates the layout, optionally adds it to the given parent and hands the root to bind.
 * bind looks up each id in a fixed order inside a labeled block and leaves the block at the first
 * lookup that returns null. Falling out of the block throws a NullPointerException naming the last
 * id tried, so a binding that is returned has all seven views.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class DialogIeltsTipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout lLayoutBg;

  @NonNull
  public final LinearLayout llFunction;

  @NonNull
  public final Button tvCancel;

  @NonNull
  public final Button tvComplete;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private DialogIeltsTipBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgClose,
      @NonNull LinearLayout lLayoutBg, @NonNull LinearLayout llFunction, @NonNull Button tvCancel,
      @NonNull Button tvComplete, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.lLayoutBg = lLayoutBg;
    this.llFunction = llFunction;
    this.tvCancel = tvCancel;
    this.tvComplete = tvComplete;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is left unattached.
   */
  @NonNull
  public static DialogIeltsTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIeltsTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent supply layout params, and addView
    // then attaches the root by hand. With attachToParent true and a null parent, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_ielts_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIeltsTipBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // Each break missingId jumps past the return to the throw below the block.
    missingId: {
      id = R.id.imgClose;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.lLayout_bg;
      LinearLayout lLayoutBg = rootView.findViewById(id);
      if (lLayoutBg == null) {
        break missingId;
      }

      id = R.id.llFunction;
      LinearLayout llFunction = rootView.findViewById(id);
      if (llFunction == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      Button tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvComplete;
      Button tvComplete = rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the layout's root is not a FrameLayout.
      return new DialogIeltsTipBinding((FrameLayout) rootView, imgClose, lLayoutBg, llFunction,
          tvCancel, tvComplete, tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the resource, for example "com.evredor:id/tvTitle", to point at the layout
    // that lacks it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
