/*
 * Binds the learning screen: a RelativeLayout root with a next image, a header and a
 * FlexibleVerticalViewPager. inflate creates the tree from R.layout.activity_mini_learning and
 * passes it to bind. The header is exposed as a nested LayoutMiniTitleBinding rather than as a raw
 * view, so callers reach the header's own fields through llHeader.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.FlexibleVerticalViewPager;

public final class ActivityMiniLearningBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgNext;

  /**
   * Holds a nested binding object, not a View, so it has to be built by a further bind call on the
   * header view.
   */
  @NonNull
  public final LayoutMiniTitleBinding llHeader;

  @NonNull
  public final FlexibleVerticalViewPager viewpager;

  private ActivityMiniLearningBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgNext,
      @NonNull LayoutMiniTitleBinding llHeader,
      @NonNull FlexibleVerticalViewPager viewpager) {
    this.rootView = rootView;
    this.imgNext = imgNext;
    this.llHeader = llHeader;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMiniLearningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMiniLearningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mini_learning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMiniLearningBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the first missing view.
    int id;
    missingId: {
      id = R.id.img_next;
      ImageView imgNext = rootView.findViewById(id);
      if (imgNext == null) {
        break missingId;
      }

      // The header is found as a plain View because it becomes the root of the nested binding; its
      // own subclass does not matter here.
      id = R.id.ll_header;
      View llHeader = rootView.findViewById(id);
      if (llHeader == null) {
        break missingId;
      }
      // Runs only after the null check above. It passes the found header to
      // LayoutMiniTitleBinding.bind and keeps the returned binding; nothing here catches what that
      // call may throw.
      LayoutMiniTitleBinding binding_llHeader = LayoutMiniTitleBinding.bind(llHeader);

      id = R.id.viewpager;
      FlexibleVerticalViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // All three lookups have succeeded by this point. The cast requires the root to be a
      // RelativeLayout.
      return new ActivityMiniLearningBinding((RelativeLayout) rootView, imgNext, binding_llHeader,
          viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
