/*
 * Binds the fragment_feed_record_course layout: a LinearLayout root with a RoundAngleImageView, a
 * LineRectPlayView and one TYTextView sentence view. Either inflate overload feeds bind, which
 * resolves the three children by ID and builds the object only if all three are found.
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

public final class FragmentFeedRecordCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundAngleImageView imgPic;

  @NonNull
  public final LineRectPlayView plPlayVoiceView;

  @NonNull
  public final TYTextView tvSentence;

  private FragmentFeedRecordCourseBinding(@NonNull LinearLayout rootView,
      @NonNull RoundAngleImageView imgPic, @NonNull LineRectPlayView plPlayVoiceView,
      @NonNull TYTextView tvSentence) {
    this.rootView = rootView;
    this.imgPic = imgPic;
    this.plPlayVoiceView = plPlayVoiceView;
    this.tvSentence = tvSentence;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedRecordCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedRecordCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, so parent, if given, only shapes its layout parameters. When
    // attachToParent is true the view is added by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_feed_record_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedRecordCourseBinding bind(@NonNull View rootView) {
    // Each lookup first stores its ID in id, so breaking out of the labelled block lets the
    // exception name exactly the first missing view; if only tv_sentence is absent, for example,
    // the message names tv_sentence. The cast at the end needs the root to be a LinearLayout.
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

      return new FragmentFeedRecordCourseBinding((LinearLayout) rootView, imgPic, plPlayVoiceView,
          tvSentence);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
