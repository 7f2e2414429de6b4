/*
 * Holds typed references to the examiner list layout's views, including a nested binding for its
 * title include, so callers skip repeated findViewById calls. inflate builds the layout and
 * delegates to bind, which looks up each required view in turn. bind either returns a fully
 * populated instance or throws an error that names the first missing id.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.evredor.R;
import com.evredor.ielts.ui.view.IeltsTabLayout;

public final class ActivityExaminerListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutExaminerListTitleBinding llTitle;

  @NonNull
  public final IeltsTabLayout tabLayout;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final ViewPager viewPager;

  private ActivityExaminerListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutExaminerListTitleBinding llTitle, @NonNull IeltsTabLayout tabLayout,
      @NonNull TextView tvComplete, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.llTitle = llTitle;
    this.tabLayout = tabLayout;
    this.tvComplete = tvComplete;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExaminerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExaminerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the parent only supplies layout params; the view is attached
    // below, which means parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_examiner_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExaminerListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name
    int id;
    // Any failed lookup breaks out of this labelled block before the constructor runs, so a partly
    // filled binding is never returned.
    missingId: {
      id = R.id.llTitle;
      View llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }
      // The included title view is wrapped in its own binding class instead of being kept as a
      // bare View.
      LayoutExaminerListTitleBinding binding_llTitle = LayoutExaminerListTitleBinding.bind(llTitle);

      id = R.id.tabLayout;
      IeltsTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvComplete;
      TextView tvComplete = rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, so binding a view of another type throws
      // ClassCastException.
      return new ActivityExaminerListBinding((ConstraintLayout) rootView, binding_llTitle,
          tabLayout, tvComplete, viewPager);
    }
    // getResourceName turns the int id into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
