/*
 * Holds typed references to the views of layout_ai_chat_left_play_voice, whose root LinearLayout
 * contains a play ImageView and a SecondCounterView. inflate builds the tree detached, adds it to
 * the parent only on request, and hands it to bind. bind looks up each child by id and throws
 * NullPointerException naming the first id that is not found. llRoot and getRoot return the same
 * root object.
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

public final class LayoutAiChatLeftPlayVoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final SecondCounterView tvTime;

  /**
   * Private, so instances come only from bind after both lookups have succeeded.
   */
  private LayoutAiChatLeftPlayVoiceBinding(@NonNull LinearLayout rootView,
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
  public static LayoutAiChatLeftPlayVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAiChatLeftPlayVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the addView call below does that instead, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_ai_chat_left_play_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAiChatLeftPlayVoiceBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing view's id,
    // which the code after the block reports.
    missingId: {
      id = R.id.img_play;
      ImageView imgPlay = (ImageView) rootView.findViewById(id);
      if (imgPlay == null) {
        break missingId;
      }

      // The root itself serves as llRoot. A root that is not a LinearLayout fails with
      // ClassCastException.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tv_time;
      SecondCounterView tvTime = (SecondCounterView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new LayoutAiChatLeftPlayVoiceBinding((LinearLayout) rootView, imgPlay, llRoot, tvTime);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
