/*
 * Binds the layout_kid_tab_chapter layout, a CardView root holding four ImageViews, three
 * LinearLayouts and six TextViews, and keeps each one as a public final field. The inflate
 * overloads create the tree and pass it to bind, which casts the root and then looks up the
 * thirteen children one by one in a fixed order. The first missing child stops the search and
 * becomes a NullPointerException naming that id. Otherwise the private constructor receives all
 * fifteen references at once, so a binding never exists partly filled.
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

public final class LayoutKidTabChapterBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is an alias of rootView: bind assigns the cast root itself, not a looked-up child.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgFinishIndicator;

  @NonNull
  public final ImageView imgImprovement;

  @NonNull
  public final ImageView imgWord;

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
   * The constructor is private, so bind is the only way to build an instance. It just stores the
   * references it is given, whose thirteen children bind has already checked for null.
   */
  private LayoutKidTabChapterBinding(@NonNull CardView rootView, @NonNull CardView card,
      @NonNull ImageView imgBg, @NonNull ImageView imgFinishIndicator,
      @NonNull ImageView imgImprovement, @NonNull ImageView imgWord,
      @NonNull LinearLayout llChaptersProgress, @NonNull LinearLayout llParts,
      @NonNull LinearLayout llState, @NonNull TextView tvChapterDesc,
      @NonNull TextView tvChapterName, @NonNull TextView tvChapterOrder,
      @NonNull TextView tvChapterProgress, @NonNull TextView tvState, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.card = card;
    this.imgBg = imgBg;
    this.imgFinishIndicator = imgFinishIndicator;
    this.imgImprovement = imgImprovement;
    this.imgWord = imgWord;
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

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the CardView root, the same object as card, to satisfy ViewBinding.
    return rootView;
  }

  @NonNull
  public static LayoutKidTabChapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is detached and has no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKidTabChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the inflater returns the layout root itself. Adding
    // it to parent happens separately below and requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_kid_tab_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKidTabChapterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // The cast comes before the lookups, so a non-CardView root throws ClassCastException before
      // any child is checked.
      CardView card = (CardView) rootView;

      // Lookups follow field order; changing the order only changes which id is reported when
      // several are missing.
      id = R.id.img_bg;
      ImageView imgBg = (ImageView) rootView.findViewById(id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_finish_indicator;
      ImageView imgFinishIndicator = (ImageView) rootView.findViewById(id);
      if (imgFinishIndicator == null) {
        break missingId;
      }

      id = R.id.img_improvement;
      ImageView imgImprovement = (ImageView) rootView.findViewById(id);
      if (imgImprovement == null) {
        break missingId;
      }

      id = R.id.img_word;
      ImageView imgWord = (ImageView) rootView.findViewById(id);
      if (imgWord == null) {
        break missingId;
      }

      id = R.id.ll_chapters_progress;
      LinearLayout llChaptersProgress = (LinearLayout) rootView.findViewById(id);
      if (llChaptersProgress == null) {
        break missingId;
      }

      id = R.id.ll_parts;
      LinearLayout llParts = (LinearLayout) rootView.findViewById(id);
      if (llParts == null) {
        break missingId;
      }

      id = R.id.ll_state;
      LinearLayout llState = (LinearLayout) rootView.findViewById(id);
      if (llState == null) {
        break missingId;
      }

      id = R.id.tv_chapter_desc;
      TextView tvChapterDesc = (TextView) rootView.findViewById(id);
      if (tvChapterDesc == null) {
        break missingId;
      }

      id = R.id.tv_chapter_name;
      TextView tvChapterName = (TextView) rootView.findViewById(id);
      if (tvChapterName == null) {
        break missingId;
      }

      id = R.id.tv_chapter_order;
      TextView tvChapterOrder = (TextView) rootView.findViewById(id);
      if (tvChapterOrder == null) {
        break missingId;
      }

      id = R.id.tv_chapter_progress;
      TextView tvChapterProgress = (TextView) rootView.findViewById(id);
      if (tvChapterProgress == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = (TextView) rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every local here has passed its null check, so all public fields of the result are
      // non-null.
      return new LayoutKidTabChapterBinding((CardView) rootView, card, imgBg, imgFinishIndicator,
          imgImprovement, imgWord, llChaptersProgress, llParts, llState, tvChapterDesc, tvChapterName,
          tvChapterOrder, tvChapterProgress, tvState, tvTitle);
    }
    // id still holds the last id tried. For example, if the first eleven lookups succeed and the
    // twelfth, tv_state, fails, id is R.id.tv_state and the message names tv_state.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
