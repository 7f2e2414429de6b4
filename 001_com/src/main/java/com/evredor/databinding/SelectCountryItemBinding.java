/*
 * Binds the select_country_item layout, a RelativeLayout root with five children found by id, one
 * of them a RoundAngleImageView. bind looks them up in order and throws a NullPointerException
 * naming the first id it does not find. Otherwise it wraps them in a binding whose fields are
 * fixed. The inflate overloads create the layout and delegate to bind.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.RoundAngleImageView;

public final class SelectCountryItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RoundAngleImageView imgCountry;

  @NonNull
  public final CheckBox itemCheckbox;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final View line;

  /**
   * Private: instances are made only by bind, after all five lookups returned views.
   */
  private SelectCountryItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull RoundAngleImageView imgCountry,
      @NonNull CheckBox itemCheckbox, @NonNull TextView itemName, @NonNull View line) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.imgCountry = imgCountry;
    this.itemCheckbox = itemCheckbox;
    this.itemName = itemName;
    this.line = line;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectCountryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no LayoutParams from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectCountryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.select_country_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectCountryItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // Found by id like every other child here; no field in this binding is filled from the root
      // itself.
      id = R.id.content_layout;
      RelativeLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.img_country;
      // The found view must be a RoundAngleImageView; a view of any other class throws
      // ClassCastException at this assignment rather than taking the missing-id path.
      RoundAngleImageView imgCountry = rootView.findViewById(id);
      if (imgCountry == null) {
        break missingId;
      }

      id = R.id.item_checkbox;
      CheckBox itemCheckbox = rootView.findViewById(id);
      if (itemCheckbox == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = rootView.findViewById(id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      // The root is cast last, after all five lookups, so a wrong root type shows up only when
      // every child exists.
      return new SelectCountryItemBinding((RelativeLayout) rootView, contentLayout, imgCountry,
          itemCheckbox, itemName, line);
    }
    // Example: if item_name and line are both missing, the lookups from content_layout through
    // item_checkbox succeed and the break happens at item_name. Only item_name is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
