/*
 * Holds direct references to the views of the item_chapter layout, whose root is a CardView. Both
 * inflate overloads inflate the layout detached, optionally add it to a parent, then pass it to
 * bind. bind looks up nine child views by id in a fixed order. It either builds the holder or
 * throws, naming the first id it could not find. The root view also serves as the card field.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.RoundAngleImageView;

/**
 * A view binding class for the layout 'item_chapter.xml'.
 */
public final class ItemChapterBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @Nullable
  public final CardView card;

  @Nullable
  public final RoundAngleImageView imgChapter;

  @Nullable
  public final LinearLayout llStartLearn;

  @Nullable
  public final TextView tvChapter;

  @Nullable
  public final TextView tvChapterDesc;

  @Nullable
  public final TextView tvChapterProgress;

  @Nullable
  public final TextView tvChapterTitle;

  @Nullable
  public final TextView tvCurrentIndex;

  @Nullable
  public final TextView tvNum;

  @Nullable
  public final TextView tvStartLearn;

  private ItemChapterBinding(@NonNull CardView rootView, @Nullable CardView card,
      @Nullable RoundAngleImageView imgChapter, @Nullable LinearLayout llStartLearn,
      @Nullable TextView tvChapter, @Nullable TextView tvChapterDesc,
      @Nullable TextView tvChapterProgress, @Nullable TextView tvChapterTitle,
      @Nullable TextView tvCurrentIndex, @Nullable TextView tvNum, @Nullable TextView tvStartLearn) {
    this.rootView = rootView;
    this.card = card;
    this.imgChapter = imgChapter;
    this.llStartLearn = llStartLearn;
    this.tvChapter = tvChapter;
    this.tvChapterDesc = tvChapterDesc;
    this.tvChapterProgress = tvChapterProgress;
    this.tvChapterTitle = tvChapterTitle;
    this.tvCurrentIndex = tvCurrentIndex;
    this.tvNum = tvNum;
    this.tvStartLearn = tvStartLearn;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, because inflate with attach true would
    // return the parent rather than the item root that bind needs. The root is then added by hand.
    View root = inflater.inflate(R.layout.item_chapter, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChapterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name it if it is missing
    int id;
    missingId: {
      // The cast throws ClassCastException before any lookup if the layout's root is not a
      // CardView.
      CardView card = (CardView) rootView;

      // Each lookup first stores its id, so that a break leaves id naming the view that was
      // missing.
      id = R.id.imgChapter;
      RoundAngleImageView imgChapter = rootView.findViewById(id);
      if (imgChapter == null) {
        // Leaving the labelled block skips the constructor and falls through to the throw below.
        break missingId;
      }

      id = R.id.llStartLearn;
      LinearLayout llStartLearn = rootView.findViewById(id);
      if (llStartLearn == null) {
        break missingId;
      }

      id = R.id.tvChapter;
      TextView tvChapter = rootView.findViewById(id);
      if (tvChapter == null) {
        break missingId;
      }

      id = R.id.tvChapterDesc;
      TextView tvChapterDesc = rootView.findViewById(id);
      if (tvChapterDesc == null) {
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

      // Reached only when all nine lookups returned views, so every field of the result is
      // non-null.
      return new ItemChapterBinding((CardView) rootView, card, imgChapter, llStartLearn, tvChapter,
          tvChapterDesc, tvChapterProgress, tvChapterTitle, tvCurrentIndex, tvNum, tvStartLearn);
    }
    // getResourceName gives the full package:type/entry name. For example, a layout without
    // tvChapterDesc yields a message ending in id/tvChapterDesc after its package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning a partly filled holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
