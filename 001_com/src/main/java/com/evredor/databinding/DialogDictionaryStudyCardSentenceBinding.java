/*
 * Gives typed access to the views of the dialog_dictionary_study_card_sentence layout, whose root
 * must be a LinearLayout. Both inflate overloads build the tree and pass its root to bind. bind
 * resolves every child once, in field order, and hands them to the private constructor, so any
 * instance a caller holds has all its views found. A layout missing one of the ids fails inside
 * bind instead of at first use.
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
import com.evredor.component.recorder.common.IatCommonRecorder;
import com.evredor.component.view.RatioCardView;
import com.evredor.dictionary.ui.view.player.DictAudioPlayView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogDictionaryStudyCardSentenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DictAudioPlayView audioPlayer;

  @NonNull
  public final RatioCardView cardView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final IatCommonRecorder iatCommonRecorder;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CircleImageView imgAvatar;

  @NonNull
  public final LinearLayout llSound;

  @NonNull
  public final TextView tvSentence;

  private DialogDictionaryStudyCardSentenceBinding(@NonNull LinearLayout rootView,
      @NonNull DictAudioPlayView audioPlayer, @NonNull RatioCardView cardView,
      @NonNull LinearLayout container, @NonNull IatCommonRecorder iatCommonRecorder,
      @NonNull ImageView imageView, @NonNull CircleImageView imgAvatar,
      @NonNull LinearLayout llSound, @NonNull TextView tvSentence) {
    this.rootView = rootView;
    this.audioPlayer = audioPlayer;
    this.cardView = cardView;
    this.container = container;
    this.iatCommonRecorder = iatCommonRecorder;
    this.imageView = imageView;
    this.imgAvatar = imgAvatar;
    this.llSound = llSound;
    this.tvSentence = tvSentence;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDictionaryStudyCardSentenceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets default layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDictionaryStudyCardSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so inflate returns the layout root, not parent, while
    // parent still shapes the root's layout params; attaching is then done by hand. Passing true
    // with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.dialog_dictionary_study_card_sentence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDictionaryStudyCardSentenceBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the first null result breaks out with id naming that view,
    // and later views are not searched.
    missingId: {
      id = R.id.audioPlayer;
      DictAudioPlayView audioPlayer = rootView.findViewById(id);
      if (audioPlayer == null) {
        break missingId;
      }

      id = R.id.cardView;
      RatioCardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      // No lookup here: the root itself serves as container. The unchecked cast throws
      // ClassCastException for a root of another type, before the later ids are tried.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.iatCommonRecorder;
      IatCommonRecorder iatCommonRecorder = rootView.findViewById(id);
      if (iatCommonRecorder == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      CircleImageView imgAvatar = rootView.findViewById(id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.ll_sound;
      LinearLayout llSound = rootView.findViewById(id);
      if (llSound == null) {
        break missingId;
      }

      id = R.id.tvSentence;
      TextView tvSentence = rootView.findViewById(id);
      if (tvSentence == null) {
        break missingId;
      }

      return new DialogDictionaryStudyCardSentenceBinding((LinearLayout) rootView, audioPlayer,
          cardView, container, iatCommonRecorder, imageView, imgAvatar, llSound, tvSentence);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
