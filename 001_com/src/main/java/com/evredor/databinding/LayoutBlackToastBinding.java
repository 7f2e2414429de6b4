/*
 * Holds typed references into the layout_black_toast layout: a LinearLayout root with an image, a
 * nested LinearLayout and a text view. inflate builds the view tree and passes it to bind. bind
 * resolves each required child by id and either returns a holder whose fields never change or
 * throws a NullPointerException naming the missing id.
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

public final class LayoutBlackToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * dialogView and rootView are the same LinearLayout instance, taken from the root in bind.
   */
  @NonNull
  public final LinearLayout dialogView;

  @NonNull
  public final ImageView imgType;

  @NonNull
  public final LinearLayout llWrapper;

  @NonNull
  public final TextView tvContent;

  private LayoutBlackToastBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogView, @NonNull ImageView imgType,
      @NonNull LinearLayout llWrapper, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.dialogView = dialogView;
    this.imgType = imgType;
    this.llWrapper = llWrapper;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBlackToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBlackToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout params without adding the
    // view; a true flag then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_black_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBlackToastBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // Casting first fails fast with ClassCastException when the root is not a LinearLayout.
      LinearLayout dialogView = (LinearLayout) rootView;

      id = R.id.img_type;
      ImageView imgType = (ImageView) rootView.findViewById(id);
      if (imgType == null) {
        break missingId;
      }

      id = R.id.ll_wrapper;
      LinearLayout llWrapper = (LinearLayout) rootView.findViewById(id);
      if (llWrapper == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      return new LayoutBlackToastBinding((LinearLayout) rootView, dialogView, imgType, llWrapper,
          tvContent);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. For
    // example, if tv_content is missing, the message names tv_content, since img_type and
    // ll_wrapper were found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
