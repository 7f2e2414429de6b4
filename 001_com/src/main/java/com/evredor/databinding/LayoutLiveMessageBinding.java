/*
 * Gives typed access to a message layout: a LinearLayout root containing a reminder area and a
 * title text. inflate creates the tree and delegates to bind. bind finds llReminder and then
 * tvTitle, and throws with the missing id's name if either is absent.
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

public final class LayoutLiveMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llReminder;

  @NonNull
  public final TextView tvTitle;

  private LayoutLiveMessageBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llReminder,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llReminder = llReminder;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached below only when attachToParent is true, and in that case parent must be
    // non-null.
    View root = inflater.inflate(R.layout.layout_live_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveMessageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    // If ll_reminder is missing, id still holds R.id.ll_reminder when the block ends, and tv_title
    // is never searched for.
    missingId: {
      id = R.id.ll_reminder;
      LinearLayout llReminder = rootView.findViewById(id);
      if (llReminder == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Both lookups returned non-null. The root must be a LinearLayout or this cast throws.
      return new LayoutLiveMessageBinding((LinearLayout) rootView, llReminder, tvTitle);
    }
    // getResourceName turns the stored id into its resource name for the error text.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
