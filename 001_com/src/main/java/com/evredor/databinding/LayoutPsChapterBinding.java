/*
 * Turns an inflated layout_ps_chapter view tree into a holder with typed, non-null fields for each
 * required child and for the root. inflate loads the layout and always passes its root to bind.
 * bind casts the root to CardView, then finds fourteen children by id one after another. It builds
 * the holder only after every lookup succeeds and otherwise throws, naming the first id it could
 * not find. The card field and getRoot both refer to the root itself.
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

public final class LayoutPsChapterBinding implements ViewBinding {
  /**
   * Private copy of the root, reached through getRoot and identical to card.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Set from a cast of the root rather than a findViewById call, so it needs no null check.
   */
  @NonNull
  public final CardView card;

  /**
   * Each public view field from here on holds the findViewById result for its matching R.id in
   * bind. Each is non-null once an instance exists.
   */
  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgFinishIndicator;

  @NonNull
  public final ImageView imgImprovement;

  @NonNull
  public final ImageView imgTest;

  @NonNull
  public final ImageView imgTextbook;

  @NonNull
  public final LinearLayout llChaptersProgress;

  @NonNull
  public final LinearLayout llParts;

  @NonNull
  public final LinearLayout llState;

  @NonNull
  public final TextView tvChapterDesc;

  @NonNull
  public final TextView tvChapterName;

  @NonNull
  public final TextView tvChapterOrder;

  @NonNull
  public final TextView tvChapterProgress;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after confirming that no argument is null.
   */
  private LayoutPsChapterBinding(@NonNull CardView rootView, @NonNull CardView card,
      @NonNull ImageView imgBg, @NonNull ImageView imgFinishIndicator,
      @NonNull ImageView imgImprovement, @NonNull ImageView imgTest,
      @NonNull ImageView imgTextbook, @NonNull LinearLayout llChaptersProgress,
      @NonNull LinearLayout llParts, @NonNull LinearLayout llState, @NonNull TextView tvChapterDesc,
      @NonNull TextView tvChapterName, @NonNull TextView tvChapterOrder,
      @NonNull TextView tvChapterProgress, @NonNull TextView tvState, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.card = card;
    this.imgBg = imgBg;
    this.imgFinishIndicator = imgFinishIndicator;
    this.imgImprovement = imgImprovement;
    this.imgTest = imgTest;
    this.imgTextbook = imgTextbook;
    this.llChaptersProgress = llChaptersProgress;
    this.llParts = llParts;
    this.llState = llState;
    this.tvChapterDesc = tvChapterDesc;
    this.tvChapterName = tvChapterName;
    this.tvChapterOrder = tvChapterOrder;
    this.tvChapterProgress = tvChapterProgress;
    this.tvState = tvState;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the CardView that bind received, i.e. the outermost view of the layout.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching, so the root has no
   * container layout params.
   */
  @NonNull
  public static LayoutPsChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never told to attach; attaching is done here by addView when attachToParent is
   * true. That path requires a non-null parent.
   */
  @NonNull
  public static LayoutPsChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ps_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Called after any attach, so a missing child throws while the root is already inside parent.
    return bind(root);
  }

  /**
   * A root that is not a CardView fails at once with ClassCastException. Otherwise the first child
   * id absent from the tree ends the method with a NullPointerException.
   */
  @NonNull
  public static LayoutPsChapterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each break skips to the throw below, carrying the id of the lookup that failed. If only
    // tv_title is absent, all thirteen earlier lookups succeed and id is R.id.tv_title at the
    // throw.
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

      id = R.id.img_test;
      ImageView imgTest = rootView.findViewById(id);
      if (imgTest == null) {
        break missingId;
      }

      id = R.id.img_textbook;
      ImageView imgTextbook = rootView.findViewById(id);
      if (imgTextbook == null) {
        break missingId;
      }

      id = R.id.ll_chapters_progress;
      LinearLayout llChaptersProgress = rootView.findViewById(id);
      if (llChaptersProgress == null) {
        break missingId;
      }

      id = R.id.ll_parts;
      LinearLayout llParts = rootView.findViewById(id);
      if (llParts == null) {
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

      id = R.id.tv_chapter_name;
      TextView tvChapterName = rootView.findViewById(id);
      if (tvChapterName == null) {
        break missingId;
      }

      id = R.id.tv_chapter_order;
      TextView tvChapterOrder = rootView.findViewById(id);
      if (tvChapterOrder == null) {
        break missingId;
      }

      id = R.id.tv_chapter_progress;
      TextView tvChapterProgress = rootView.findViewById(id);
      if (tvChapterProgress == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast once more for the rootView argument, so card and rootView hold the same
      // object.
      return new LayoutPsChapterBinding((CardView) rootView, card, imgBg, imgFinishIndicator,
          imgImprovement, imgTest, imgTextbook, llChaptersProgress, llParts, llState, tvChapterDesc,
          tvChapterName, tvChapterOrder, tvChapterProgress, tvState, tvTitle);
    }
    // Converts the int id to its package:type/entry resource name, so a missing tv_title gives a
    // message ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
