/*
 * Binds the fragment_feed_lan_course layout: a LinearLayout root holding a RoundAngleImageView, a
 * LineRectPlayView and two TYTextView children, each kept in a final field. Both inflate overloads
 * end in bind. bind looks up the four children by ID and builds the object only when every lookup
 * succeeds. The fields therefore always point into the same tree that getRoot returns.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.LineRectPlayView;
import com.evredor.view.RoundAngleImageView;
import com.evredor.view.TYTextView;

public final class FragmentFeedLanCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundAngleImageView imgPic;

  @NonNull
  public final LineRectPlayView plPlayVoiceView;

  @NonNull
  public final TYTextView tvSentence;

  @NonNull
  public final TYTextView tvTranslation;

  private FragmentFeedLanCourseBinding(@NonNull LinearLayout rootView,
      @NonNull RoundAngleImageView imgPic, @NonNull LineRectPlayView plPlayVoiceView,
      @NonNull TYTextView tvSentence, @NonNull TYTextView tvTranslation) {
    this.rootView = rootView;
    this.imgPic = imgPic;
    this.plPlayVoiceView = plPlayVoiceView;
    this.tvSentence = tvSentence;
    this.tvTranslation = tvTranslation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedLanCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedLanCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so parent only supplies layout parameters.
    // The addView below attaches instead, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_feed_lan_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedLanCourseBinding bind(@NonNull View rootView) {
    // id always holds the ID just tried, so a break reports that view. Lookups run in field order,
    // so when several views are absent only the first is named. rootView must also be a
    // LinearLayout for the final cast.
    int id;
    missingId: {
      id = R.id.img_pic;
      RoundAngleImageView imgPic = (RoundAngleImageView) rootView.findViewById(id);
      if (imgPic == null) {
        break missingId;
      }

      id = R.id.pl_play_voice_view;
      LineRectPlayView plPlayVoiceView = (LineRectPlayView) rootView.findViewById(id);
      if (plPlayVoiceView == null) {
        break missingId;
      }

      id = R.id.tv_sentence;
      TYTextView tvSentence = (TYTextView) rootView.findViewById(id);
      if (tvSentence == null) {
        break missingId;
      }

      id = R.id.tv_translation;
      TYTextView tvTranslation = (TYTextView) rootView.findViewById(id);
      if (tvTranslation == null) {
        break missingId;
      }

      return new FragmentFeedLanCourseBinding((LinearLayout) rootView, imgPic, plPlayVoiceView,
          tvSentence, tvTranslation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
