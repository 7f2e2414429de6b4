/*
 * Binds the pro-level detail layout, a LinearLayout root holding an AudioPlayView, a RecyclerView
 * and seven TextViews. Callers either inflate the layout, optionally into a parent, or pass an
 * existing hierarchy to bind. Both routes end in the same ordered lookups, and the private
 * constructor receives only views that were found, so no public field is null afterwards.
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

public final class FragmentProLevelDetailBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, which is typed as LinearLayout so callers need no
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AudioPlayView rlpPlay;

  @NonNull
  public final RecyclerView rvRecycler;

  @NonNull
  public final TextView tvHours;

  @NonNull
  public final TextView tvHoursName;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvLevelDesc;

  @NonNull
  public final TextView tvSentences;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvWords;

  private FragmentProLevelDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AudioPlayView rlpPlay, @NonNull RecyclerView rvRecycler, @NonNull TextView tvHours,
      @NonNull TextView tvHoursName, @NonNull TextView tvLevel, @NonNull TextView tvLevelDesc,
      @NonNull TextView tvSentences, @NonNull TextView tvTag, @NonNull TextView tvWords) {
    this.rootView = rootView;
    this.rlpPlay = rlpPlay;
    this.rvRecycler = rvRecycler;
    this.tvHours = tvHours;
    this.tvHoursName = tvHoursName;
    this.tvLevel = tvLevel;
    this.tvLevelDesc = tvLevelDesc;
    this.tvSentences = tvSentences;
    this.tvTag = tvTag;
    this.tvWords = tvWords;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root is neither attached nor given layout params from a container.
   */
  @NonNull
  public static FragmentProLevelDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view itself; parent.addView does that when attachToParent is
   * true, so a null parent is only allowed when attachToParent is false.
   */
  @NonNull
  public static FragmentProLevelDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pro_level_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProLevelDetailBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that its last value survives the break and
    // identifies which lookup failed.
    int id;
    missingId: {
      // Nine lookups run in field order, from rlp_play to tv_words. For example, if tv_level and
      // tv_tag were both absent, the block would break at tv_level, tv_tag would never be looked
      // up, and only tv_level would reach the exception.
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

      id = R.id.tv_hours;
      TextView tvHours = rootView.findViewById(id);
      if (tvHours == null) {
        break missingId;
      }

      id = R.id.tv_hours_name;
      TextView tvHoursName = rootView.findViewById(id);
      if (tvHoursName == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = rootView.findViewById(id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_level_desc;
      TextView tvLevelDesc = rootView.findViewById(id);
      if (tvLevelDesc == null) {
        break missingId;
      }

      id = R.id.tv_sentences;
      TextView tvSentences = rootView.findViewById(id);
      if (tvSentences == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_words;
      TextView tvWords = rootView.findViewById(id);
      if (tvWords == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every child has been found; a root of
      // another type throws ClassCastException instead of the missing-view error.
      return new FragmentProLevelDetailBinding((LinearLayout) rootView, rlpPlay, rvRecycler,
          tvHours, tvHoursName, tvLevel, tvLevelDesc, tvSentences, tvTag, tvWords);
    }
    // The numeric id is turned back into its resource name so the exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
