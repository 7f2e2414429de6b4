/*
 * Holds typed references to the views of activity_receive_award: an indicator row, an included
 * title bar, a save label and a ViewPager. inflate creates the view tree and passes its root to
 * bind. bind looks up each child by id, wraps the include in IncludeTitleBarBinding, and throws at
 * the first view it cannot find.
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

public final class ActivityReceiveAwardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout indicatorView;

  @NonNull
  public final IncludeTitleBarBinding llTitle;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final ViewPager vpPage;

  private ActivityReceiveAwardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout indicatorView, @NonNull IncludeTitleBarBinding llTitle,
      @NonNull TextView tvSave, @NonNull ViewPager vpPage) {
    this.rootView = rootView;
    this.indicatorView = indicatorView;
    this.llTitle = llTitle;
    this.tvSave = tvSave;
    this.vpPage = vpPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceiveAwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceiveAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and then attached by hand when asked, so passing
    // attachToParent as true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_receive_award, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceiveAwardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id naming
    // the first missing view. For example, a layout without tvSave exits here with id =
    // R.id.tvSave, and the message names that resource.
    missingId: {
      id = R.id.indicator_view;
      LinearLayout indicatorView = rootView.findViewById(id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.llTitle;
      View llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }
      IncludeTitleBarBinding binding_llTitle = IncludeTitleBarBinding.bind(llTitle);

      id = R.id.tvSave;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.vpPage;
      ViewPager vpPage = rootView.findViewById(id);
      if (vpPage == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; any other root type makes this cast throw
      // ClassCastException.
      return new ActivityReceiveAwardBinding((LinearLayout) rootView, indicatorView,
          binding_llTitle, tvSave, vpPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
