/*
 * Holds the item_study_method layout: a LinearLayout root with a tv_title TextView and a JzvdStd
 * view named videoplayer. inflate builds the root, attaches it to the parent only when asked, and
 * passes it to bind. bind finds the title first and then the player, and throws a
 * NullPointerException naming the first ID it cannot find.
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

import cn.jzvd.JzvdStd;

import com.evredor.R;

public final class ItemStudyMethodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final JzvdStd videoplayer;

  private ItemStudyMethodBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle,
      @NonNull JzvdStd videoplayer) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.videoplayer = videoplayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudyMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudyMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, is returned and bound. addView
    // does the optional attaching afterwards.
    View root = inflater.inflate(R.layout.item_study_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudyMethodBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.videoplayer;
      // videoplayer must be a JzvdStd. Another view type under this ID throws ClassCastException
      // on assignment.
      JzvdStd videoplayer = rootView.findViewById(id);
      if (videoplayer == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemStudyMethodBinding((LinearLayout) rootView, tvTitle, videoplayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
