/*
 * Keeps typed references to the nine child views of the custom player layout: five ImageViews, a
 * nested LinearLayout, a SeekBar and two TextViews under a LinearLayout root. The inflate
 * overloads inflate the layout and call bind. bind looks up all nine by id in order and returns a
 * binding only when none is missing. The root is never looked up, only cast.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

/**
 * A view binding for {@link android.widget.LinearLayout} objects that come from
 * <code>layout_custom_player.xml</code> XML layout file.
 */
public final class LayoutCustomPlayerBinding implements ViewBinding {
  /**
   * Kept private while the child views are public final fields, so callers reach the root only
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgList;

  @NonNull
  public final ImageView imgLoop;

  @NonNull
  public final ImageView imgNext;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final ImageView imgPrevious;

  @NonNull
  public final LinearLayout llCenter;

  @NonNull
  public final SeekBar sbSeekbar;

  @NonNull
  public final TextView tvTimePresent;

  @NonNull
  public final TextView tvTimeTotal;

  /**
   * Private: instances come only from bind, which ensures every argument is non-null before this
   * runs.
   */
  private LayoutCustomPlayerBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgList,
      @NonNull ImageView imgLoop, @NonNull ImageView imgNext, @NonNull ImageView imgPlay,
      @NonNull ImageView imgPrevious, @NonNull LinearLayout llCenter, @NonNull SeekBar sbSeekbar,
      @NonNull TextView tvTimePresent, @NonNull TextView tvTimeTotal) {
    this.rootView = rootView;
    this.imgList = imgList;
    this.imgLoop = imgLoop;
    this.imgNext = imgNext;
    this.imgPlay = imgPlay;
    this.imgPrevious = imgPrevious;
    this.llCenter = llCenter;
    this.sbSeekbar = sbSeekbar;
    this.tvTimePresent = tvTimePresent;
    this.tvTimeTotal = tvTimeTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of LayoutCustomPlayerBinding by inflating
   * {@code R.layout.layout_custom_player} with {@code inflater}.
   */
  @NonNull
  public static LayoutCustomPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of LayoutCustomPlayerBinding by inflating
   * {@code R.layout.layout_custom_player} with {@code inflater}.
   */
  @NonNull
  public static LayoutCustomPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attachToParent is true. The parent only supplies
    // layout params here, and the manual addView keeps the returned root as the inflated view
    // rather than the parent.
    View root = inflater.inflate(R.layout.layout_custom_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomPlayerBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block, so its last value survives a break. A layout
    // lacking only sb_seekbar passes the first six checks and breaks on the seventh, with id set
    // to sb_seekbar.
    int id;
    missingId: {
      id = R.id.img_list;
      ImageView imgList = rootView.findViewById(id);
      if (imgList == null) {
        break missingId;
      }

      id = R.id.img_loop;
      ImageView imgLoop = rootView.findViewById(id);
      if (imgLoop == null) {
        break missingId;
      }

      id = R.id.img_next;
      ImageView imgNext = rootView.findViewById(id);
      if (imgNext == null) {
        break missingId;
      }

      id = R.id.img_play;
      ImageView imgPlay = rootView.findViewById(id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.img_previous;
      ImageView imgPrevious = rootView.findViewById(id);
      if (imgPrevious == null) {
        break missingId;
      }

      id = R.id.ll_center;
      LinearLayout llCenter = rootView.findViewById(id);
      if (llCenter == null) {
        break missingId;
      }

      id = R.id.sb_seekbar;
      SeekBar sbSeekbar = rootView.findViewById(id);
      if (sbSeekbar == null) {
        break missingId;
      }

      id = R.id.tv_time_present;
      TextView tvTimePresent = rootView.findViewById(id);
      if (tvTimePresent == null) {
        break missingId;
      }

      id = R.id.tv_time_total;
      TextView tvTimeTotal = rootView.findViewById(id);
      if (tvTimeTotal == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views. The cast here throws a
      // ClassCastException if the root is not a LinearLayout.
      return new LayoutCustomPlayerBinding((LinearLayout) rootView, imgList, imgLoop, imgNext,
          imgPlay, imgPrevious, llCenter, sbSeekbar, tvTimePresent, tvTimeTotal);
    }
    // getResourceName maps the raw id back to its package:type/entry name, so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
