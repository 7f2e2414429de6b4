/*
 * Wraps a header layout with a RelativeLayout root and six child views, one of them a
 * CircleImageView from the hdodenhof library and another a nested RelativeLayout. Inflation always
 * routes through bind. bind looks the six ids up one after another from the root, so a child
 * anywhere in the subtree is found, and it raises a NullPointerException carrying the resource
 * name of the first id that fails.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutStudyRankHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconCrown;

  @NonNull
  public final CircleImageView imgAvatar;

  /**
   * Distinct from rootView: this is a nested RelativeLayout found by id, while the root comes from
   * the cast in bind.
   */
  @NonNull
  public final RelativeLayout rlAvatar;

  @NonNull
  public final TextView tvCurrentDuration;

  @NonNull
  public final TextView tvCurrentRank;

  @NonNull
  public final TextView tvName;

  private LayoutStudyRankHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iconCrown, @NonNull CircleImageView imgAvatar,
      @NonNull RelativeLayout rlAvatar, @NonNull TextView tvCurrentDuration,
      @NonNull TextView tvCurrentRank, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.iconCrown = iconCrown;
    this.imgAvatar = imgAvatar;
    this.rlAvatar = rlAvatar;
    this.tvCurrentDuration = tvCurrentDuration;
    this.tvCurrentRank = tvCurrentRank;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStudyRankHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStudyRankHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates this layout without attaching so that the parent's layout params are applied to the
    // root; bind then runs on the new root, not on parent.
    View root = inflater.inflate(R.layout.layout_study_rank_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStudyRankHeaderBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups go in the order the fields are declared. id is overwritten before each one, so the
      // exception always reflects the lookup that just failed.
      id = R.id.icon_crown;
      ImageView iconCrown = rootView.findViewById(id);
      if (iconCrown == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      CircleImageView imgAvatar = rootView.findViewById(id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.rl_avatar;
      RelativeLayout rlAvatar = rootView.findViewById(id);
      if (rlAvatar == null) {
        break missingId;
      }

      id = R.id.tv_current_duration;
      TextView tvCurrentDuration = rootView.findViewById(id);
      if (tvCurrentDuration == null) {
        break missingId;
      }

      id = R.id.tv_current_rank;
      TextView tvCurrentRank = rootView.findViewById(id);
      if (tvCurrentRank == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast assumes a RelativeLayout root. The six children are passed in constructor
      // order, which must stay in step with the parameter list.
      return new LayoutStudyRankHeaderBinding((RelativeLayout) rootView, iconCrown, imgAvatar,
          rlAvatar, tvCurrentDuration, tvCurrentRank, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
