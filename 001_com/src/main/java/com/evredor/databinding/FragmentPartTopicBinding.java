/*
 * Inflates or binds the fragment_part_topic layout, exposing an IeltsTabLayout and a ViewPager
 * beneath a LinearLayout root. inflate inflates detached, optionally attaches to parent, then
 * calls bind. bind resolves tabLayout and then viewPager and throws naming the first one not
 * found.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.evredor.R;
import com.evredor.ielts.ui.view.IeltsTabLayout;

public final class FragmentPartTopicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IeltsTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private FragmentPartTopicBinding(@NonNull LinearLayout rootView,
      @NonNull IeltsTabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPartTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root stays unattached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPartTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_part_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPartTopicBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit: any break skips construction and falls through to
    // the error.
    missingId: {
      id = R.id.tabLayout;
      IeltsTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // This line is reached only when tabLayout was found. id is overwritten, so a failure here
      // reports viewPager.
      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; otherwise it throws ClassCastException.
      return new FragmentPartTopicBinding((LinearLayout) rootView, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
