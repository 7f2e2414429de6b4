/*
 * Wraps the layout_ielts_tab view tree and exposes its image and title views as final fields. The
 * one-argument inflate calls the three-argument one, which inflates the tree and passes it to
 * bind. bind looks up each child by id once, so callers read the fields instead of repeating
 * lookups.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

/**
 * Bindings for `layout_ielts_tab`.
 */
public final class LayoutIeltsTabBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView imgMateTab;

  public final TextView tvTabTitle;

  private LayoutIeltsTabBinding(ConstraintLayout rootView, ImageView imgMateTab,
      TextView tvTabTitle) {
    this.rootView = rootView;
    this.imgMateTab = imgMateTab;
    this.tvTabTitle = tvTabTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutIeltsTabBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutIeltsTabBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout params, and the
    // inflater returns the layout's own root rather than the parent, which bind needs. Attaching
    // happens afterwards, so a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_ielts_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutIeltsTabBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_mate_tab;
      ImageView imgMateTab = rootView.findViewById(id);
      if (imgMateTab == null) {
        break missingId;
      }

      id = R.id.tv_tab_title;
      TextView tvTabTitle = rootView.findViewById(id);
      if (tvTabTitle == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout root, and a root of another type throws
      // ClassCastException here.
      return new LayoutIeltsTabBinding((ConstraintLayout) rootView, imgMateTab, tvTabTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
