/*
 * Binds the repeat-reading revise layout to typed view references, including a FormAudioPlayer, a
 * FormAudioRecorder and a SplitTextView. inflate builds the tree from the layout resource and
 * passes the root to bind. bind resolves nine children by id in a fixed order and hands them, with
 * the root, to the private constructor, so each field is assigned once and is non-null. The root
 * must be a RelativeLayout, since bind casts it and stores it again as rlRoot.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.component.view.RatioCardView;
import com.evredor.course.ui.view.FormAudioPlayer;
import com.evredor.course.ui.view.recorder.FormAudioRecorder;
import com.evredor.course.ui.view.type.FormTypeLayout;
import com.evredor.view.SplitTextView;

public final class FragmentReviseRepeatReadingBinding implements ViewBinding {
  /**
   * Exposed through getRoot with the narrowed RelativeLayout type; rlRoot refers to this same
   * object.
   */
  private final RelativeLayout rootView;

  public final RatioCardView cardView;

  public final LinearLayout container;

  public final FormAudioPlayer formAudioPlayer;

  public final FormAudioRecorder formAudioRecorder;

  public final FormTypeLayout formTypeLayout;

  public final ImageView imgCollect;

  public final ImageView imgPicture;

  public final RelativeLayout rlRoot;

  public final SplitTextView tvSentence;

  public final TextView tvSkip;

  private FragmentReviseRepeatReadingBinding(RelativeLayout rootView, RatioCardView cardView,
      LinearLayout container, FormAudioPlayer formAudioPlayer, FormAudioRecorder formAudioRecorder,
      FormTypeLayout formTypeLayout, ImageView imgCollect, ImageView imgPicture,
      RelativeLayout rlRoot, SplitTextView tvSentence, TextView tvSkip) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.container = container;
    this.formAudioPlayer = formAudioPlayer;
    this.formAudioRecorder = formAudioRecorder;
    this.formTypeLayout = formTypeLayout;
    this.imgCollect = imgCollect;
    this.imgPicture = imgPicture;
    this.rlRoot = rlRoot;
    this.tvSentence = tvSentence;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviseRepeatReadingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is created without parent-generated layout params and
    // stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviseRepeatReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, though it still uses parent to generate
    // layout params. The explicit addView below does the attaching, and it needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_revise_repeat_reading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviseRepeatReadingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.cardView;
      RatioCardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.formAudioPlayer;
      FormAudioPlayer formAudioPlayer = rootView.findViewById(id);
      if (formAudioPlayer == null) {
        break missingId;
      }

      id = R.id.formAudioRecorder;
      FormAudioRecorder formAudioRecorder = rootView.findViewById(id);
      if (formAudioRecorder == null) {
        break missingId;
      }

      id = R.id.formTypeLayout;
      FormTypeLayout formTypeLayout = rootView.findViewById(id);
      if (formTypeLayout == null) {
        break missingId;
      }

      id = R.id.imgCollect;
      ImageView imgCollect = rootView.findViewById(id);
      if (imgCollect == null) {
        break missingId;
      }

      id = R.id.imgPicture;
      ImageView imgPicture = rootView.findViewById(id);
      if (imgPicture == null) {
        break missingId;
      }

      // Not a lookup: the root itself serves as rlRoot, so this step cannot fail on a missing view
      // and leaves id unchanged. A root that is not a RelativeLayout throws ClassCastException
      // here.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tvSentence;
      SplitTextView tvSentence = rootView.findViewById(id);
      if (tvSentence == null) {
        break missingId;
      }

      // The id resource is tv_skip while the field is tvSkip, so a failure here is reported with
      // the name tv_skip.
      id = R.id.tv_skip;
      TextView tvSkip = rootView.findViewById(id);
      if (tvSkip == null) {
        break missingId;
      }

      return new FragmentReviseRepeatReadingBinding((RelativeLayout) rootView, cardView, container,
          formAudioPlayer, formAudioRecorder, formTypeLayout, imgCollect, imgPicture, rlRoot,
          tvSentence, tvSkip);
    }
    // Only the first missing view in lookup order is reported. If container and tvSentence are
    // both absent, the block exits at container and getResourceName turns its id into a name
    // ending in id/container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
