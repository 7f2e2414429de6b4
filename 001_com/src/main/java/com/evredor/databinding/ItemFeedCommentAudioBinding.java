/*
 * Binds the item_feed_comment_audio layout, a LinearLayout root with a nickname TextView and a
 * FeedVoiceCommentView. inflate creates the tree and hands it to bind. bind resolves tvNickname
 * and then voiceView, and reports the first absent id through a NullPointerException carrying its
 * resource name.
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
import com.evredor.view.FeedVoiceCommentView;

public final class ItemFeedCommentAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final FeedVoiceCommentView voiceView;

  private ItemFeedCommentAudioBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvNickname, @NonNull FeedVoiceCommentView voiceView) {
    this.rootView = rootView;
    this.tvNickname = tvNickname;
    this.voiceView = voiceView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedCommentAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedCommentAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching keeps the parent's layout params. The manual
    // addView requires a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.item_feed_comment_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedCommentAudioBinding bind(@NonNull View rootView) {
    // Remembers the id of the first missing view and reports it below.
    int id;
    // Lookups run in field order, and a miss stores its id and jumps past the return to the error
    // path. If tv_nickname is missing, voice_view is never looked up.
    missingId: {
      TextView tvNickname = rootView.findViewById(R.id.tv_nickname);
      if (tvNickname == null) {
        id = R.id.tv_nickname;
        break missingId;
      }
      FeedVoiceCommentView voiceView = rootView.findViewById(R.id.voice_view);
      if (voiceView == null) {
        id = R.id.voice_view;
        break missingId;
      }
      // The root is cast to LinearLayout, so a root of any other type throws ClassCastException
      // here.
      return new ItemFeedCommentAudioBinding((LinearLayout) rootView, tvNickname, voiceView);
    }
    // The numeric id is converted to its resource name so the message identifies the view by the
    // name used in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
