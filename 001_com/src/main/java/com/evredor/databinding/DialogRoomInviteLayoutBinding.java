/*
 * Gives typed access to the views of the dialog_room_invite_layout layout, whose root is a
 * LinearLayout. inflate builds the tree and passes its root to bind. bind looks up eleven child
 * views by id, reuses the root itself as llDialog, and then calls the private constructor. Because
 * llDialog is the root rather than a lookup, the binding holds the same LinearLayout in both
 * rootView and llDialog, and no id check exists for it.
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

public final class DialogRoomInviteLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView imgAvatar;

  @NonNull
  public final ImageView imgClose;

  /**
   * Typed as TextView, and bind assigns the view found under img_national_1 here. A different view
   * class under that id throws ClassCastException.
   */
  @NonNull
  public final TextView imgNational1;

  @NonNull
  public final TextView imgNational2;

  /**
   * The same object as rootView, set in bind without a lookup.
   */
  @NonNull
  public final LinearLayout llDialog;

  @NonNull
  public final LinearLayout llLanguage;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvBroadCater;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvTitle;

  private DialogRoomInviteLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView imgAvatar, @NonNull ImageView imgClose,
      @NonNull TextView imgNational1, @NonNull TextView imgNational2, @NonNull LinearLayout llDialog,
      @NonNull LinearLayout llLanguage, @NonNull TextView tvAction,
      @NonNull TextView tvBroadCater, @NonNull TextView tvCancle, @NonNull TextView tvInvite,
      @NonNull TextView tvNick, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.imgClose = imgClose;
    this.imgNational1 = imgNational1;
    this.imgNational2 = imgNational2;
    this.llDialog = llDialog;
    this.llLanguage = llLanguage;
    this.tvAction = tvAction;
    this.tvBroadCater = tvBroadCater;
    this.tvCancle = tvCancle;
    this.tvInvite = tvInvite;
    this.tvNick = tvNick;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomInviteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is returned unattached and its layout parameters are
    // not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomInviteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the LinearLayout root. The
    // attach below is manual and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_room_invite_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomInviteLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each null lookup breaks to the throw with id naming that view. The lookups run in field
    // order, so only the first missing view is reported.
    missingId: {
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

      // The resource ids here use snake_case names such as img_national_1 and ll_language, while
      // the fields use camelCase.
      id = R.id.img_national_1;
      TextView imgNational1 = rootView.findViewById(id);
      if (imgNational1 == null) {
        break missingId;
      }

      id = R.id.img_national_2;
      TextView imgNational2 = rootView.findViewById(id);
      if (imgNational2 == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it needs no null check. A root that is not a
      // LinearLayout throws ClassCastException here, before the remaining lookups run.
      LinearLayout llDialog = (LinearLayout) rootView;

      id = R.id.ll_language;
      LinearLayout llLanguage = rootView.findViewById(id);
      if (llLanguage == null) {
        break missingId;
      }

      id = R.id.tvAction;
      TextView tvAction = rootView.findViewById(id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvBroadCater;
      TextView tvBroadCater = rootView.findViewById(id);
      if (tvBroadCater == null) {
        break missingId;
      }

      id = R.id.tvCancle;
      TextView tvCancle = rootView.findViewById(id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tvInvite;
      TextView tvInvite = rootView.findViewById(id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tvNick;
      TextView tvNick = rootView.findViewById(id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All lookups succeeded; llDialog and the cast root passed here are the same view.
      return new DialogRoomInviteLayoutBinding((LinearLayout) rootView, imgAvatar, imgClose,
          imgNational1, imgNational2, llDialog, llLanguage, tvAction, tvBroadCater, tvCancle,
          tvInvite, tvNick, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
