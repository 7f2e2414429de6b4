/*
 * Binds the layout_iq_exotica_tab tree, a FrameLayout root holding two parallel tab entries, Scene
 * and Study, each made of a LinearLayout, an image and a text. bind looks up all six children by
 * id: images first, then containers, then texts. It builds the binding only when none is missing.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.evredor.R;

/**
 * Bindings for `layout_iq_exotica_tab`.
 */
public final class LayoutIqExoticaTabBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageView imgTabScene;

  public final ImageView imgTabStudy;

  public final LinearLayout llTabScene;

  public final LinearLayout llTabStudy;

  public final TextView tvTabScene;

  public final TextView tvTabStudy;

  private LayoutIqExoticaTabBinding(FrameLayout rootView, ImageView imgTabScene,
      ImageView imgTabStudy, LinearLayout llTabScene, LinearLayout llTabStudy,
      TextView tvTabScene, TextView tvTabStudy) {
    this.rootView = rootView;
    this.imgTabScene = imgTabScene;
    this.imgTabStudy = imgTabStudy;
    this.llTabScene = llTabScene;
    this.llTabStudy = llTabStudy;
    this.tvTabScene = tvTabScene;
    this.tvTabStudy = tvTabStudy;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static LayoutIqExoticaTabBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller decides later where the returned
    // root goes.
    return inflate(inflater, null, false);
  }

  public static LayoutIqExoticaTabBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent but attaching only through addView keeps the returned view the layout
    // root, which bind requires. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_iq_exotica_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of the checks decides which id is reported when several are missing. Example: if
   * both llTabScene and tvTabStudy are absent, the lookup stops at llTabScene, so only that name
   * appears in the message.
   */
  public static LayoutIqExoticaTabBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imgTabScene;
      ImageView imgTabScene = rootView.findViewById(id);
      if (imgTabScene == null) {
        break missingId;
      }

      id = R.id.imgTabStudy;
      ImageView imgTabStudy = rootView.findViewById(id);
      if (imgTabStudy == null) {
        break missingId;
      }

      id = R.id.llTabScene;
      LinearLayout llTabScene = rootView.findViewById(id);
      if (llTabScene == null) {
        break missingId;
      }

      id = R.id.llTabStudy;
      LinearLayout llTabStudy = rootView.findViewById(id);
      if (llTabStudy == null) {
        break missingId;
      }

      id = R.id.tvTabScene;
      TextView tvTabScene = rootView.findViewById(id);
      if (tvTabScene == null) {
        break missingId;
      }

      id = R.id.tvTabStudy;
      TextView tvTabStudy = rootView.findViewById(id);
      if (tvTabStudy == null) {
        break missingId;
      }

      // The FrameLayout cast of the root happens only after all six lookups succeed.
      return new LayoutIqExoticaTabBinding((FrameLayout) rootView, imgTabScene, imgTabStudy,
          llTabScene, llTabStudy, tvTabScene, tvTabStudy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
