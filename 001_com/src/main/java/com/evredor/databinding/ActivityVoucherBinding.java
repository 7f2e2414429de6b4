/*
 * Binds the activity_voucher layout: an included title bar, a multiple-status container and a
 * recycler list under a LinearLayout root. inflate creates the tree, and bind looks up the three
 * children by id in that order. It builds the holder only when all three exist; otherwise it
 * throws a NullPointerException that names the first missing id. The title bar is reached through
 * its own nested binding rather than as a raw view.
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
import com.evredor.component.multiStatus.MultipleStatusContainer;

public final class ActivityVoucherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeTitleBarBinding llTitle;

  @NonNull
  public final MultipleStatusContainer multipleStatusContainer;

  @NonNull
  public final RecyclerView rvRecycler;

  private ActivityVoucherBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeTitleBarBinding llTitle,
      @NonNull MultipleStatusContainer multipleStatusContainer,
      @NonNull RecyclerView rvRecycler) {
    this.rootView = rootView;
    this.llTitle = llTitle;
    this.multipleStatusContainer = multipleStatusContainer;
    this.rvRecycler = rvRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null. The inflater itself never attaches, so
    // the returned root is always the layout's own top view.
    View root = inflater.inflate(R.layout.activity_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoucherBinding bind(@NonNull View rootView) {
    // Each step records the id it looks up, so a failed lookup can name the missing view.
    int id;
    missingId: {
      id = R.id.ll_title;
      // Looked up as a plain View; IncludeTitleBarBinding.bind receives it next, and its result is
      // what the llTitle field stores.
      View llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }
      IncludeTitleBarBinding binding_llTitle = IncludeTitleBarBinding.bind(llTitle);

      id = R.id.multipleStatusContainer;
      MultipleStatusContainer multipleStatusContainer = rootView.findViewById(id);
      if (multipleStatusContainer == null) {
        break missingId;
      }

      id = R.id.rv_recycler;
      RecyclerView rvRecycler = rootView.findViewById(id);
      if (rvRecycler == null) {
        break missingId;
      }

      // The constructor runs only when all three lookups succeeded, and the root cast requires a
      // LinearLayout top element.
      return new ActivityVoucherBinding((LinearLayout) rootView, binding_llTitle,
          multipleStatusContainer, rvRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
