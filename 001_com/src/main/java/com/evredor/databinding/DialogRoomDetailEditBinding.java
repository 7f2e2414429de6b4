/*
 * Binds the dialog_room_detail_edit layout: a ConstraintLayout root with an EditText for a notice,
 * a circular avatar, a close image and several TextViews. inflate builds the tree and passes it to
 * bind. bind looks up ten ids in order and only then calls the private constructor, so every
 * public field refers to a view that was found. Nothing here reads or writes the EditText's text;
 * callers work with etNotice directly.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogRoomDetailEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etNotice;

  @NonNull
  public final CircleImageView imgAvatar;

  @NonNull
  public final ImageView imgClose;

  /**
   * Typed as plain View despite its name, so bind accepts any view class under R.id.imgDescTitle;
   * ImageView methods need an explicit cast.
   */
  @NonNull
  public final View imgDescTitle;

  /**
   * The field and R.id.tvBroadCater share this spelling; renaming the id in the layout needs the
   * lookup in bind renamed too.
   */
  @NonNull
  public final TextView tvBroadCater;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDescTitle;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * The argument order in bind must match this list exactly; several parameters share the TextView
   * type, so a swap would compile silently.
   */
  private DialogRoomDetailEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etNotice, @NonNull CircleImageView imgAvatar, @NonNull ImageView imgClose,
      @NonNull View imgDescTitle, @NonNull TextView tvBroadCater, @NonNull TextView tvConfirm,
      @NonNull TextView tvDescTitle, @NonNull TextView tvId, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etNotice = etNotice;
    this.imgAvatar = imgAvatar;
    this.imgClose = imgClose;
    this.imgDescTitle = imgDescTitle;
    this.tvBroadCater = tvBroadCater;
    this.tvConfirm = tvConfirm;
    this.tvDescTitle = tvDescTitle;
    this.tvId = tvId;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomDetailEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the root element are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomDetailEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned root is the layout itself; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.dialog_room_detail_edit, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomDetailEditBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported by name.
    int id;
    missingId: {
      // Checked first in field-name order, so a missing etNotice hides any later missing views
      // from the error.
      id = R.id.etNotice;
      EditText etNotice = rootView.findViewById(id);
      if (etNotice == null) {
        break missingId;
      }

      id = R.id.imgAvatar;
      CircleImageView imgAvatar = rootView.findViewById(id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgDescTitle;
      // The result is kept as View, so no narrowing cast happens and only an absent id can fail
      // this step.
      View imgDescTitle = rootView.findViewById(id);
      if (imgDescTitle == null) {
        break missingId;
      }

      id = R.id.tvBroadCater;
      TextView tvBroadCater = rootView.findViewById(id);
      if (tvBroadCater == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvDescTitle;
      TextView tvDescTitle = rootView.findViewById(id);
      if (tvDescTitle == null) {
        break missingId;
      }

      id = R.id.tvId;
      TextView tvId = rootView.findViewById(id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a ConstraintLayout.
      return new DialogRoomDetailEditBinding((ConstraintLayout) rootView, etNotice, imgAvatar,
          imgClose, imgDescTitle, tvBroadCater, tvConfirm, tvDescTitle, tvId, tvTime, tvTitle);
    }
    // Example: if tvTime and tvTitle are both missing, the break comes at tvTime, so only tvTime
    // is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
