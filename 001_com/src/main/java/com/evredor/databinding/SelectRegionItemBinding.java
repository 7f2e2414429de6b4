/*
 * Binds the select_region_item layout, a RelativeLayout root with five children found by id: the
 * country item's four non-image views plus a tv_letter TextView. bind looks them up in order and
 * throws a NullPointerException naming the first missing id. Otherwise it returns a binding whose
 * fields stay fixed; inflate only creates the layout and calls bind.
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

public final class SelectRegionItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final CheckBox itemCheckbox;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvLetter;

  /**
   * Private so that bind, after all five lookups succeed, is the only source of instances.
   */
  private SelectRegionItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull CheckBox itemCheckbox,
      @NonNull TextView itemName, @NonNull View line, @NonNull TextView tvLetter) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.itemCheckbox = itemCheckbox;
    this.itemName = itemName;
    this.line = line;
    this.tvLetter = tvLetter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectRegionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectRegionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout root is returned for bind; attachToParent then relies on
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.select_region_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectRegionItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.content_layout;
      RelativeLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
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

      // line is taken as a plain View, so a view of any class with this id is accepted.
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      // tv_letter is checked last, so it is reported only when the four earlier ids are all
      // present.
      id = R.id.tv_letter;
      TextView tvLetter = rootView.findViewById(id);
      if (tvLetter == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here; another root type throws ClassCastException, but
      // only after every lookup has passed.
      return new SelectRegionItemBinding((RelativeLayout) rootView, contentLayout, itemCheckbox,
          itemName, line, tvLetter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
