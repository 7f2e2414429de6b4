/*
 * Binds the pro-course level layout: inflate loads it, and bind looks up the audio play view, the
 * RecyclerView and six TextViews by ID, then stores them with the root LinearLayout in final
 * fields. Lookups run in a fixed order and stop at the first view not found, which becomes a
 * NullPointerException naming that ID. A binding that is returned therefore holds every view.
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

public final class FragmentProCourseLevelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AudioPlayView rlpPlay;

  @NonNull
  public final RecyclerView rvRecycler;

  @NonNull
  public final TextView tvHours;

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

  /**
   * Private, so instances come only from bind, which passes a found, non-null view for every
   * parameter.
   */
  private FragmentProCourseLevelBinding(@NonNull LinearLayout rootView,
      @NonNull AudioPlayView rlpPlay, @NonNull RecyclerView rvRecycler, @NonNull TextView tvHours,
      @NonNull TextView tvLevel, @NonNull TextView tvLevelDesc, @NonNull TextView tvSentences,
      @NonNull TextView tvTag, @NonNull TextView tvWords) {
    this.rootView = rootView;
    this.rlpPlay = rlpPlay;
    this.rvRecycler = rvRecycler;
    this.tvHours = tvHours;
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

  @NonNull
  public static FragmentProCourseLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout parameters from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProCourseLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent's layout parameters apply while keeping control of
    // attachment, which addView performs only when asked. A true flag with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_pro_course_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProCourseLevelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives one exit for all missing views: each break skips the constructor
    // call and falls through to the error path with id still set to the view that failed.
    missingId: {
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

      return new FragmentProCourseLevelBinding((LinearLayout) rootView, rlpPlay, rvRecycler,
          tvHours, tvLevel, tvLevelDesc, tvSentences, tvTag, tvWords);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
