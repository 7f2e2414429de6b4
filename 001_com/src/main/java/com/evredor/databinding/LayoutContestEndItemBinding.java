/*
 * Binds the layout_contest_end_item layout, a ConstraintLayout root with the children imgTag,
 * tvEnd and tvTip. Either inflate overload inflates the tree and passes it to bind. bind looks up
 * the three ids in order and returns a binding only if all are found; otherwise it throws
 * NullPointerException naming the first missing id.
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

public final class LayoutContestEndItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgTag;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvTip;

  /**
   * Private; bind is the only caller.
   */
  private LayoutContestEndItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgTag, @NonNull TextView tvEnd, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.imgTag = imgTag;
    this.tvEnd = tvEnd;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContestEndItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContestEndItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout root, which bind needs. addView below
    // then does the attaching and fails on a null parent.
    View root = inflater.inflate(R.layout.layout_contest_end_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContestEndItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imgTag;
      ImageView imgTag = rootView.findViewById(id);
      if (imgTag == null) {
        break missingId;
      }

      id = R.id.tvEnd;
      TextView tvEnd = rootView.findViewById(id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      return new LayoutContestEndItemBinding((ConstraintLayout) rootView, imgTag, tvEnd, tvTip);
    }
    // With imgTag and tvEnd present but tvTip absent, id is R.id.tvTip here and the message ends
    // with id/tvTip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
