/*
 * Gives typed access to the views of the dialog_room_info_view layout: a divider, a close image
 * and ten TextViews under a ConstraintLayout root. inflate builds the tree and passes its root to
 * bind. bind looks up the twelve child views by id in order and only then calls the private
 * constructor, so a returned binding has every field set. Unlike DialogRoomInfoEditBinding, the
 * name and description content here are TextViews rather than EditTexts, and there are no
 * container rows or renew views.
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

public final class DialogRoomInfoViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind fixes its type as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView tvDescContent;

  @NonNull
  public final TextView tvDescTitle;

  @NonNull
  public final TextView tvIdContent;

  @NonNull
  public final TextView tvIdTitle;

  @NonNull
  public final TextView tvNameContent;

  @NonNull
  public final TextView tvNameTitle;

  @NonNull
  public final TextView tvPlayContent;

  @NonNull
  public final TextView tvPlayTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private, so bind is the only way to create an instance; the references are stored as given.
   */
  private DialogRoomInfoViewBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView imgClose, @NonNull TextView tvDescContent, @NonNull TextView tvDescTitle,
      @NonNull TextView tvIdContent, @NonNull TextView tvIdTitle, @NonNull TextView tvNameContent,
      @NonNull TextView tvNameTitle, @NonNull TextView tvPlayContent,
      @NonNull TextView tvPlayTitle, @NonNull TextView tvTitle, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.divider = divider;
    this.imgClose = imgClose;
    this.tvDescContent = tvDescContent;
    this.tvDescTitle = tvDescTitle;
    this.tvIdContent = tvIdContent;
    this.tvIdTitle = tvIdTitle;
    this.tvNameContent = tvNameContent;
    this.tvNameTitle = tvNameTitle;
    this.tvPlayContent = tvPlayContent;
    this.tvPlayTitle = tvPlayTitle;
    this.tvTitle = tvTitle;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is not attached and its layout parameters are not
    // resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root itself. When attachToParent
    // is true the root is added by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_room_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomInfoViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any null result breaks to the throw with id left on that view, so only the first missing
    // view in lookup order is reported.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.tvDescContent;
      TextView tvDescContent = rootView.findViewById(id);
      if (tvDescContent == null) {
        break missingId;
      }

      id = R.id.tvDescTitle;
      TextView tvDescTitle = rootView.findViewById(id);
      if (tvDescTitle == null) {
        break missingId;
      }

      id = R.id.tvIdContent;
      TextView tvIdContent = rootView.findViewById(id);
      if (tvIdContent == null) {
        break missingId;
      }

      id = R.id.tvIdTitle;
      TextView tvIdTitle = rootView.findViewById(id);
      if (tvIdTitle == null) {
        break missingId;
      }

      id = R.id.tvNameContent;
      TextView tvNameContent = rootView.findViewById(id);
      if (tvNameContent == null) {
        break missingId;
      }

      id = R.id.tvNameTitle;
      TextView tvNameTitle = rootView.findViewById(id);
      if (tvNameTitle == null) {
        break missingId;
      }

      id = R.id.tvPlayContent;
      TextView tvPlayContent = rootView.findViewById(id);
      if (tvPlayContent == null) {
        break missingId;
      }

      id = R.id.tvPlayTitle;
      TextView tvPlayTitle = rootView.findViewById(id);
      if (tvPlayTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // Reached after all twelve lookups succeed; a root that is not a ConstraintLayout fails the
      // cast with ClassCastException.
      return new DialogRoomInfoViewBinding((ConstraintLayout) rootView, divider, imgClose,
          tvDescContent, tvDescTitle, tvIdContent, tvIdTitle, tvNameContent, tvNameTitle,
          tvPlayContent, tvPlayTitle, tvTitle, tvVersion);
    }
    // The message uses the resource name looked up from id, not the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
