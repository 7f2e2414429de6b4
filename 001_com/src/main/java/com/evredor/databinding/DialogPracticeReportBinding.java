/*
 * Binds the dialog_practice_report layout: a FrameLayout root holding an IeltsTabLayout and a
 * ViewPager. Callers get the binding from inflate or bind and reach both widgets through the
 * public fields. inflate always ends in bind, which checks both IDs in order, tabLayout first.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.evredor.R;
import com.evredor.ielts.ui.view.IeltsTabLayout;

public final class DialogPracticeReportBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IeltsTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private DialogPracticeReportBinding(@NonNull FrameLayout rootView,
      @NonNull IeltsTabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPracticeReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPracticeReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_practice_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPracticeReportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.tabLayout;
      // findViewById is generic, so the cast to IeltsTabLayout happens on assignment; a view of
      // another type under this ID throws ClassCastException rather than taking the missing-ID
      // path.
      IeltsTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only once both lookups return non-null, so both fields hold real views.
      return new DialogPracticeReportBinding((FrameLayout) rootView, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If tabLayout is missing, id still equals R.id.tabLayout, so the message names that ID even
    // when viewPager is missing too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
