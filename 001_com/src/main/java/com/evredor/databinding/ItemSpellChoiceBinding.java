/*
 * Holds the item_spell_choice layout, whose root is a CardView, together with its TYTextView
 * tv_word. inflate builds the root, attaches it only on request and passes it to bind. bind needs
 * only one lookup, because cardView is the root itself.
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

public final class ItemSpellChoiceBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TYTextView tvWord;

  private ItemSpellChoiceBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull TYTextView tvWord) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpellChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpellChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflated CardView is what reaches bind, and the parent supplies
    // only its layout parameters.
    View root = inflater.inflate(R.layout.item_spell_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpellChoiceBinding bind(@NonNull View rootView) {
    // cardView is the root itself and not a child found by ID, so both fields refer to the same
    // object. The cast runs before any lookup, so a root that is not a CardView throws
    // ClassCastException at once.
    CardView cardView = (CardView) rootView;

    int id;
    missingId: {
      // tv_word must be a TYTextView. A view of another type under this ID throws
      // ClassCastException on assignment.
      id = R.id.tv_word;
      TYTextView tvWord = rootView.findViewById(id);
      if (tvWord == null) {
        break missingId;
      }

      return new ItemSpellChoiceBinding((CardView) rootView, cardView, tvWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
