/*
 * Binds the fragment_gift_page layout: a LinearLayout root with two LinearLayouts (ll_empty and
 * llIndicator) and a ViewPager. inflate creates the tree and passes it to bind. bind looks up the
 * three ids in order and either returns the binding or throws at the first absent one.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.evredor.R;

public final class FragmentGiftPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llIndicator;

  @NonNull
  public final ViewPager viewPager;

  private FragmentGiftPageBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llEmpty,
      @NonNull LinearLayout llIndicator, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.llIndicator = llIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiftPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; parent, if given, only shapes the root's layout
    // params.
    View root = inflater.inflate(R.layout.fragment_gift_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftPageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The ids mix snake case (ll_empty) and camelCase (llIndicator, viewPager), and the error
      // message uses the XML spelling.
      id = R.id.ll_empty;
      LinearLayout llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.llIndicator;
      LinearLayout llIndicator = rootView.findViewById(id);
      if (llIndicator == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only once all three views are found; the LinearLayout cast throws
      // ClassCastException if the root has another type.
      return new FragmentGiftPageBinding((LinearLayout) rootView, llEmpty, llIndicator, viewPager);
    }
    // For example, if ll_empty and llIndicator exist but viewPager does not, id is R.id.viewPager
    // and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
