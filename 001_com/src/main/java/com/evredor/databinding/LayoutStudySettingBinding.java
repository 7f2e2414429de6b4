/*
 * Binds a settings layout made of a LinearLayout root and three LinearLayout children. Either
 * inflate overload leads to bind, which finds ll_dictionary, ll_feedback and ll_sound in that
 * order. It returns the holder only if all three exist; otherwise it throws a NullPointerException
 * whose message carries the resource name of the first gap.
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

public final class LayoutStudySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDictionary;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final LinearLayout llSound;

  private LayoutStudySettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDictionary, @NonNull LinearLayout llFeedback,
      @NonNull LinearLayout llSound) {
    this.rootView = rootView;
    this.llDictionary = llDictionary;
    this.llFeedback = llFeedback;
    this.llSound = llSound;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStudySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the full overload with a null parent and attachToParent false, so no parent
    // supplies layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStudySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_study_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStudySettingBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // The labeled block lets every failed lookup share one error path: break skips the return and
    // falls through to the lines after the block.
    missingId: {
      id = R.id.ll_dictionary;
      LinearLayout llDictionary = rootView.findViewById(id);
      if (llDictionary == null) {
        break missingId;
      }

      id = R.id.ll_feedback;
      LinearLayout llFeedback = rootView.findViewById(id);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.ll_sound;
      LinearLayout llSound = rootView.findViewById(id);
      if (llSound == null) {
        break missingId;
      }

      // The three children share one type, so swapping arguments here would still compile but bind
      // the wrong rows.
      return new LayoutStudySettingBinding((LinearLayout) rootView, llDictionary, llFeedback,
          llSound);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
