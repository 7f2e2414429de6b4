/*
 * Binds the item_live_time_message layout, whose root LinearLayout doubles as the item field, and
 * finds its single tv_time child by id. inflate creates the tree and always routes it through
 * bind, which throws a NullPointerException naming tv_time if that view is absent.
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

public final class ItemLiveTimeMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout item;

  @NonNull
  public final TextView tvTime;

  private ItemLiveTimeMessageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout item, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.item = item;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveTimeMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveTimeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_live_time_message, parent, false);
    // A true attachToParent requires a non-null parent; the one-argument inflate always passes
    // false, so it never touches a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveTimeMessageBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      LinearLayout item = (LinearLayout) rootView;

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemLiveTimeMessageBinding((LinearLayout) rootView, item, tvTime);
    }
    // Only the tv_time lookup can reach here, so the message ends with its full resource name, in
    // the form package:id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
