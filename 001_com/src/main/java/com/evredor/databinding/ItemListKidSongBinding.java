/*
 * Gives typed access to the item_list_kid_song layout: a LinearLayout root holding a
 * RoundAngleImageView and a name TextView. Both inflate overloads create the view and pass it to
 * bind. bind looks up img_cover and then tv_name, and either returns the holder or throws a
 * NullPointerException naming the first ID it did not find.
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
import com.evredor.view.RoundAngleImageView;

public final class ItemListKidSongBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundAngleImageView imgCover;

  @NonNull
  public final TextView tvName;

  private ItemListKidSongBinding(@NonNull LinearLayout rootView,
      @NonNull RoundAngleImageView imgCover, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgCover = imgCover;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListKidSongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListKidSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, so bind always receives the layout root.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_list_kid_song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListKidSongBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order and each break leaves its ID in id. If both views are absent, only
    // img_cover is reported.
    missingId: {
      id = R.id.img_cover;
      // The found view is assigned to a RoundAngleImageView. A view of another type under this ID
      // throws ClassCastException, not the missing-ID exception.
      RoundAngleImageView imgCover = rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemListKidSongBinding((LinearLayout) rootView, imgCover, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
