/*
 * Wraps the item_pst_make_sentence_choice layout, whose root is a CardView, and exposes that root
 * plus one TYTextView child as public fields. Every inflation path leads into bind, which finds
 * the child by id and throws, naming the id, if it is absent.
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

public final class ItemPstMakeSentenceChoiceBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same CardView as rootView; bind casts the root rather than searching for it.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final TYTextView itemChoice;

  private ItemPstMakeSentenceChoiceBinding(@NonNull CardView rootView, @NonNull CardView card,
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
  public static ItemPstMakeSentenceChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPstMakeSentenceChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, but adding to it is left to the next step.
    View root = inflater.inflate(R.layout.item_pst_make_sentence_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPstMakeSentenceChoiceBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // Throws ClassCastException here if the inflated or passed root is not a CardView.
      CardView card = (CardView) rootView;

      id = R.id.item_choice;
      TYTextView itemChoice = (TYTextView) rootView.findViewById(id);
      if (itemChoice == null) {
        break missingId;
      }

      return new ItemPstMakeSentenceChoiceBinding((CardView) rootView, card, itemChoice);
    }
    // This is reached only through break, and id then still holds R.id.item_choice, the sole
    // required child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
