/*
 * Gives typed access to the views of the dialog_room_detail_view layout. inflate builds the view
 * tree from the layout resource and hands its root to bind. bind looks up nine child views by id
 * and passes them, with the root, to the private constructor, so every instance has all fields
 * set. Callers that already hold an inflated root can call bind directly. bind is the one place
 * that checks the views exist, and it throws rather than return a partial binding.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogRoomDetailViewBinding implements ViewBinding {
  /**
   * The same view bind received, and the one getRoot returns; the public fields below were found
   * by findViewById on it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView imgAvatar;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final View imgDescTitle;

  @NonNull
  public final TextView tvBroadCater;

  @NonNull
  public final TextView tvDescTitle;

  @NonNull
  public final TextView tvFollowRoom;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvTitle;

  private DialogRoomDetailViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView imgAvatar, @NonNull ImageView imgClose,
      @NonNull View imgDescTitle, @NonNull TextView tvBroadCater,
      @NonNull TextView tvDescTitle, @NonNull TextView tvFollowRoom, @NonNull TextView tvId,
      @NonNull TextView tvNotice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.imgClose = imgClose;
    this.imgDescTitle = imgDescTitle;
    this.tvBroadCater = tvBroadCater;
    this.tvDescTitle = tvDescTitle;
    this.tvFollowRoom = tvFollowRoom;
    this.tvId = tvId;
    this.tvNotice = tvNotice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root's layout parameters are not resolved against any
    // parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root rather than the parent.
    // Attaching is done by hand below, and with attachToParent true a null parent makes addView
    // throw.
    View root = inflater.inflate(R.layout.dialog_room_detail_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomDetailViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block to the throw, leaving id on that view. Since the
    // lookups run in a fixed order, only the first missing view is reported.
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

      id = R.id.imgDescTitle;
      View imgDescTitle = rootView.findViewById(id);
      if (imgDescTitle == null) {
        break missingId;
      }

      id = R.id.tvBroadCater;
      TextView tvBroadCater = rootView.findViewById(id);
      if (tvBroadCater == null) {
        break missingId;
      }

      id = R.id.tvDescTitle;
      TextView tvDescTitle = rootView.findViewById(id);
      if (tvDescTitle == null) {
        break missingId;
      }

      id = R.id.tvFollowRoom;
      TextView tvFollowRoom = rootView.findViewById(id);
      if (tvFollowRoom == null) {
        break missingId;
      }

      id = R.id.tvId;
      TextView tvId = rootView.findViewById(id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvNotice;
      TextView tvNotice = rootView.findViewById(id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new DialogRoomDetailViewBinding((ConstraintLayout) rootView, imgAvatar, imgClose,
          imgDescTitle, tvBroadCater, tvDescTitle, tvFollowRoom, tvId, tvNotice, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
