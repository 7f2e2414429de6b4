/*
 * Binds the item_form_multi_choice layout: the root CardView is kept both as rootView and as card,
 * and item_answer is the one child looked up. bind returns the binding only once that child is
 * found and otherwise throws, naming its ID.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.TYTextView;

public final class ItemFormMultiChoiceBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final TYTextView itemAnswer;

  private ItemFormMultiChoiceBinding(@NonNull CardView rootView, @NonNull CardView card,
      @NonNull TYTextView itemAnswer) {
    this.rootView = rootView;
    this.card = card;
    this.itemAnswer = itemAnswer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormMultiChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormMultiChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is not attached to during inflation, so the CardView
    // root is returned; it is added only when attachToParent is true, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_form_multi_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormMultiChoiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast throws ClassCastException if the layout root is not a CardView, before
      // item_answer is searched.
      CardView card = (CardView) rootView;

      id = R.id.item_answer;
      TYTextView itemAnswer = rootView.findViewById(id);
      if (itemAnswer == null) {
        break missingId;
      }

      return new ItemFormMultiChoiceBinding((CardView) rootView, card, itemAnswer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
