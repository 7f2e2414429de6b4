/*
 * Binds the views of layout_ai_chat_right_play_voice: a LinearLayout root that is also exposed as
 * llRoot, a play ImageView, and a SecondCounterView for the time. Either inflate overload builds
 * the tree without attaching it and then calls bind. bind resolves the two children by id and
 * builds the holder through the private constructor, or throws NullPointerException with the
 * resource name of the first missing id.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.SecondCounterView;

public final class LayoutAiChatRightPlayVoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final SecondCounterView tvTime;

  private LayoutAiChatRightPlayVoiceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgPlay, @NonNull LinearLayout llRoot, @NonNull SecondCounterView tvTime) {
    this.rootView = rootView;
    this.imgPlay = imgPlay;
    this.llRoot = llRoot;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAiChatRightPlayVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAiChatRightPlayVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching; the addView call below does it instead and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_ai_chat_right_play_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAiChatRightPlayVoiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_play;
      // Lookups run in field order, img_play before tv_time, so when both are absent the message
      // names img_play.
      ImageView imgPlay = (ImageView) rootView.findViewById(id);
      if (imgPlay == null) {
        break missingId;
      }

      // No lookup is needed here: the root LinearLayout is llRoot, and the cast fails for any
      // other root type.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tv_time;
      SecondCounterView tvTime = (SecondCounterView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new LayoutAiChatRightPlayVoiceBinding((LinearLayout) rootView, imgPlay, llRoot,
          tvTime);
    }
    // getResourceName yields the full package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
