/*
 * Binds layout_feed_audio_detail_view, a RelativeLayout root with a CustomAudioPlayView and a
 * RichTextView. Its fields match the player and text part of the feed audio binding, but without
 * the comment include. inflate builds the view and hands it to bind. bind looks up rlp_play and
 * then tv_content, throwing on the first one missing, so a returned binding has both.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.CustomAudioPlayView;
import com.evredor.view.mentionviews.RichTextView;

/**
 * ViewBinding
 */
public final class LayoutFeedAudioDetailViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomAudioPlayView rlpPlay;

  @NonNull
  public final RichTextView tvContent;

  private LayoutFeedAudioDetailViewBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomAudioPlayView rlpPlay, @NonNull RichTextView tvContent) {
    this.rootView = rootView;
    this.rlpPlay = rlpPlay;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeedAudioDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeedAudioDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the view is attached by hand below so bind works on
    // the layout root.
    View root = inflater.inflate(R.layout.layout_feed_audio_detail_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeedAudioDetailViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id holding the searched id. If both children are absent,
    // the message names rlp_play, because it is checked first.
    missingId: {
      id = R.id.rlp_play;
      CustomAudioPlayView rlpPlay = rootView.findViewById(id);
      if (rlpPlay == null) {
        break missingId;
      }

      id = R.id.tv_content;
      RichTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException at this cast.
      return new LayoutFeedAudioDetailViewBinding((RelativeLayout) rootView, rlpPlay, tvContent);
    }
    // Maps the id left by the break to its resource name so the exception says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
