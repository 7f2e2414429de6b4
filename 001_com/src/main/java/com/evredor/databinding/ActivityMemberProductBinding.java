/*
 * View-binding holder for activity_member_product. It finds nine required children under a
 * FrameLayout root and keeps them as final fields, two of them wrapped in their own nested binding
 * classes. inflate builds the view tree and passes it to bind. bind looks up each id in a fixed
 * order and either builds the holder or throws a NullPointerException naming the first id it could
 * not find.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.component.multiStatus.MultipleStatusContainer;

public final class ActivityMemberProductBinding implements ViewBinding {
  /**
   * Private, and reachable only through getRoot, the ViewBinding accessor.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgCover1;

  @NonNull
  public final ImageView imgCover2;

  @NonNull
  public final ImageView imgCover3;

  @NonNull
  public final ImageView imgScrollTip;

  /**
   * Nested binding for the included bottom layout, built by bind from the view found under that
   * id.
   */
  @NonNull
  public final LayoutMemberProductBottomBinding llBottom;

  @NonNull
  public final LinearLayout llMemberCover;

  /**
   * Nested binding for the included title layout, built the same way from its own root view.
   */
  @NonNull
  public final InlcudeMemberTitleBinding llTitle;

  @NonNull
  public final MultipleStatusContainer multipleStatusContainer;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ActivityMemberProductBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgCover1,
      @NonNull ImageView imgCover2, @NonNull ImageView imgCover3, @NonNull ImageView imgScrollTip,
      @NonNull LayoutMemberProductBottomBinding llBottom, @NonNull LinearLayout llMemberCover,
      @NonNull InlcudeMemberTitleBinding llTitle,
      @NonNull MultipleStatusContainer multipleStatusContainer,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.imgCover1 = imgCover1;
    this.imgCover2 = imgCover2;
    this.imgCover3 = imgCover3;
    this.imgScrollTip = imgScrollTip;
    this.llBottom = llBottom;
    this.llMemberCover = llMemberCover;
    this.llTitle = llTitle;
    this.multipleStatusContainer = multipleStatusContainer;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the tree is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so its layout parameters apply, but never attaches here. If attachToParent is
    // true with a null parent, the addView call below throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_member_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberProductBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.imgCover1;
      // findViewById searches the root and all its descendants, so each id must be unique enough
      // to match the intended view first.
      ImageView imgCover1 = rootView.findViewById(id);
      if (imgCover1 == null) {
        break missingId;
      }

      id = R.id.imgCover2;
      ImageView imgCover2 = rootView.findViewById(id);
      if (imgCover2 == null) {
        break missingId;
      }

      id = R.id.imgCover3;
      ImageView imgCover3 = rootView.findViewById(id);
      if (imgCover3 == null) {
        break missingId;
      }

      id = R.id.imgScrollTip;
      ImageView imgScrollTip = rootView.findViewById(id);
      if (imgScrollTip == null) {
        break missingId;
      }

      id = R.id.llBottom;
      View llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }
      // The nested bind runs its own lookups inside the included view and can throw its own
      // missing-view exception.
      LayoutMemberProductBottomBinding binding_llBottom = LayoutMemberProductBottomBinding.bind(llBottom);

      id = R.id.llMemberCover;
      LinearLayout llMemberCover = rootView.findViewById(id);
      if (llMemberCover == null) {
        break missingId;
      }

      id = R.id.llTitle;
      View llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }
      // Same nested pattern as llBottom, but for the title include.
      InlcudeMemberTitleBinding binding_llTitle = InlcudeMemberTitleBinding.bind(llTitle);

      id = R.id.multipleStatusContainer;
      MultipleStatusContainer multipleStatusContainer = rootView.findViewById(id);
      if (multipleStatusContainer == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type throws a
      // ClassCastException here.
      return new ActivityMemberProductBinding((FrameLayout) rootView, imgCover1, imgCover2,
          imgCover3, imgScrollTip, binding_llBottom, llMemberCover, binding_llTitle,
          multipleStatusContainer, scrollView);
    }
    // Reached only through a break, with id still holding the failed lookup; getResourceName turns
    // it into a readable package:type/entry string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
