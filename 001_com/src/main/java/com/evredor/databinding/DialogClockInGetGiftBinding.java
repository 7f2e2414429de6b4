/*
 * Wraps layout dialog_clock_in_get_gift: inflate hands the new root to bind, which finds three
 * child views by id, stores them, and throws on the first one that is absent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class DialogClockInGetGiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvBack;

  private DialogClockInGetGiftBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgClose,
      @NonNull RecyclerView recyclerview, @NonNull TextView tvBack) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.recyclerview = recyclerview;
    this.tvBack = tvBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClockInGetGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClockInGetGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root only when asked, so parent may be null only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.dialog_clock_in_get_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClockInGetGiftBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the lookup that failed.
    int id;
    // Each failed lookup breaks out with id holding that view's id, which the code after the block
    // turns into a resource name for the exception message.
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; any other root type fails this cast.
      return new DialogClockInGetGiftBinding((LinearLayout) rootView, imgClose, recyclerview,
          tvBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
