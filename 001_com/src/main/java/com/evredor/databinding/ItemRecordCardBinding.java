/*
 * Gives typed access to the views of the item_record_card layout. An inflate overload builds the
 * tree, and bind exposes the CardView root again as cardView and finds the cover image, the record
 * line view and the sentence text by id. The binding holds references to the views but no other
 * state.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.RecordLinePlayView;
import com.evredor.view.TYTextView;

public final class ItemRecordCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final RecordLinePlayView lineRectView;

  @NonNull
  public final TYTextView tvSentence;

  private ItemRecordCardBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView imgCover, @NonNull RecordLinePlayView lineRectView,
      @NonNull TYTextView tvSentence) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imgCover = imgCover;
    this.lineRectView = lineRectView;
    this.tvSentence = tvSentence;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecordCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. addView below attaches the view when
    // attachToParent is true, and a null parent then throws.
    View root = inflater.inflate(R.layout.item_record_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run img_cover, line_rect_view, tv_sentence. Each result is assigned to a typed
    // local, so a view with the right id but the wrong class throws ClassCastException rather than
    // taking the break. If line_rect_view is missing, the break carries its id and tv_sentence is
    // skipped.
    missingId: {
      CardView cardView = (CardView) rootView;

      id = R.id.img_cover;
      ImageView imgCover = rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.line_rect_view;
      RecordLinePlayView lineRectView = rootView.findViewById(id);
      if (lineRectView == null) {
        break missingId;
      }

      id = R.id.tv_sentence;
      TYTextView tvSentence = rootView.findViewById(id);
      if (tvSentence == null) {
        break missingId;
      }

      return new ItemRecordCardBinding((CardView) rootView, cardView, imgCover, lineRectView,
          tvSentence);
    }
    // id holds the first id that was not found, turned into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
