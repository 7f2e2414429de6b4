/*
 * Binds the profile header layout, collecting a gender icon, a privacy row, a RecyclerView and
 * five text views into final fields under a LinearLayout root. inflate creates the view tree and
 * defers to bind, which looks up each child once, in a fixed order. bind either returns a complete
 * binding or throws a NullPointerException naming the first id it could not find. Callers then
 * reach the widgets through the public fields and the root through getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class LayoutUserHomeHeaderProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageGender;

  @NonNull
  public final LinearLayout llPrivacy;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvFollows;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvName;

  /**
   * Private so that instances come only from bind, which guarantees that every argument was found.
   */
  private LayoutUserHomeHeaderProfileBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageGender, @NonNull LinearLayout llPrivacy,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvAge, @NonNull TextView tvFans,
      @NonNull TextView tvFollows, @NonNull TextView tvId, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imageGender = imageGender;
    this.llPrivacy = llPrivacy;
    this.recyclerView = recyclerView;
    this.tvAge = tvAge;
    this.tvFans = tvFans;
    this.tvFollows = tvFollows;
    this.tvId = tvId;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserHomeHeaderProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attaching, so the root has no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserHomeHeaderProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true. Attaching happens below, which
    // keeps the returned root the inflated LinearLayout itself.
    View root = inflater.inflate(R.layout.layout_user_home_header_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserHomeHeaderProfileBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.imageGender;
      ImageView imageGender = (ImageView) rootView.findViewById(id);
      if (imageGender == null) {
        break missingId;
      }

      id = R.id.llPrivacy;
      LinearLayout llPrivacy = (LinearLayout) rootView.findViewById(id);
      if (llPrivacy == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The RecyclerView is returned as found. Nothing here sets an adapter, so the caller must
      // supply one before it shows rows.
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvAge;
      TextView tvAge = (TextView) rootView.findViewById(id);
      if (tvAge == null) {
        break missingId;
      }

      // Field names do not always match ids: tvFans and tvFollows come from tv_fans and
      // tv_follows. A renamed id in the layout must therefore be matched in this lookup.
      id = R.id.tv_fans;
      TextView tvFans = (TextView) rootView.findViewById(id);
      if (tvFans == null) {
        break missingId;
      }

      id = R.id.tv_follows;
      TextView tvFollows = (TextView) rootView.findViewById(id);
      if (tvFollows == null) {
        break missingId;
      }

      id = R.id.tvId;
      TextView tvId = (TextView) rootView.findViewById(id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new LayoutUserHomeHeaderProfileBinding((LinearLayout) rootView, imageGender, llPrivacy,
          recyclerView, tvAge, tvFans, tvFollows, tvId, tvName);
    }
    // Reached only through a break, when id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
