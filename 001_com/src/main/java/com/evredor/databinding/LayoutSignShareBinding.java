/*
 * Binds the layout_sign_share tree to six typed children of a LinearLayout root: a
 * CircleImageView, an ImageView and four TextViews. inflate creates the tree and hands it to bind.
 * bind checks the ids in declaration order and throws a NullPointerException naming the first one
 * missing; when all six are present, it returns the holder.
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

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The constructor is private, so a holder exists only after every child lookup has succeeded. No
 * public field is ever null.
 */
public final class LayoutSignShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView imageAvatar;

  @NonNull
  public final ImageView imgQrcode;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvTotalSign;

  @NonNull
  public final TextView tvUserName;

  private LayoutSignShareBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView imageAvatar, @NonNull ImageView imgQrcode,
      @NonNull TextView tvCourseName, @NonNull TextView tvSign, @NonNull TextView tvTotalSign,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.imageAvatar = imageAvatar;
    this.imgQrcode = imgQrcode;
    this.tvCourseName = tvCourseName;
    this.tvSign = tvSign;
    this.tvTotalSign = tvTotalSign;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSignShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSignShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by the explicit addView below, not by the inflater, so a null parent is
    // valid only when attachToParent is false.
    View root = inflater.inflate(R.layout.layout_sign_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSignShareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block acts as a single exit for every failed lookup. For example, if img_qrcode
    // is absent, id is left at img_qrcode, the four text view lookups never run, and the message
    // names img_qrcode.
    missingId: {
      id = R.id.imageAvatar;
      CircleImageView imageAvatar = rootView.findViewById(id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = R.id.img_qrcode;
      ImageView imgQrcode = rootView.findViewById(id);
      if (imgQrcode == null) {
        break missingId;
      }

      id = R.id.tvCourseName;
      TextView tvCourseName = rootView.findViewById(id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tvSign;
      TextView tvSign = rootView.findViewById(id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tvTotalSign;
      TextView tvTotalSign = rootView.findViewById(id);
      if (tvTotalSign == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // This line is reached only after all six lookups succeed. The root cast here throws
      // ClassCastException if the layout's root is not a LinearLayout.
      return new LayoutSignShareBinding((LinearLayout) rootView, imageAvatar, imgQrcode,
          tvCourseName, tvSign, tvTotalSign, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
