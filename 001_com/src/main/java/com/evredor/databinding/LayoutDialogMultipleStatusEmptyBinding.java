/*
 * Binds the empty-state layout used in a multiple-status dialog. Its LinearLayout root doubles as
 * the emptyView field, alongside an image and a title. inflate creates the layout and passes the
 * root to bind. bind casts the root, looks up the image and then the title, and either builds the
 * wrapper or throws with the first missing id's name.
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

public final class LayoutDialogMultipleStatusEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final ImageView imgEmpty;

  @NonNull
  public final TextView tvTitle;

  private LayoutDialogMultipleStatusEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyView, @NonNull ImageView imgEmpty, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.imgEmpty = imgEmpty;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogMultipleStatusEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used and nothing is attached, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogMultipleStatusEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled below. attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.layout_dialog_multiple_status_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogMultipleStatusEmptyBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // emptyView is the root itself, with no id lookup, so emptyView and getRoot return the same
      // object. The cast runs before any search, so a root of another type fails with
      // ClassCastException first.
      LinearLayout emptyView = (LinearLayout) rootView;

      // If this lookup fails, id stays at R.id.img_empty and the title is never searched.
      id = R.id.img_empty;
      ImageView imgEmpty = rootView.findViewById(id);
      if (imgEmpty == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutDialogMultipleStatusEmptyBinding((LinearLayout) rootView, emptyView,
          imgEmpty, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
