/*
 * Binds the layout_contest_header layout, a ConstraintLayout root holding imgFlag and the
 * RecyclerView rvTeam. inflate produces the tree and passes it to bind. bind requires both ids to
 * be present and otherwise throws NullPointerException naming the first absent one. The binding
 * only locates rvTeam; it sets no adapter or layout manager on it.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class LayoutContestHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgFlag;

  @NonNull
  public final RecyclerView rvTeam;

  private LayoutContestHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgFlag, @NonNull RecyclerView rvTeam) {
    this.rootView = rootView;
    this.imgFlag = imgFlag;
    this.rvTeam = rvTeam;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContestHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContestHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is this layout's root, not parent. parent must be
    // non-null when attachToParent is true, since addView does the attaching.
    View root = inflater.inflate(R.layout.layout_contest_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContestHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imgFlag;
      ImageView imgFlag = rootView.findViewById(id);
      if (imgFlag == null) {
        break missingId;
      }

      id = R.id.rvTeam;
      // If imgFlag is found but rvTeam is not, id stays R.id.rvTeam and the message ends with
      // id/rvTeam.
      RecyclerView rvTeam = rootView.findViewById(id);
      if (rvTeam == null) {
        break missingId;
      }

      return new LayoutContestHeaderBinding((ConstraintLayout) rootView, imgFlag, rvTeam);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
