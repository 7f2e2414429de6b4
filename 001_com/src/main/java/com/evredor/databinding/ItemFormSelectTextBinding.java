/*
 * Gives typed access to the views of the item_form_select_text layout. An inflate overload creates
 * the tree and bind checks it: the CardView root is exposed again as card, and the tip image and
 * answer text are found by id beneath it. A missing child stops binding with a
 * NullPointerException that names the absent id.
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
import com.evredor.view.TYTextView;

public final class ItemFormSelectTextBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView imgTip;

  @NonNull
  public final TYTextView itemAnswer;

  private ItemFormSelectTextBinding(@NonNull CardView rootView, @NonNull CardView card,
      @NonNull ImageView imgTip, @NonNull TYTextView itemAnswer) {
    this.rootView = rootView;
    this.card = card;
    this.imgTip = imgTip;
    this.itemAnswer = itemAnswer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormSelectTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormSelectTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives correct layout parameters. Attachment
    // then follows attachToParent, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.item_form_select_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormSelectTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Casting the root first means a non-CardView root fails with ClassCastException before any
    // lookup. The lookups then run img_tip, then item_answer, and the break carries whichever id
    // came back null first.
    missingId: {
      CardView card = (CardView) rootView;

      id = R.id.img_tip;
      ImageView imgTip = rootView.findViewById(id);
      if (imgTip == null) {
        break missingId;
      }

      id = R.id.item_answer;
      TYTextView itemAnswer = rootView.findViewById(id);
      if (itemAnswer == null) {
        break missingId;
      }

      return new ItemFormSelectTextBinding((CardView) rootView, card, imgTip, itemAnswer);
    }
    // Only a break reaches this point, so id is the first missing view's id, resolved to
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
