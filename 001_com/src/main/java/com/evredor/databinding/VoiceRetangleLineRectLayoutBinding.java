/*
 * Binds voice_retangle_line_rect_layout, a LinearLayout root with an image, a LineWaveVoiceView
 * and an Anticlockwise view stored as tvTime. inflate builds the tree, and bind resolves all three
 * children in order. A binding is returned only if each child is found.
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
import com.evredor.view.Anticlockwise;
import com.evredor.view.LineWaveVoiceView;

public final class VoiceRetangleLineRectLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgVoice;

  @NonNull
  public final LineWaveVoiceView lineVoiceView;

  /**
   * In this layout tv_time resolves to an Anticlockwise, not to the TextView bound under the same
   * ID in voice_layout.
   */
  @NonNull
  public final Anticlockwise tvTime;

  private VoiceRetangleLineRectLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgVoice, @NonNull LineWaveVoiceView lineVoiceView,
      @NonNull Anticlockwise tvTime) {
    this.rootView = rootView;
    this.imgVoice = imgVoice;
    this.lineVoiceView = lineVoiceView;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceRetangleLineRectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceRetangleLineRectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params. The LinearLayout root is returned and
    // attached separately.
    View root = inflater.inflate(R.layout.voice_retangle_line_rect_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceRetangleLineRectLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.img_voice;
      ImageView imgVoice = rootView.findViewById(id);
      if (imgVoice == null) {
        break missingId;
      }

      id = R.id.line_voice_view;
      LineWaveVoiceView lineVoiceView = rootView.findViewById(id);
      if (lineVoiceView == null) {
        break missingId;
      }

      id = R.id.tv_time;
      // If the view with this ID is not an Anticlockwise, the assignment throws ClassCastException
      // before the null check.
      Anticlockwise tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new VoiceRetangleLineRectLayoutBinding((LinearLayout) rootView, imgVoice, lineVoiceView,
          tvTime);
    }
    // Reached only through a break, with id naming the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
