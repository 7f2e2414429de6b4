/*
 * Binds the item_feed_sound_record layout: an ImageView with id btn_record, a RelativeLayout with
 * id rl_delete, a RetangleLineRectPlayView with id rlp_play and a TextView with id tv_tip, under a
 * LinearLayout root. Inflation always ends in bind, which checks the four children in that order
 * and throws at the first one missing. getRoot returns the root passed to bind.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.RetangleLineRectPlayView;

public final class ItemFeedSoundRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnRecord;

  @NonNull
  public final RelativeLayout rlDelete;

  @NonNull
  public final RetangleLineRectPlayView rlpPlay;

  @NonNull
  public final TextView tvTip;

  /**
   * Private; the four children arrive from bind already checked as non-null.
   */
  private ItemFeedSoundRecordBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnRecord,
      @NonNull RelativeLayout rlDelete, @NonNull RetangleLineRectPlayView rlpPlay,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnRecord = btnRecord;
    this.rlDelete = rlDelete;
    this.rlpPlay = rlpPlay;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedSoundRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedSoundRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself; when attaching is requested
    // it is done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_feed_sound_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedSoundRecordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    missingId: {
      // Checked first, so when several views are missing only btn_record is named.
      id = R.id.btn_record;
      ImageView btnRecord = rootView.findViewById(id);
      if (btnRecord == null) {
        break missingId;
      }

      id = R.id.rl_delete;
      RelativeLayout rlDelete = rootView.findViewById(id);
      if (rlDelete == null) {
        break missingId;
      }

      // The same id, rlp_play, appears in the homework comment layout with a different view class.
      // Here the view must be a RetangleLineRectPlayView, or the assignment throws
      // ClassCastException.
      id = R.id.rlp_play;
      RetangleLineRectPlayView rlpPlay = rootView.findViewById(id);
      if (rlpPlay == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // Built only after all four lookups succeed. A root other than LinearLayout throws
      // ClassCastException here.
      return new ItemFeedSoundRecordBinding((LinearLayout) rootView, btnRecord, rlDelete, rlpPlay,
          tvTip);
    }
    // For example, if btn_record and rl_delete were found but rlp_play was not, id is
    // R.id.rlp_play and that resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
