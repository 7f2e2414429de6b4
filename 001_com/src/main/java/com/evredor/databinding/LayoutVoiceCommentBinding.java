/*
 * Binds a voice comment row made of a voice icon, a RelativeLayout container, a time label and a
 * ViewFlipper, all under a LinearLayout root. The inflate overloads build the view tree and hand
 * it to bind, which resolves the four children by id in order. bind either returns the full
 * binding or throws a NullPointerException naming the first id missing.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class LayoutVoiceCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgVoice;

  @NonNull
  public final RelativeLayout rlVoice;

  @NonNull
  public final TextView tvTime;

  /**
   * Returned as found. Which child it shows and whether it flips are left to the caller.
   */
  @NonNull
  public final ViewFlipper vfVoice;

  /**
   * Private so that instances come only from bind, with every view already verified non-null.
   */
  private LayoutVoiceCommentBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgVoice,
      @NonNull RelativeLayout rlVoice, @NonNull TextView tvTime, @NonNull ViewFlipper vfVoice) {
    this.rootView = rootView;
    this.imgVoice = imgVoice;
    this.rlVoice = rlVoice;
    this.tvTime = tvTime;
    this.vfVoice = vfVoice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVoiceCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVoiceCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root correct layout params. The
    // manual addView below then decides attachment, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_voice_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVoiceCommentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Ids are snake_case while fields are camelCase, for example img_voice maps to imgVoice. A
      // renamed id in the layout must be matched here.
      id = R.id.img_voice;
      ImageView imgVoice = (ImageView) rootView.findViewById(id);
      if (imgVoice == null) {
        break missingId;
      }

      id = R.id.rl_voice;
      RelativeLayout rlVoice = (RelativeLayout) rootView.findViewById(id);
      if (rlVoice == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.vf_voice;
      ViewFlipper vfVoice = (ViewFlipper) rootView.findViewById(id);
      if (vfVoice == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new LayoutVoiceCommentBinding((LinearLayout) rootView, imgVoice, rlVoice, tvTime,
          vfVoice);
    }
    // Converts the id that failed to its resource name. For example, a missing tv_time yields a
    // message ending in that entry's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
