/*
 * Gives typed access to the views of the item_language layout, so callers can set its two labels
 * and the view beside them without looking them up again. Both inflate overloads end in bind. bind
 * finds each required child by ID and either builds the holder or throws, naming the first ID it
 * could not find. The one-argument inflate passes no parent, so the inflated root gets no layout
 * params from a container.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class ItemLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCountyName;

  @NonNull
  public final TextView tvInitials;

  @NonNull
  public final View viewInitials;

  private ItemLanguageBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCountyName,
      @NonNull TextView tvInitials, @NonNull View viewInitials) {
    this.rootView = rootView;
    this.tvCountyName = tvCountyName;
    this.tvInitials = tvInitials;
    this.viewInitials = viewInitials;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. Otherwise it would return the parent instead of the
    // layout root, and bind needs the layout root. Attaching is done by hand just below, so
    // passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it still holds the ID that was not
    // found. If both tv_initials and view_initials are absent, only tv_initials is reported.
    missingId: {
      id = R.id.tv_county_name;
      TextView tvCountyName = rootView.findViewById(id);
      if (tvCountyName == null) {
        break missingId;
      }

      id = R.id.tv_initials;
      TextView tvInitials = rootView.findViewById(id);
      if (tvInitials == null) {
        break missingId;
      }

      id = R.id.view_initials;
      View viewInitials = rootView.findViewById(id);
      if (viewInitials == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemLanguageBinding((LinearLayout) rootView, tvCountyName, tvInitials,
          viewInitials);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
