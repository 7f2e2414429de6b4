/*
 * Gives typed access to the ten required children of the activity_create_dialect_course layout
 * under a LinearLayout root. These include back, former and latter ImageViews, a progress row with
 * its TextView, next, publish and title TextViews, and a ViewPager. Callers inflate through one of
 * the inflate methods or pass an existing root to bind. Either path runs the same ordered lookup,
 * which yields a binding with every field set or throws naming the first missing id. The fields
 * are final and assigned only in the private constructor.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.evredor.R;

public final class ActivityCreateDialectCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgFormer;

  @NonNull
  public final ImageView imgLatter;

  /**
   * Declared as FrameLayout here, so the view with this id in this layout must be a FrameLayout.
   */
  @NonNull
  public final FrameLayout leftOperationLayout;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Reached only from bind after all ten lookups succeeded, which is why every parameter can be
   * marked non-null.
   */
  private ActivityCreateDialectCourseBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgBack, @NonNull ImageView imgFormer, @NonNull ImageView imgLatter,
      @NonNull FrameLayout leftOperationLayout, @NonNull LinearLayout llProgress,
      @NonNull TextView tvNext, @NonNull TextView tvProgress, @NonNull TextView tvPublish,
      @NonNull TextView tvTitle, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgFormer = imgFormer;
    this.imgLatter = imgLatter;
    this.leftOperationLayout = leftOperationLayout;
    this.llProgress = llProgress;
    this.tvNext = tvNext;
    this.tvProgress = tvProgress;
    this.tvPublish = tvPublish;
    this.tvTitle = tvTitle;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateDialectCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the root has no parent and no container layout params until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateDialectCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. The parent still shapes layout params, and
    // attaching waits for the check that follows.
    View root = inflater.inflate(R.layout.activity_create_dialect_course, parent, false);
    // When attachToParent is true a null parent throws at addView, so callers asking to attach
    // must supply one.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateDialectCourseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out of this block to the one error path. The last value written
    // to id tells that path which view was missing.
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_former;
      ImageView imgFormer = rootView.findViewById(id);
      if (imgFormer == null) {
        break missingId;
      }

      id = R.id.img_latter;
      ImageView imgLatter = rootView.findViewById(id);
      if (imgLatter == null) {
        break missingId;
      }

      id = R.id.left_operation_layout;
      // The result is cast to FrameLayout. A view with this id of another class throws
      // ClassCastException instead of reaching the missing-view error.
      FrameLayout leftOperationLayout = rootView.findViewById(id);
      if (leftOperationLayout == null) {
        break missingId;
      }

      id = R.id.ll_progress;
      LinearLayout llProgress = rootView.findViewById(id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_publish;
      TextView tvPublish = rootView.findViewById(id);
      if (tvPublish == null) {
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

      // Casting the root to LinearLayout assumes the layout's top element is one. Binding a
      // differently typed root throws ClassCastException here.
      return new ActivityCreateDialectCourseBinding((LinearLayout) rootView, imgBack, imgFormer,
          imgLatter, leftOperationLayout, llProgress, tvNext, tvProgress, tvPublish, tvTitle,
          viewpager);
    }
    // Turns the numeric id kept from the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
