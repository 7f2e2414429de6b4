/*
 * Inflates views straight into a caller-supplied parent, which then serves as the root holding a
 * Banner from com.youth.banner. There is no parentless inflate, and bind keeps the root as a plain
 * View with no cast.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.youth.banner.Banner;

public final class LayoutStudyTabAcitivityBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Banner banner;

  private LayoutStudyTabAcitivityBinding(@NonNull View rootView, @NonNull Banner banner) {
    this.rootView = rootView;
    this.banner = banner;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStudyTabAcitivityBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so this check turns a null parent into
    // an immediate NullPointerException labelled parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so bind searches the whole parent, including
    // any views it already held.
    inflater.inflate(R.layout.layout_study_tab_acitivity, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutStudyTabAcitivityBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      return new LayoutStudyTabAcitivityBinding(rootView, banner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
