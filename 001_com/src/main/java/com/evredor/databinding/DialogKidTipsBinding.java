/*
 * Gives typed access to the two text views of the dialog_kid_tips layout, whose root must be a
 * LinearLayout. Either inflate method builds the tree and passes it to bind, which looks up each
 * child by ID in a fixed order and throws NullPointerException naming the first one absent.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class DialogKidTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvTitle;

  private DialogKidTipsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvComplete,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvComplete = tvComplete;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKidTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKidTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false keeps the parent's layout parameters while leaving attachment to
    // the check below; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_kid_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKidTipsBinding bind(@NonNull View rootView) {
    int id;
    // If tv_complete is present but tv_title is not, id still holds R.id.tv_title when the block
    // is left, and that ID's resource name ends the exception message.
    missingId: {
      id = R.id.tv_complete;
      TextView tvComplete = rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogKidTipsBinding((LinearLayout) rootView, tvComplete, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
