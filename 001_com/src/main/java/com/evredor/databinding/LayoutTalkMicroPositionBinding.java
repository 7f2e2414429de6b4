/*
 * Gives typed access to the single RecyclerView of layout_talk_micro_position and its LinearLayout
 * root. The inflate overloads inflate unattached, attach by hand when asked, and pass the root to
 * bind. bind throws, naming rvMicroPosition, if that view is absent.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class LayoutTalkMicroPositionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMicroPosition;

  /**
   * Private, so an instance exists only once rvMicroPosition has been found.
   */
  private LayoutTalkMicroPositionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvMicroPosition) {
    this.rootView = rootView;
    this.rvMicroPosition = rvMicroPosition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTalkMicroPositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTalkMicroPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind gets this layout's root, not parent. attachToParent true with a
    // null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.layout_talk_micro_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTalkMicroPositionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.rvMicroPosition;
      // findViewById searches below the root at any depth and casts to RecyclerView, so another
      // class at this id throws ClassCastException.
      RecyclerView rvMicroPosition = rootView.findViewById(id);
      if (rvMicroPosition == null) {
        break missingId;
      }

      // Assumes rootView is the layout's LinearLayout root; another view type throws
      // ClassCastException.
      return new LayoutTalkMicroPositionBinding((LinearLayout) rootView, rvMicroPosition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
