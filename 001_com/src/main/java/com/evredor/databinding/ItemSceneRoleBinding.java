/*
 * Wraps the item_scene_role layout, exposing two RoundAngleImageView children, imgAvatar and
 * imgBorder, and a TextView, tvRole, under a ConstraintLayout root. The inflate overloads create
 * the tree and defer to bind. bind resolves the three ids in the order avatar, border, role, and
 * returns a binding only if all of them are found.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.RoundAngleImageView;

public final class ItemSceneRoleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundAngleImageView imgAvatar;

  @NonNull
  public final RoundAngleImageView imgBorder;

  @NonNull
  public final TextView tvRole;

  private ItemSceneRoleBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundAngleImageView imgAvatar, @NonNull RoundAngleImageView imgBorder,
      @NonNull TextView tvRole) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.imgBorder = imgBorder;
    this.tvRole = tvRole;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSceneRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSceneRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added afterwards, so bind always receives the item
    // root. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_scene_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSceneRoleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Because id is reassigned before each lookup, the exception names the first missing view in
    // this order. If imgBorder and tvRole are both gone, the message names imgBorder.
    missingId: {
      id = R.id.imgAvatar;
      RoundAngleImageView imgAvatar = rootView.findViewById(id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.imgBorder;
      RoundAngleImageView imgBorder = rootView.findViewById(id);
      if (imgBorder == null) {
        break missingId;
      }

      id = R.id.tvRole;
      TextView tvRole = rootView.findViewById(id);
      if (tvRole == null) {
        break missingId;
      }

      // Reaching here means all three views were found; the bound view must still be a
      // ConstraintLayout for this cast to succeed.
      return new ItemSceneRoleBinding((ConstraintLayout) rootView, imgAvatar, imgBorder, tvRole);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
