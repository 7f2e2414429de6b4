/*
 * Binds the audio feed core layout: inflate builds the tree from layout_feed_core_audio and passes
 * its root to bind, which looks up the CustomAudioPlayView rlp_play and then the RichTextView
 * tv_content. If either lookup finds nothing, that view's ID is turned into its resource name and
 * thrown in a NullPointerException. Callers therefore get either a binding with both views or no
 * binding at all.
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
import com.evredor.view.CustomAudioPlayView;
import com.evredor.view.mentionviews.RichTextView;

public final class LayoutFeedCoreAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomAudioPlayView rlpPlay;

  @NonNull
  public final RichTextView tvContent;

  private LayoutFeedCoreAudioBinding(@NonNull LinearLayout rootView,
      @NonNull CustomAudioPlayView rlpPlay, @NonNull RichTextView tvContent) {
    this.rootView = rootView;
    this.rlpPlay = rlpPlay;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeedCoreAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeedCoreAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the root take layout params from that
    // parent. The addView below attaches it only when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_feed_core_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeedCoreAudioBinding bind(@NonNull View rootView) {
    int id;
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

      return new LayoutFeedCoreAudioBinding((LinearLayout) rootView, rlpPlay, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
