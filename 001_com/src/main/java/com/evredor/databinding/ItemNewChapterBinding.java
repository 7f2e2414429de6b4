/*
 * Wraps the item_new_chapter layout, whose root must be a CardView, and keeps typed references to
 * that root and to nine views found inside it by id. Callers either inflate the layout through one
 * of the two inflate methods, both of which end in bind, or pass an already inflated root straight
 * to bind. bind looks up each required id in a fixed order and stops at the first one it cannot
 * find. An instance is therefore built only when every field is non-null, and its fields never
 * change afterwards.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.RoundAngleImageView;

@SuppressWarnings("ALL")
public final class ItemNewChapterBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final RoundAngleImageView imgChapter;

  @NonNull
  public final FrameLayout llStartLearn;

  @NonNull
  public final TextView tvChapter;

  @NonNull
  public final TextView tvChapterProgress;

  @NonNull
  public final TextView tvChapterTitle;

  @NonNull
  public final TextView tvCurrentIndex;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvStartLearn;

  @NonNull
  public final TextView tvStartScene;

  /**
   * Private, so bind is the only caller, and it calls this only after every lookup has succeeded.
   */
  private ItemNewChapterBinding(@NonNull CardView rootView, @NonNull CardView card,
      @NonNull RoundAngleImageView imgChapter, @NonNull FrameLayout llStartLearn,
      @NonNull TextView tvChapter, @NonNull TextView tvChapterProgress,
      @NonNull TextView tvChapterTitle, @NonNull TextView tvCurrentIndex, @NonNull TextView tvNum,
      @NonNull TextView tvStartLearn, @NonNull TextView tvStartScene) {
    this.rootView = rootView;
    this.card = card;
    this.imgChapter = imgChapter;
    this.llStartLearn = llStartLearn;
    this.tvChapter = tvChapter;
    this.tvChapterProgress = tvChapterProgress;
    this.tvChapterTitle = tvChapterTitle;
    this.tvCurrentIndex = tvCurrentIndex;
    this.tvNum = tvNum;
    this.tvStartLearn = tvStartLearn;
    this.tvStartScene = tvStartScene;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewChapterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's
    // layout_ attributes in the XML are dropped. Use the three-argument form when the view goes
    // into a list or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater uses parent only to generate layout params. Attaching
    // is done by hand below, which keeps the returned view the inflated root rather than the
    // parent.
    View root = inflater.inflate(R.layout.item_new_chapter, parent, false);
    // attachToParent true requires a non-null parent; with a null parent, addView is called on
    // null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewChapterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Throws ClassCastException before any id is checked if the layout's root is not a CardView.
      CardView card = (CardView) rootView;

      // Lookups run in field order, and findViewById also matches the root itself. The first null
      // result leaves the block, so only that id is reported and the later ones are never checked.
      id = R.id.imgChapter;
      RoundAngleImageView imgChapter = rootView.findViewById(id);
      if (imgChapter == null) {
        break missingId;
      }

      id = R.id.llStartLearn;
      FrameLayout llStartLearn = rootView.findViewById(id);
      if (llStartLearn == null) {
        break missingId;
      }

      id = R.id.tvChapter;
      TextView tvChapter = rootView.findViewById(id);
      if (tvChapter == null) {
        break missingId;
      }

      id = R.id.tvChapterProgress;
      TextView tvChapterProgress = rootView.findViewById(id);
      if (tvChapterProgress == null) {
        break missingId;
      }

      id = R.id.tvChapterTitle;
      TextView tvChapterTitle = rootView.findViewById(id);
      if (tvChapterTitle == null) {
        break missingId;
      }

      id = R.id.tv_current_index;
      TextView tvCurrentIndex = rootView.findViewById(id);
      if (tvCurrentIndex == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvStartLearn;
      TextView tvStartLearn = rootView.findViewById(id);
      if (tvStartLearn == null) {
        break missingId;
      }

      id = R.id.tvStartScene;
      TextView tvStartScene = rootView.findViewById(id);
      if (tvStartScene == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view.
      return new ItemNewChapterBinding((CardView) rootView, card, imgChapter, llStartLearn,
          tvChapter, tvChapterProgress, tvChapterTitle, tvCurrentIndex, tvNum, tvStartLearn,
          tvStartScene);
    }
    // Turns the numeric id left by the failed lookup into its package:type/entry name, so a
    // missing tv_num shows up in the message under its id name tv_num rather than as a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
