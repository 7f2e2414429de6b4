/*
 * Gives typed access to the classify-class screen layout: a LinearLayout root containing two
 * ImageViews, two LinearLayouts, a LoadingIndicatorView, a SlidingTabLayout, a TextView and a
 * ViewPager. Callers create it through either inflate overload or through bind on an existing
 * view. bind resolves the eight children in declaration order and throws a NullPointerException
 * naming the first missing id, so a layout edit that drops or renames one of these views fails at
 * bind time rather than later on a null field. The resulting fields are final and stay tied to the
 * views of this one inflated tree.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.evredor.R;
import com.evredor.course.ui.view.tabLayout.SlidingTabLayout;
import com.evredor.view.musicSloading.LoadingIndicatorView;

public final class ActivityClassifyClassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final LinearLayout leftOperationLayout;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * Custom view class from this app's view.musicSloading package; bind finds it only if the layout
   * declares a view with id loading_indicator_view of this class or a subclass.
   */
  @NonNull
  public final LoadingIndicatorView loadingIndicatorView;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * Named viewpager here, resolved from R.id.viewpager, a different generated id from
   * R.id.view_pager used by other bindings in this package.
   */
  @NonNull
  public final ViewPager viewpager;

  private ActivityClassifyClassBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack,
      @NonNull ImageView imgSearch, @NonNull LinearLayout leftOperationLayout,
      @NonNull LinearLayout llTitle, @NonNull LoadingIndicatorView loadingIndicatorView,
      @NonNull SlidingTabLayout tabLayout, @NonNull TextView tvTitle, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgSearch = imgSearch;
    this.leftOperationLayout = leftOperationLayout;
    this.llTitle = llTitle;
    this.loadingIndicatorView = loadingIndicatorView;
    this.tabLayout = tabLayout;
    this.tvTitle = tvTitle;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClassifyClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassifyClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's LinearLayout root rather than the
    // parent, which bind then casts. Attaching, when asked, happens through addView.
    View root = inflater.inflate(R.layout.activity_classify_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassifyClassBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Every lookup writes id first so that a break from this labeled block leaves the failing id
    // behind. Falling through all eight checks reaches the return instead.
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_search;
      ImageView imgSearch = rootView.findViewById(id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.left_operation_layout;
      LinearLayout leftOperationLayout = rootView.findViewById(id);
      if (leftOperationLayout == null) {
        break missingId;
      }

      // R.id constants are shared across layouts, so ll_title resolves to a LinearLayout here
      // while ActivityChapterDetailBinding reads the same id as a FrameLayout. Each binding's
      // field type follows its own layout.
      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.loading_indicator_view;
      LoadingIndicatorView loadingIndicatorView = rootView.findViewById(id);
      if (loadingIndicatorView == null) {
        break missingId;
      }

      // findViewById searches the whole subtree under rootView, not only direct children, so the
      // tab layout may sit at any depth.
      id = R.id.tab_layout;
      SlidingTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when all eight views were found; the root cast requires a LinearLayout root.
      return new ActivityClassifyClassBinding((LinearLayout) rootView, imgBack, imgSearch,
          leftOperationLayout, llTitle, loadingIndicatorView, tabLayout, tvTitle, viewpager);
    }
    // Turns the numeric id into its resource name, e.g. a missing viewpager is reported by the
    // name for R.id.viewpager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
