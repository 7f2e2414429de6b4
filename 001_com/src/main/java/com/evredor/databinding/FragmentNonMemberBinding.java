/*
 * Binds the non-member layout, whose root is a TitledMultipleStatusContainer holding a content
 * frame, a recycler and two included layouts. bind finds each child by ID. For ll_bottom and
 * ll_title it builds nested bindings, so those fields expose the included views through their own
 * binding classes. A missing view at this level raises a NullPointerException named after its ID.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.member.ui.view.TitledMultipleStatusContainer;

public final class FragmentNonMemberBinding implements ViewBinding {
  @NonNull
  private final TitledMultipleStatusContainer rootView;

  @NonNull
  public final FrameLayout layoutContent;

  /**
   * Nested binding built from the ll_bottom view, not from this root.
   */
  @NonNull
  public final LayoutMemberCenterBottomBinding llBottom;

  @NonNull
  public final IncludeTitleBarBinding llTitle;

  /**
   * Same object as the root, so it and getRoot() return one view.
   */
  @NonNull
  public final TitledMultipleStatusContainer multipleStatusContainer;

  @NonNull
  public final RecyclerView rvRecycler;

  private FragmentNonMemberBinding(@NonNull TitledMultipleStatusContainer rootView,
      @NonNull FrameLayout layoutContent, @NonNull LayoutMemberCenterBottomBinding llBottom,
      @NonNull IncludeTitleBarBinding llTitle,
      @NonNull TitledMultipleStatusContainer multipleStatusContainer,
      @NonNull RecyclerView rvRecycler) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.llBottom = llBottom;
    this.llTitle = llTitle;
    this.multipleStatusContainer = multipleStatusContainer;
    this.rvRecycler = rvRecycler;
  }

  @Override
  @NonNull
  public TitledMultipleStatusContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNonMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNonMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_non_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNonMemberBinding bind(@NonNull View rootView) {
    // Any missing required view jumps out to the error below.
    int id;
    missingId: {
      id = R.id.layoutContent;
      FrameLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      View llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }
      // Runs only after ll_bottom is found. The nested bind does its own lookups and can throw its
      // own missing-view error, which propagates out of this method.
      LayoutMemberCenterBottomBinding binding_llBottom = LayoutMemberCenterBottomBinding.bind(llBottom);

      id = R.id.ll_title;
      View llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }
      // Same pattern as ll_bottom: the included view must exist here, and its inner views are
      // checked by IncludeTitleBarBinding.bind.
      IncludeTitleBarBinding binding_llTitle = IncludeTitleBarBinding.bind(llTitle);

      // No lookup and no ID change; the cast throws ClassCastException if the root is any other
      // type.
      TitledMultipleStatusContainer multipleStatusContainer = (TitledMultipleStatusContainer) rootView;

      id = R.id.rv_recycler;
      RecyclerView rvRecycler = rootView.findViewById(id);
      if (rvRecycler == null) {
        break missingId;
      }

      // The root is passed twice, once as the root and once as multipleStatusContainer.
      return new FragmentNonMemberBinding((TitledMultipleStatusContainer) rootView, layoutContent,
          binding_llBottom, binding_llTitle, multipleStatusContainer, rvRecycler);
    }
    // Reached only by a break at this level, with id set to the top-level view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
