/*
 * Binds the layout_mate_player tree, a RelativeLayout root holding a top RelativeLayout, a bottom
 * LinearLayout, a SeekBar, two ProgressBars, image and text views, retry and start LinearLayouts,
 * an llPreview LinearLayout and a FrameLayout surface container. inflate produces the tree, and
 * bind looks up all nineteen children by id in alphabetical field order, stopping at the first
 * absent one. Each field is final, so a binding always reflects the one tree it was built from.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.evredor.R;

/**
 * Bindings for `layout_mate_player`.
 */
public final class LayoutMatePlayerBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the same RelativeLayout that bind
   * received.
   */
  private final RelativeLayout rootView;

  public final ImageView back;

  public final ProgressBar bottomProgress;

  public final SeekBar bottomSeekProgress;

  public final TextView clarity;

  public final TextView current;

  public final ImageView fullscreen;

  public final LinearLayout layoutBottom;

  public final RelativeLayout layoutTop;

  public final LinearLayout llPreview;

  public final ProgressBar loading;

  public final TextView replayText;

  public final TextView retryBtn;

  public final LinearLayout retryLayout;

  public final ImageView start;

  public final LinearLayout startLayout;

  public final FrameLayout surfaceContainer;

  public final ImageView thumb;

  public final TextView title;

  public final TextView total;

  /**
   * The constructor is private so instances come only from bind, after every view has been checked
   * non-null. The nineteen views arrive in the same alphabetical order as the lookups.
   */
  private LayoutMatePlayerBinding(RelativeLayout rootView, ImageView back,
      ProgressBar bottomProgress, SeekBar bottomSeekProgress, TextView clarity, TextView current,
      ImageView fullscreen, LinearLayout layoutBottom, RelativeLayout layoutTop,
      LinearLayout llPreview, ProgressBar loading, TextView replayText, TextView retryBtn,
      LinearLayout retryLayout, ImageView start, LinearLayout startLayout,
      FrameLayout surfaceContainer, ImageView thumb, TextView title, TextView total) {
    this.rootView = rootView;
    this.back = back;
    this.bottomProgress = bottomProgress;
    this.bottomSeekProgress = bottomSeekProgress;
    this.clarity = clarity;
    this.current = current;
    this.fullscreen = fullscreen;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.llPreview = llPreview;
    this.loading = loading;
    this.replayText = replayText;
    this.retryBtn = retryBtn;
    this.retryLayout = retryLayout;
    this.start = start;
    this.startLayout = startLayout;
    this.surfaceContainer = surfaceContainer;
    this.thumb = thumb;
    this.title = title;
    this.total = total;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static LayoutMatePlayerBinding inflate(LayoutInflater inflater) {
    // Delegates with a null parent, so no layout params are generated for the root until a caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  public static LayoutMatePlayerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only to derive layout params. Attaching is left to addView so the
    // inflater returns the layout root, which bind casts to RelativeLayout.
    View root = inflater.inflate(R.layout.layout_mate_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup is a findViewById call on rootView, which checks rootView itself and then its
   * descendants. A duplicate id therefore resolves to the first match in tree order.
   */
  public static LayoutMatePlayerBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottom_progress;
      ProgressBar bottomProgress = rootView.findViewById(id);
      if (bottomProgress == null) {
        break missingId;
      }

      id = R.id.bottom_seek_progress;
      SeekBar bottomSeekProgress = rootView.findViewById(id);
      if (bottomSeekProgress == null) {
        break missingId;
      }

      id = R.id.clarity;
      TextView clarity = rootView.findViewById(id);
      if (clarity == null) {
        break missingId;
      }

      id = R.id.current;
      TextView current = rootView.findViewById(id);
      if (current == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      ImageView fullscreen = rootView.findViewById(id);
      if (fullscreen == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      // layout_top is typed RelativeLayout while layout_bottom is a LinearLayout. Changing either
      // container type in the XML needs the matching field type here, or the assignment throws
      // ClassCastException.
      id = R.id.layout_top;
      RelativeLayout layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.llPreview;
      LinearLayout llPreview = rootView.findViewById(id);
      if (llPreview == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.replay_text;
      TextView replayText = rootView.findViewById(id);
      if (replayText == null) {
        break missingId;
      }

      id = R.id.retry_btn;
      TextView retryBtn = rootView.findViewById(id);
      if (retryBtn == null) {
        break missingId;
      }

      id = R.id.retry_layout;
      LinearLayout retryLayout = rootView.findViewById(id);
      if (retryLayout == null) {
        break missingId;
      }

      id = R.id.start;
      ImageView start = rootView.findViewById(id);
      if (start == null) {
        break missingId;
      }

      id = R.id.start_layout;
      LinearLayout startLayout = rootView.findViewById(id);
      if (startLayout == null) {
        break missingId;
      }

      id = R.id.surface_container;
      FrameLayout surfaceContainer = rootView.findViewById(id);
      if (surfaceContainer == null) {
        break missingId;
      }

      id = R.id.thumb;
      ImageView thumb = rootView.findViewById(id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = rootView.findViewById(id);
      if (total == null) {
        break missingId;
      }

      // All nineteen lookups succeeded, and the RelativeLayout cast of the root is the last check
      // made.
      return new LayoutMatePlayerBinding((RelativeLayout) rootView, back, bottomProgress,
          bottomSeekProgress, clarity, current, fullscreen, layoutBottom, layoutTop, llPreview,
          loading, replayText, retryBtn, retryLayout, start, startLayout, surfaceContainer, thumb,
          title, total);
    }
    // Example: if back through replay_text resolve but retry_btn is absent, the block exits at
    // that check and id holds R.id.retry_btn. start through total are never looked up, and the
    // message names retry_btn's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
