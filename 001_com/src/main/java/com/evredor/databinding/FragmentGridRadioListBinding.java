/*
 * Binds the fragment_grid_radio_list layout, a LinearLayout root around one RecyclerView, and
 * exposes that list through the recyclerview field.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class FragmentGridRadioListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerview;

  private FragmentGridRadioListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGridRadioListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGridRadioListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only supplies layout parameters. The addView below
    // attaches when requested and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_grid_radio_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGridRadioListBinding bind(@NonNull View rootView) {
    // With just one required view, bind uses a plain if/else instead of a labelled block. A null
    // lookup throws a NullPointerException naming recyclerview; otherwise the root is cast to
    // LinearLayout and wrapped.
    int id = R.id.recyclerview;
    RecyclerView recyclerview = (RecyclerView) rootView.findViewById(id);
    if (recyclerview == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(id)));
    } else {
      return new FragmentGridRadioListBinding((LinearLayout) rootView, recyclerview);
    }
  }
}
