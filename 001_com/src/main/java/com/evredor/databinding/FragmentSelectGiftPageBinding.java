/*
 * Binds the fragment_select_gift_page layout: a LinearLayout root holding an indicator row, a type
 * label and a ViewPager. bind resolves the three children in turn and either returns a complete
 * binding or throws, naming the first one not found. Both inflate overloads go through bind, so
 * holders of this object can treat every field as non-null.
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
import androidx.viewpager.widget.ViewPager;

import com.evredor.R;

public final class FragmentSelectGiftPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llIndicator;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final ViewPager viewPager;

  private FragmentSelectGiftPageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llIndicator, @NonNull TextView tvType, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.llIndicator = llIndicator;
    this.tvType = tvType;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectGiftPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectGiftPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; addView attaches the root when asked, so a true
    // flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_select_gift_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectGiftPageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.llIndicator;
      LinearLayout llIndicator = rootView.findViewById(id);
      if (llIndicator == null) {
        break missingId;
      }

      // The id name tv_type differs from the field name tvType, so the error message for this view
      // shows tv_type.
      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root cast throws ClassCastException for
      // a non-LinearLayout root.
      return new FragmentSelectGiftPageBinding((LinearLayout) rootView, llIndicator, tvType,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
