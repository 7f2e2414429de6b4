/*
 * Wraps a layout whose root is a CardView holding a required TYTextView, giving callers typed
 * access to both. Each inflate overload builds the view tree and hands it to bind, which looks the
 * text view up by ID and either returns the wrapper or throws; bind can also be called on a view
 * inflated elsewhere.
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

public final class ItemFillGapAnswerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same object as rootView, cast to CardView and exposed under its own name.
   */
  @NonNull
  public final CardView item;

  @NonNull
  public final TYTextView tvAnswer;

  private ItemFillGapAnswerBinding(@NonNull CardView rootView, @NonNull CardView item,
      @NonNull TYTextView tvAnswer) {
    this.rootView = rootView;
    this.item = item;
    this.tvAnswer = tvAnswer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFillGapAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFillGapAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root gets matching layout params; attaching
    // happens by hand below, and attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_fill_gap_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFillGapAnswerBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    CardView item = (CardView) rootView;

    int id;
    missingId: {
      id = R.id.tv_answer;
      TYTextView tvAnswer = rootView.findViewById(id);
      if (tvAnswer == null) {
        break missingId;
      }

      return new ItemFillGapAnswerBinding((CardView) rootView, item, tvAnswer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
