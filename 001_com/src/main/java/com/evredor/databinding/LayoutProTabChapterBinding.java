/*
 * Wraps an inflated layout_pro_tab_chapter view tree so callers get typed, non-null references to
 * its child views and its root. Creation runs one way: inflate loads the layout resource and
 * passes the root to bind. bind looks up fourteen children by id in a fixed order, then calls the
 * private constructor. The root must be a CardView, and card and getRoot return that same root
 * object. If any lookup returns null, bind stops at that id and throws, so no partly filled
 * instance is ever built.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class LayoutProTabChapterBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object as card.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Not found by id: bind casts the root itself to CardView, so this field aliases rootView.
   */
  @NonNull
  public final CardView card;

  /**
   * Like each public view field after it, this holds the matching findViewById result from bind.
   * It is never null, because bind throws before construction if any lookup fails.
   */
  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgFinishIndicator;

  @NonNull
  public final ImageView imgImprovement;

  @NonNull
  public final LinearLayout llChaptersProgress;

  @NonNull
  public final LinearLayout llImprovement;

  @NonNull
  public final LinearLayout llPartsProgress;

  @NonNull
  public final LinearLayout llState;

  @NonNull
  public final TextView tvChapterDesc;

  @NonNull
  public final TextView tvChapterProgress;

  @NonNull
  public final TextView tvChapterSequence;

  @NonNull
  public final TextView tvCoreProgress;

  @NonNull
  public final TextView tvImproveProgress;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvUnit;

  /**
   * Private, so instances only come from bind, which has already null-checked every view argument.
   */
  private LayoutProTabChapterBinding(@NonNull CardView rootView, @NonNull CardView card,
      @NonNull ImageView imgBg, @NonNull ImageView imgFinishIndicator,
      @NonNull ImageView imgImprovement, @NonNull LinearLayout llChaptersProgress,
      @NonNull LinearLayout llImprovement, @NonNull LinearLayout llPartsProgress,
      @NonNull LinearLayout llState, @NonNull TextView tvChapterDesc,
      @NonNull TextView tvChapterProgress, @NonNull TextView tvChapterSequence,
      @NonNull TextView tvCoreProgress, @NonNull TextView tvImproveProgress,
      @NonNull TextView tvState, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.card = card;
    this.imgBg = imgBg;
    this.imgFinishIndicator = imgFinishIndicator;
    this.imgImprovement = imgImprovement;
    this.llChaptersProgress = llChaptersProgress;
    this.llImprovement = llImprovement;
    this.llPartsProgress = llPartsProgress;
    this.llState = llState;
    this.tvChapterDesc = tvChapterDesc;
    this.tvChapterProgress = tvChapterProgress;
    this.tvChapterSequence = tvChapterSequence;
    this.tvCoreProgress = tvCoreProgress;
    this.tvImproveProgress = tvImproveProgress;
    this.tvState = tvState;
    this.tvUnit = tvUnit;
  }

  /**
   * Meets the ViewBinding contract by returning the CardView handed to bind, the top of the
   * inflated tree.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is left unattached.
   */
  @NonNull
  public static LayoutProTabChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates detached and adds the root with addView only when attachToParent is true.
   * parent must therefore be non-null in that case. A non-null parent still lets the inflater
   * build the root's layout params when not attaching.
   */
  @NonNull
  public static LayoutProTabChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_pro_tab_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a failed lookup throws with the root already placed in
    // parent.
    return bind(root);
  }

  /**
   * Throws ClassCastException on the first line if rootView is not a CardView, before any child
   * lookup. Otherwise it fails with a NullPointerException on the first absent child, in
   * declaration order.
   */
  @NonNull
  public static LayoutProTabChapterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break leaves this block with id still set to the failed lookup. For example, if img_bg is
    // found but img_finish_indicator is not, id equals R.id.img_finish_indicator when the throw
    // below runs.
    missingId: {
      CardView card = (CardView) rootView;

      id = R.id.img_bg;
      ImageView imgBg = rootView.findViewById(id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_finish_indicator;
      ImageView imgFinishIndicator = rootView.findViewById(id);
      if (imgFinishIndicator == null) {
        break missingId;
      }

      id = R.id.img_improvement;
      ImageView imgImprovement = rootView.findViewById(id);
      if (imgImprovement == null) {
        break missingId;
      }

      id = R.id.ll_chapters_progress;
      LinearLayout llChaptersProgress = rootView.findViewById(id);
      if (llChaptersProgress == null) {
        break missingId;
      }

      id = R.id.ll_improvement;
      LinearLayout llImprovement = rootView.findViewById(id);
      if (llImprovement == null) {
        break missingId;
      }

      id = R.id.ll_parts_progress;
      LinearLayout llPartsProgress = rootView.findViewById(id);
      if (llPartsProgress == null) {
        break missingId;
      }

      id = R.id.ll_state;
      LinearLayout llState = rootView.findViewById(id);
      if (llState == null) {
        break missingId;
      }

      id = R.id.tv_chapter_desc;
      TextView tvChapterDesc = rootView.findViewById(id);
      if (tvChapterDesc == null) {
        break missingId;
      }

      id = R.id.tv_chapter_progress;
      TextView tvChapterProgress = rootView.findViewById(id);
      if (tvChapterProgress == null) {
        break missingId;
      }

      id = R.id.tv_chapter_sequence;
      TextView tvChapterSequence = rootView.findViewById(id);
      if (tvChapterSequence == null) {
        break missingId;
      }

      id = R.id.tv_core_progress;
      TextView tvCoreProgress = rootView.findViewById(id);
      if (tvCoreProgress == null) {
        break missingId;
      }

      id = R.id.tv_improve_progress;
      TextView tvImproveProgress = rootView.findViewById(id);
      if (tvImproveProgress == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      // rootView is cast again here, so getRoot and card hand back one object.
      return new LayoutProTabChapterBinding((CardView) rootView, card, imgBg, imgFinishIndicator,
          imgImprovement, llChaptersProgress, llImprovement, llPartsProgress, llState,
          tvChapterDesc, tvChapterProgress, tvChapterSequence, tvCoreProgress, tvImproveProgress,
          tvState, tvUnit);
    }
    // getResourceName turns the numeric id into a package:type/entry string, so the example above
    // produces a message ending in id/img_finish_indicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
