/*
 * Wraps an inflated fragment_create_lan_course layout rooted in a ScrollView, exposing an image, a
 * play view and two text views for the sentence and its translation. The inflate overloads differ
 * only in whether a parent is given, and both hand the new tree to bind. bind checks the four ids
 * in a fixed order and stops at the first missing one. Once one fails, the later ids are not
 * checked.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.RetangleLineRectPlayView;
import com.evredor.view.RoundAngleImageView;

public final class FragmentCreateLanCourseBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RoundAngleImageView imgPic;

  @NonNull
  public final RetangleLineRectPlayView rlpPlay;

  @NonNull
  public final TextView tvSentence;

  @NonNull
  public final TextView tvTranslation;

  private FragmentCreateLanCourseBinding(@NonNull ScrollView rootView,
      @NonNull RoundAngleImageView imgPic, @NonNull RetangleLineRectPlayView rlpPlay,
      @NonNull TextView tvSentence, @NonNull TextView tvTranslation) {
    this.rootView = rootView;
    this.imgPic = imgPic;
    this.rlpPlay = rlpPlay;
    this.tvSentence = tvSentence;
    this.tvTranslation = tvTranslation;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateLanCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateLanCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is built against the parent for layout params but is not attached by the
    // inflater. The addView call does that, and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_create_lan_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateLanCourseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img_pic;
      RoundAngleImageView imgPic = rootView.findViewById(R.id.img_pic);
      if (imgPic == null) {
        break missingId;
      }

      id = R.id.rlp_play;
      RetangleLineRectPlayView rlpPlay = rootView.findViewById(R.id.rlp_play);
      if (rlpPlay == null) {
        break missingId;
      }

      id = R.id.tv_sentence;
      TextView tvSentence = rootView.findViewById(R.id.tv_sentence);
      if (tvSentence == null) {
        break missingId;
      }

      id = R.id.tv_translation;
      TextView tvTranslation = rootView.findViewById(R.id.tv_translation);
      if (tvTranslation == null) {
        break missingId;
      }

      // All four lookups succeeded. The constructor keeps the references in final fields, so they
      // stay tied to this root for the holder's life.
      return new FragmentCreateLanCourseBinding((ScrollView) rootView, imgPic, rlpPlay, tvSentence,
          tvTranslation);
    }
    // Example: if img_pic and rlp_play are found but tv_sentence is missing, id is
    // R.id.tv_sentence and tv_translation is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
