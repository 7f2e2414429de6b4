/*
 * Binds the live-countdown chapter layout, a LinearLayout root with a CountdownView and a time
 * TextView, so callers use fields instead of findViewById. Both inflate methods end in bind, which
 * needs both ids to be present under the root and throws a NullPointerException naming the first
 * missing one.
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
import com.evredor.component.countdownview.CountdownView;

public final class LayoutChapterLiveCountdownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CountdownView countdownView;

  @NonNull
  public final TextView tvTime;

  private LayoutChapterLiveCountdownBinding(@NonNull LinearLayout rootView,
      @NonNull CountdownView countdownView, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.countdownView = countdownView;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChapterLiveCountdownBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root carries no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChapterLiveCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. The addView below does it when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_chapter_live_countdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChapterLiveCountdownBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // countdown_view is checked first, so if both ids are absent the exception reports
      // countdown_view.
      id = R.id.countdown_view;
      CountdownView countdownView = rootView.findViewById(id);
      if (countdownView == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the root view is of another type.
      return new LayoutChapterLiveCountdownBinding((LinearLayout) rootView, countdownView, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
