/*
 * Binds an inflated layout_tab_live tree whose root is a CardView, exposed both through getRoot
 * and as liveCard, plus three children found by id. inflate loads the layout and delegates to
 * bind. bind checks each child in order and throws with the first absent id instead of returning a
 * partial holder.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class LayoutTabLiveBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgLive;

  /**
   * Aliases the root: bind casts rootView rather than looking this view up by id.
   */
  @NonNull
  public final CardView liveCard;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvLiveName;

  /**
   * Private, so every instance passes through bind's null checks.
   */
  private LayoutTabLiveBinding(@NonNull CardView rootView, @NonNull ImageView imgLive,
      @NonNull CardView liveCard, @NonNull LinearLayout llContainer,
      @NonNull TextView tvCourseName, @NonNull TextView tvLiveName) {
    this.rootView = rootView;
    this.imgLive = imgLive;
    this.liveCard = liveCard;
    this.llContainer = llContainer;
    this.tvCourseName = tvCourseName;
    this.tvLiveName = tvLiveName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, leaving the root unattached and without container layout params.
   */
  @NonNull
  public static LayoutTabLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached, then calls addView when attachToParent is true, so parent must be non-null
   * in that case.
   */
  @NonNull
  public static LayoutTabLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_tab_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of steps decides which error a bad tree produces.
   */
  @NonNull
  public static LayoutTabLiveBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // img_live is checked before the root is cast. A LinearLayout root without img_live
      // therefore yields the NullPointerException naming img_live, not a ClassCastException.
      id = R.id.img_live;
      ImageView imgLive = rootView.findViewById(id);
      if (imgLive == null) {
        break missingId;
      }

      // Any root that reaches this line with img_live present but is not a CardView fails here
      // with ClassCastException.
      CardView liveCard = (CardView) rootView;

      id = R.id.ll_container;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = rootView.findViewById(id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_live_name;
      TextView tvLiveName = rootView.findViewById(id);
      if (tvLiveName == null) {
        break missingId;
      }

      return new LayoutTabLiveBinding((CardView) rootView, imgLive, liveCard, llContainer,
          tvCourseName, tvLiveName);
    }
    // Converts the id left by the failed lookup into a package:type/entry name, e.g. one ending in
    // id/tv_live_name when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
