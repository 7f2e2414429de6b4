/*
 * Binds the fragment_kid_course_level layout to fields for its rounded background image, an
 * AudioPlayView, a RecyclerView and two text views, under a LinearLayout root. Both inflate
 * overloads end in bind, which checks each required child in order and stops with a
 * NullPointerException naming the first missing ID.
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

public final class FragmentKidCourseLevelBinding implements ViewBinding {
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

  private FragmentKidCourseLevelBinding(@NonNull LinearLayout rootView,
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
  public static FragmentKidCourseLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, leaving the caller to place getRoot() into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKidCourseLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_kid_course_level, parent, false);
    // Adding after inflation, rather than inflating attached, keeps root as the value handed to
    // bind; a null parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKidCourseLevelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_background;
      RoundAngleImageView imgBackground = (RoundAngleImageView) rootView.findViewById(id);
      if (imgBackground == null) {
        break missingId;
      }

      // The AudioPlayView cast throws ClassCastException if the view with this ID is of another
      // type.
      id = R.id.rlp_play;
      AudioPlayView rlpPlay = (AudioPlayView) rootView.findViewById(id);
      if (rlpPlay == null) {
        break missingId;
      }

      id = R.id.rv_recycler;
      RecyclerView rvRecycler = (RecyclerView) rootView.findViewById(id);
      if (rvRecycler == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = (TextView) rootView.findViewById(id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = (TextView) rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null views; the root cast requires a
      // LinearLayout top element.
      return new FragmentKidCourseLevelBinding((LinearLayout) rootView, imgBackground, rlpPlay,
          rvRecycler, tvLevel, tvTag);
    }
    // Builds the message from the resource name of id; for example, a missing tv_tag yields a
    // message ending in that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
