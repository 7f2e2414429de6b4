/*
 * Holds typed references into the layout_feed_detail_footer layout, rooted at a LinearLayout:
 * three image views, the ll_comment container and two text views. inflate creates the layout and
 * delegates to bind, which resolves all six ids in turn. bind builds the binding only once every
 * id is found. Because each field is final and required, code using the binding can read any of
 * them without null checks.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class LayoutFeedDetailFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgEmoji;

  @NonNull
  public final ImageView imgVoice;

  @NonNull
  public final ImageView imgVoiceSign;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSend;

  private LayoutFeedDetailFooterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgEmoji, @NonNull ImageView imgVoice, @NonNull ImageView imgVoiceSign,
      @NonNull LinearLayout llComment, @NonNull TextView tvContent, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.imgEmoji = imgEmoji;
    this.imgVoice = imgVoice;
    this.imgVoiceSign = imgVoiceSign;
    this.llComment = llComment;
    this.tvContent = tvContent;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeedDetailFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeedDetailFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the footer root instead of parent. When
    // attachToParent is true, parent is then needed for addView.
    View root = inflater.inflate(R.layout.layout_feed_detail_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeedDetailFooterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a set order and stop at the first null, so only the earliest missing id is
    // reported even when several are absent.
    missingId: {
      id = R.id.img_emoji;
      ImageView imgEmoji = rootView.findViewById(id);
      if (imgEmoji == null) {
        break missingId;
      }

      id = R.id.img_voice;
      ImageView imgVoice = rootView.findViewById(id);
      if (imgVoice == null) {
        break missingId;
      }

      id = R.id.img_voice_sign;
      ImageView imgVoiceSign = rootView.findViewById(id);
      if (imgVoiceSign == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = rootView.findViewById(id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      // Casting the root to LinearLayout matches the return type of getRoot; a root of any other
      // type fails here.
      return new LayoutFeedDetailFooterBinding((LinearLayout) rootView, imgEmoji, imgVoice,
          imgVoiceSign, llComment, tvContent, tvSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
