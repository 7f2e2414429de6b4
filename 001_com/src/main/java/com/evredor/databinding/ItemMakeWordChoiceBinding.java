/*
 * Gives typed access to the views of the item_make_word_choice layout. An inflate overload builds
 * the tree, and bind exposes the CardView root again as card and finds the choice text by id.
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

public final class ItemMakeWordChoiceBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final TYTextView itemChoice;

  private ItemMakeWordChoiceBinding(@NonNull CardView rootView, @NonNull CardView card,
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
  public static ItemMakeWordChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMakeWordChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. The view is attached below when attachToParent
    // is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_make_word_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMakeWordChoiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A root that is not a CardView fails the cast before the lookup. A null item_choice breaks
    // out with id kept for the message.
    missingId: {
      CardView card = (CardView) rootView;

      id = R.id.item_choice;
      TYTextView itemChoice = rootView.findViewById(id);
      if (itemChoice == null) {
        break missingId;
      }

      return new ItemMakeWordChoiceBinding((CardView) rootView, card, itemChoice);
    }
    // Turns the missing id into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
