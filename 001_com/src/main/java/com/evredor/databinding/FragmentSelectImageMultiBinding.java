/*
 * Holds the four named views of the fragment_select_image_multi layout for direct use. inflate
 * creates the view tree and passes its root to bind; bind finds formSpeakerPlayer, formTypeLayout,
 * selectMultiImageLayout and tv_sentence in that order, stops at the first one missing, and
 * otherwise stores them through the private constructor. Fields are final, so a binding always
 * points at the views of the one tree it was built from.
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
import com.evredor.course.ui.view.FormSpeakerPlayer;
import com.evredor.course.ui.view.formType.selectMultiImage.SelectMultiImageLayout;
import com.evredor.course.ui.view.type.FormTypeLayout;
import com.evredor.view.SplitTextView;

public final class FragmentSelectImageMultiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FormSpeakerPlayer formSpeakerPlayer;

  @NonNull
  public final FormTypeLayout formTypeLayout;

  @NonNull
  public final SelectMultiImageLayout selectMultiImageLayout;

  @NonNull
  public final SplitTextView tvSentence;

  /**
   * Private; every argument comes from a successful lookup in bind.
   */
  private FragmentSelectImageMultiBinding(@NonNull LinearLayout rootView,
      @NonNull FormSpeakerPlayer formSpeakerPlayer, @NonNull FormTypeLayout formTypeLayout,
      @NonNull SelectMultiImageLayout selectMultiImageLayout, @NonNull SplitTextView tvSentence) {
    this.rootView = rootView;
    this.formSpeakerPlayer = formSpeakerPlayer;
    this.formTypeLayout = formTypeLayout;
    this.selectMultiImageLayout = selectMultiImageLayout;
    this.tvSentence = tvSentence;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectImageMultiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectImageMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false so that inflate returns the layout's own root; passing a
    // null parent and true for attachToParent makes the addView below throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_select_image_multi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectImageMultiBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, which is what lets the code after the block report the
    // failing view without tracking it separately.
    missingId: {
      id = R.id.formSpeakerPlayer;
      FormSpeakerPlayer formSpeakerPlayer = rootView.findViewById(id);
      if (formSpeakerPlayer == null) {
        break missingId;
      }

      id = R.id.formTypeLayout;
      FormTypeLayout formTypeLayout = rootView.findViewById(id);
      if (formTypeLayout == null) {
        break missingId;
      }

      id = R.id.selectMultiImageLayout;
      SelectMultiImageLayout selectMultiImageLayout = rootView.findViewById(id);
      if (selectMultiImageLayout == null) {
        break missingId;
      }

      id = R.id.tv_sentence;
      SplitTextView tvSentence = rootView.findViewById(id);
      if (tvSentence == null) {
        break missingId;
      }

      return new FragmentSelectImageMultiBinding((LinearLayout) rootView, formSpeakerPlayer,
          formTypeLayout, selectMultiImageLayout, tvSentence);
    }
    // getResourceName gives the package:type/entry name of the missing id, which is appended to
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
