/*
 * Gives typed access to the views of the item_form_fillgap_choice layout. An inflate overload
 * builds the tree and bind wraps it: the CardView root doubles as the card field, while the tip
 * image and the answer text are found by id. A binding exists only when every required view is
 * present, so its fields are never null.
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

public final class ItemFormFillgapChoiceBinding implements ViewBinding {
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

  private ItemFormFillgapChoiceBinding(@NonNull CardView rootView, @NonNull CardView card,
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
  public static ItemFormFillgapChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormFillgapChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. The view is added to it on the next lines,
    // and only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_form_fillgap_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormFillgapChoiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The root is cast to CardView before any lookup, so a root of another type throws
    // ClassCastException first. img_tip is checked before item_answer; if both are missing, only
    // img_tip is reported.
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

      return new ItemFormFillgapChoiceBinding((CardView) rootView, card, imgTip, itemAnswer);
    }
    // id still holds the id whose lookup returned null; its resource name completes the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
