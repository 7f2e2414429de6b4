/*
 * Binds the fragment_kid_level_detail layout to typed fields. Its LinearLayout root holds a
 * rounded image, an AudioPlayView, a RecyclerView and two text views. Calling inflate creates the
 * layout and passes the root to bind. bind looks up the five views in order and builds the binding
 * only when each exists. Otherwise it throws a NullPointerException naming the first id not found.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.course.ui.view.AudioPlayView;
import com.evredor.view.RoundAngleImageView;

public final class FragmentKidLevelDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; the five public views are looked up beneath
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundAngleImageView imgBackground;

  @NonNull
  public final AudioPlayView rlpPlay;

  @NonNull
  public final RecyclerView rvRecycler;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvTag;

  private FragmentKidLevelDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RoundAngleImageView imgBackground, @NonNull AudioPlayView rlpPlay,
      @NonNull RecyclerView rvRecycler, @NonNull TextView tvLevel, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.imgBackground = imgBackground;
    this.rlpPlay = rlpPlay;
    this.rvRecycler = rvRecycler;
    this.tvLevel = tvLevel;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKidLevelDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKidLevelDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root that bind expects. When
    // attachToParent is true the root is added here, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_kid_level_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKidLevelDetailBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups follow a fixed order, so with img_background and tv_tag both missing only
      // img_background is reported.
      id = R.id.img_background;
      RoundAngleImageView imgBackground = rootView.findViewById(id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.rlp_play;
      AudioPlayView rlpPlay = rootView.findViewById(id);
      if (rlpPlay == null) {
        break missingId;
      }

      id = R.id.rv_recycler;
      RecyclerView rvRecycler = rootView.findViewById(id);
      if (rvRecycler == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = rootView.findViewById(id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      // All five views exist at this point. The cast throws ClassCastException if the root is not
      // a LinearLayout.
      return new FragmentKidLevelDetailBinding((LinearLayout) rootView, imgBackground, rlpPlay,
          rvRecycler, tvLevel, tvTag);
    }
    // id still holds the lookup that failed, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
