/*
 * Binds the layout_share_trends tree, a LinearLayout root holding an image, a container, an
 * editable field and several text views. inflate creates the tree and passes it to bind. bind
 * takes the root itself as dialogView, then looks up six children in order. The first missing
 * child ends binding with a NullPointerException that names its id; otherwise the holder is
 * returned with all eight views.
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

public final class LayoutShareTrendsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, not a separate child. bind fills it from the root cast,
   * so both references change together.
   */
  @NonNull
  public final LinearLayout dialogView;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final EditText tvContent;

  @NonNull
  public final TextView tvShareContent;

  @NonNull
  public final TextView tvTitle;

  private LayoutShareTrendsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogView, @NonNull ImageView imgShare, @NonNull LinearLayout llRoot,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull EditText tvContent,
      @NonNull TextView tvShareContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dialogView = dialogView;
    this.imgShare = imgShare;
    this.llRoot = llRoot;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvShareContent = tvShareContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareTrendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareTrendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; adding the view happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_share_trends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareTrendsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // No id lookup is made for dialogView, so this step cannot hit the missing-id path. It does
      // throw ClassCastException first if the root is not a LinearLayout.
      LinearLayout dialogView = (LinearLayout) rootView;

      id = R.id.img_share;
      ImageView imgShare = rootView.findViewById(id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      // The view at tv_content must be an EditText. findViewById infers the target type, so a
      // different widget class there fails with ClassCastException on this assignment.
      EditText tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_share_content;
      TextView tvShareContent = rootView.findViewById(id);
      if (tvShareContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutShareTrendsBinding((LinearLayout) rootView, dialogView, imgShare, llRoot,
          tvCancel, tvConfirm, tvContent, tvShareContent, tvTitle);
    }
    // id holds whichever of the six ids failed last, for example tv_confirm when that is the first
    // missing view. The message names that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
