/*
 * Holds the single language text view of the item_clock_in_langusges_layout layout, whose root is
 * a FrameLayout. inflate builds the layout detached, optionally adds it to a parent and calls
 * bind. bind finds tv_language by id or throws, naming that id.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

/**
 * A view binding class for the layout 'item_clock_in_langusges_layout.xml'.
 */
public final class ItemClockInLangusgesLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Always non-null, because bind throws before construction if the view is absent.
   */
  @NonNull
  public final TextView tvLanguage;

  private ItemClockInLangusgesLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvLanguage) {
    this.rootView = rootView;
    this.tvLanguage = tvLanguage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClockInLangusgesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClockInLangusgesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that bind receives the item root rather than the parent.
    View root = inflater.inflate(R.layout.item_clock_in_langusges_layout, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClockInLangusgesLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name it if it is missing
    int id;
    missingId: {
      id = R.id.tv_language;
      TextView tvLanguage = rootView.findViewById(id);
      if (tvLanguage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      return new ItemClockInLangusgesLayoutBinding((FrameLayout) rootView, tvLanguage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
