/*
 * Wraps a layout whose root is a CardView containing a required TYTextView with ID item_choice.
 * The inflate overloads create the tree and hand it to bind, which resolves the text view and
 * returns the wrapper, or throws a NullPointerException naming the missing ID.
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

public final class ItemMakePhraseChoiceBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same instance as rootView, so any change made through card shows on the root.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final TYTextView itemChoice;

  private ItemMakePhraseChoiceBinding(@NonNull CardView rootView, @NonNull CardView card,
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
  public static ItemMakePhraseChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMakePhraseChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent without attaching lets the root get parent-specific layout params;
    // attaching, if requested, happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_make_phrase_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMakePhraseChoiceBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    CardView card = (CardView) rootView;

    int id;
    missingId: {
      id = R.id.item_choice;
      TYTextView itemChoice = rootView.findViewById(id);
      if (itemChoice == null) {
        break missingId;
      }

      return new ItemMakePhraseChoiceBinding((CardView) rootView, card, itemChoice);
    }
    // Converts the ID recorded before the break into its full resource name, so the exception
    // message shows a readable name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
