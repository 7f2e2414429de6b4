/*
 * Binds the report screen to typed fields: a circular avatar, a back image, a pull-to-refresh
 * list, a rating bar and a name text, all under a LinearLayout root. inflate creates the tree from
 * R.layout.activity_mini_iat_report and forwards it to bind. bind checks the five children in
 * field order and either returns a complete binding or throws with the resource name of the first
 * missing one. Field types are fixed here, so each view in the layout must match or extend its
 * field's class.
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
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.pulltorefreshrecyclerview.PullToRefreshRecyclerView;
import com.evredor.view.ratingBar.BaseRatingBar;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityMiniIatReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView imgAvatar;

  @NonNull
  public final ImageView imgBack;

  /**
   * Typed as the project's PullToRefreshRecyclerView. The view under R.id.rv_recycler must be that
   * class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PullToRefreshRecyclerView rvRecycler;

  /**
   * Exposed as BaseRatingBar, so a subclass of it in the layout also binds.
   */
  @NonNull
  public final BaseRatingBar scaRating;

  @NonNull
  public final TextView tvName;

  private ActivityMiniIatReportBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView imgAvatar, @NonNull ImageView imgBack,
      @NonNull PullToRefreshRecyclerView rvRecycler, @NonNull BaseRatingBar scaRating,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.imgBack = imgBack;
    this.rvRecycler = rvRecycler;
    this.scaRating = scaRating;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMiniIatReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMiniIatReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; if attachToParent is true, the parent must be non-null for the
    // addView call below.
    View root = inflater.inflate(R.layout.activity_mini_iat_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMiniIatReportBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the first missing view.
    int id;
    // A missing child breaks out with id pointing at it. For example, if rv_recycler is absent,
    // img_avatar and img_back are found first and the message names rv_recycler.
    missingId: {
      id = R.id.img_avatar;
      CircleImageView imgAvatar = rootView.findViewById(id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.rv_recycler;
      PullToRefreshRecyclerView rvRecycler = rootView.findViewById(id);
      if (rvRecycler == null) {
        break missingId;
      }

      id = R.id.sca_rating;
      BaseRatingBar scaRating = rootView.findViewById(id);
      if (scaRating == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Runs only after all five lookups return non-null. The cast requires a LinearLayout root.
      return new ActivityMiniIatReportBinding((LinearLayout) rootView, imgAvatar, imgBack,
          rvRecycler, scaRating, tvName);
    }
    // Converts the failing id to its "package:type/entry" name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
