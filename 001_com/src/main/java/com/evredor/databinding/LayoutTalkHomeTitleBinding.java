/*
 * Gives typed access to the imgFollow and imgMore icons and the MarqueeTextView title of
 * layout_talk_home_title, under a ConstraintLayout root. The inflate overloads inflate unattached,
 * attach by hand if asked, and call bind. bind resolves the three ids in order and either builds
 * the binding or throws, naming the first missing id.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.talklive.weight.MarqueeTextView;

public final class LayoutTalkHomeTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgFollow;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final MarqueeTextView tvTitle;

  /**
   * Private, so every instance comes from bind with all views found. imgFollow and imgMore share a
   * type, so swapping them would compile but mix up the icons.
   */
  private LayoutTalkHomeTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgFollow, @NonNull ImageView imgMore, @NonNull MarqueeTextView tvTitle) {
    this.rootView = rootView;
    this.imgFollow = imgFollow;
    this.imgMore = imgMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTalkHomeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTalkHomeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind gets this layout's root rather than parent. A true attachToParent
    // with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.layout_talk_home_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTalkHomeTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.imgFollow;
      ImageView imgFollow = rootView.findViewById(id);
      if (imgFollow == null) {
        break missingId;
      }

      id = R.id.imgMore;
      ImageView imgMore = rootView.findViewById(id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      // The implicit cast to MarqueeTextView throws ClassCastException if the layout has another
      // class at tvTitle.
      MarqueeTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Assumes rootView is the layout's ConstraintLayout root; another view type throws
      // ClassCastException.
      return new LayoutTalkHomeTitleBinding((ConstraintLayout) rootView, imgFollow, imgMore,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
