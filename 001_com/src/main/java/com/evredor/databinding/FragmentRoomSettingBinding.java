/*
 * Binds the fragment_room_setting layout, whose FrameLayout root must contain a GridView with id
 * gvOption. Callers inflate through either inflate overload or wrap an existing view with bind.
 * Every route goes through the single lookup in bind, which fails fast with the missing id's
 * resource name.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class FragmentRoomSettingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GridView gvOption;

  private FragmentRoomSettingBinding(@NonNull FrameLayout rootView, @NonNull GridView gvOption) {
    this.rootView = rootView;
    this.gvOption = gvOption;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced false here, so the parent only supplies layout params. The optional
    // addView below does the attaching, and a null parent with a true flag throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_room_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomSettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.gvOption;
      GridView gvOption = rootView.findViewById(id);
      if (gvOption == null) {
        break missingId;
      }

      // findViewById also matches the root itself. The cast throws ClassCastException if the
      // layout root is not a FrameLayout.
      return new FragmentRoomSettingBinding((FrameLayout) rootView, gvOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
