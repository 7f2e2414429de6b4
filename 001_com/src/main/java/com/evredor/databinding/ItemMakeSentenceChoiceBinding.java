/*
 * Gives typed access to the views of the item_make_sentence_choice layout. An inflate overload
 * builds the tree, and bind exposes the CardView root again as card and finds the choice text by
 * id.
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

public final class ItemMakeSentenceChoiceBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final TYTextView itemChoice;

  private ItemMakeSentenceChoiceBinding(@NonNull CardView rootView, @NonNull CardView card,
      @NonNull TYTextView itemChoice) {
    this.rootView = rootView;
    this.card = card;
    this.itemChoice = itemChoice;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMakeSentenceChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMakeSentenceChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. addView below attaches the view when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_make_sentence_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMakeSentenceChoiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The root is cast before the lookup, so a root of another type throws ClassCastException. A
    // null item_choice breaks out with id still set for the message.
    missingId: {
      CardView card = (CardView) rootView;

      id = R.id.item_choice;
      TYTextView itemChoice = rootView.findViewById(id);
      if (itemChoice == null) {
        break missingId;
      }

      return new ItemMakeSentenceChoiceBinding((CardView) rootView, card, itemChoice);
    }
    // Resolves the missing id to its package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
