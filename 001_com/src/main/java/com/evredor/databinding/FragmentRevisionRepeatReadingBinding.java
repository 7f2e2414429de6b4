/*
 * Wraps the fragment_revision_repeat_reading tree: a RelativeLayout root with linear and frame
 * containers, two images, a voice view, a TYTextView and three TextViews. Both inflate overloads
 * build the tree and pass it to bind. bind resolves thirteen children in field order, reuses the
 * root for the root field, and throws at the first absent child. A returned binding therefore has
 * all fifteen references non-null, and rootView and root are the same object.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.ImageVoiceView;
import com.evredor.view.RoundAngleImageView;
import com.evredor.view.TYTextView;

public final class FragmentRevisionRepeatReadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FrameLayout frImgContainer;

  @NonNull
  public final ImageView imgCollect;

  @NonNull
  public final RoundAngleImageView imgPic;

  @NonNull
  public final LinearLayout llRecordLayoutContainer;

  @NonNull
  public final LinearLayout llText;

  @NonNull
  public final LinearLayout llTranslate;

  @NonNull
  public final LinearLayout llTypeTip;

  /**
   * Not a searched child: bind assigns the root view itself, so this equals rootView and getRoot.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TYTextView tvSentence;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvSwitch;

  @NonNull
  public final ImageVoiceView voiceView;

  /**
   * Private; only bind calls it, after every argument has been found, so no field is ever null.
   */
  private FragmentRevisionRepeatReadingBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout container, @NonNull FrameLayout frImgContainer,
      @NonNull ImageView imgCollect, @NonNull RoundAngleImageView imgPic,
      @NonNull LinearLayout llRecordLayoutContainer, @NonNull LinearLayout llText,
      @NonNull LinearLayout llTranslate, @NonNull LinearLayout llTypeTip,
      @NonNull RelativeLayout root, @NonNull TextView tvContinue, @NonNull TYTextView tvSentence,
      @NonNull TextView tvSkip, @NonNull TextView tvSwitch, @NonNull ImageVoiceView voiceView) {
    this.rootView = rootView;
    this.container = container;
    this.frImgContainer = frImgContainer;
    this.imgCollect = imgCollect;
    this.imgPic = imgPic;
    this.llRecordLayoutContainer = llRecordLayoutContainer;
    this.llText = llText;
    this.llTranslate = llTranslate;
    this.llTypeTip = llTypeTip;
    this.root = root;
    this.tvContinue = tvContinue;
    this.tvSentence = tvSentence;
    this.tvSkip = tvSkip;
    this.tvSwitch = tvSwitch;
    this.voiceView = voiceView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRevisionRepeatReadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRevisionRepeatReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The local name root here is the inflated tree, not the root field; false leaves it detached,
    // with parent used only for layout params.
    View root = inflater.inflate(R.layout.fragment_revision_repeat_reading, parent, false);
    // Attaching needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRevisionRepeatReadingBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // Lookups follow field order, and the first null breaks to the error path with id left on that
    // view.
    missingId: {
      id = R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.fr_img_container;
      FrameLayout frImgContainer = rootView.findViewById(id);
      if (frImgContainer == null) {
        break missingId;
      }

      id = R.id.img_collect;
      ImageView imgCollect = rootView.findViewById(id);
      if (imgCollect == null) {
        break missingId;
      }

      id = R.id.img_pic;
      // RoundAngleImageView is the declared local type, so a plain ImageView under img_pic fails
      // the implicit cast with ClassCastException instead of reaching the error path.
      RoundAngleImageView imgPic = rootView.findViewById(id);
      if (imgPic == null) {
        break missingId;
      }

      id = R.id.ll_record_layout_container;
      LinearLayout llRecordLayoutContainer = rootView.findViewById(id);
      if (llRecordLayoutContainer == null) {
        break missingId;
      }

      id = R.id.ll_text;
      LinearLayout llText = rootView.findViewById(id);
      if (llText == null) {
        break missingId;
      }

      id = R.id.ll_translate;
      LinearLayout llTranslate = rootView.findViewById(id);
      if (llTranslate == null) {
        break missingId;
      }

      id = R.id.ll_type_tip;
      LinearLayout llTypeTip = rootView.findViewById(id);
      if (llTypeTip == null) {
        break missingId;
      }

      // Set between ll_type_tip and tv_continue without touching id, so a failure right after this
      // still names the next searched view, never the root.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tv_continue;
      TextView tvContinue = rootView.findViewById(id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_sentence;
      // Same implicit cast as for img_pic, here to TYTextView.
      TYTextView tvSentence = rootView.findViewById(id);
      if (tvSentence == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = rootView.findViewById(id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tv_switch;
      TextView tvSwitch = rootView.findViewById(id);
      if (tvSwitch == null) {
        break missingId;
      }

      id = R.id.voice_view;
      ImageVoiceView voiceView = rootView.findViewById(id);
      if (voiceView == null) {
        break missingId;
      }

      return new FragmentRevisionRepeatReadingBinding((RelativeLayout) rootView, container,
          frImgContainer, imgCollect, imgPic, llRecordLayoutContainer, llText, llTranslate,
          llTypeTip, root, tvContinue, tvSentence, tvSkip, tvSwitch, voiceView);
    }
    // Example: if ll_text and voice_view are both absent, container through
    // ll_record_layout_container are found, the break comes at ll_text, and voice_view is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
