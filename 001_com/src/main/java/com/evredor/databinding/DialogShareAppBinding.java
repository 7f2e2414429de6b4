/*
 * Inflates the share-app dialog layout or binds an existing view, then exposes its root
 * LinearLayout and eleven named children as final fields. Both inflate overloads end in bind,
 * which checks child IDs one at a time in field order. The first lookup that returns null aborts
 * to a single exception naming that ID. llRoot is not looked up but is the root itself, so it and
 * getRoot always return the same object.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

/**
 * The constructor is private and is called only after every lookup in bind has succeeded, so no
 * field is ever null.
 */
public final class DialogShareAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final ImageView imgQrCode;

  @NonNull
  public final ImageView imgSlogan;

  @NonNull
  public final LinearLayout llMoments;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llWechat;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvMoments;

  @NonNull
  public final TextView tvShareTitle;

  @NonNull
  public final TextView tvWechat;

  private DialogShareAppBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView imgCover, @NonNull ImageView imgQrCode, @NonNull ImageView imgSlogan,
      @NonNull LinearLayout llMoments, @NonNull LinearLayout llRoot, @NonNull LinearLayout llWechat,
      @NonNull TextView tvCancel, @NonNull TextView tvMoments, @NonNull TextView tvShareTitle,
      @NonNull TextView tvWechat) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imgCover = imgCover;
    this.imgQrCode = imgQrCode;
    this.imgSlogan = imgSlogan;
    this.llMoments = llMoments;
    this.llRoot = llRoot;
    this.llWechat = llWechat;
    this.tvCancel = tvCancel;
    this.tvMoments = tvMoments;
    this.tvShareTitle = tvShareTitle;
    this.tvWechat = tvWechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareAppBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means the view is neither attached nor given
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching
    // happens separately, and a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_share_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareAppBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup so the code after the labeled block can report which
    // view was absent.
    int id;
    missingId: {
      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.imgCover;
      ImageView imgCover = rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.imgQrCode;
      ImageView imgQrCode = rootView.findViewById(id);
      if (imgQrCode == null) {
        break missingId;
      }

      id = R.id.imgSlogan;
      ImageView imgSlogan = rootView.findViewById(id);
      if (imgSlogan == null) {
        break missingId;
      }

      id = R.id.llMoments;
      LinearLayout llMoments = rootView.findViewById(id);
      if (llMoments == null) {
        break missingId;
      }

      // There is no lookup here: the root itself serves as llRoot. The cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.llWechat;
      LinearLayout llWechat = rootView.findViewById(id);
      if (llWechat == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvMoments;
      TextView tvMoments = rootView.findViewById(id);
      if (tvMoments == null) {
        break missingId;
      }

      id = R.id.tvShareTitle;
      TextView tvShareTitle = rootView.findViewById(id);
      if (tvShareTitle == null) {
        break missingId;
      }

      id = R.id.tvWechat;
      TextView tvWechat = rootView.findViewById(id);
      if (tvWechat == null) {
        break missingId;
      }

      return new DialogShareAppBinding((LinearLayout) rootView, cardView, imgCover, imgQrCode,
          imgSlogan, llMoments, llRoot, llWechat, tvCancel, tvMoments, tvShareTitle, tvWechat);
    }
    // Runs only after a break. If, say, imgQrCode is absent, id holds R.id.imgQrCode and
    // getResourceName turns it into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
