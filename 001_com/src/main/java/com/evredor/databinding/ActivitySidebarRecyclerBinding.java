/*
 * Gives typed access to the side bar, status container, content layout and recycler of the
 * activity_sidebar_recycler layout. Both inflate overloads delegate to bind, which looks the four
 * views up under the root in a fixed order and throws with the resource name of the first one
 * absent. The lookups happen once, and the final fields keep the results for as long as the
 * binding is held.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.component.multiStatus.MultipleStatusContainer;
import com.evredor.view.azlist.AZWaveSideBarView;

public final class ActivitySidebarRecyclerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AZWaveSideBarView barList;

  @NonNull
  public final MultipleStatusContainer multipleStatusContainer;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RecyclerView rvRecycler;

  private ActivitySidebarRecyclerBinding(@NonNull LinearLayout rootView,
      @NonNull AZWaveSideBarView barList, @NonNull MultipleStatusContainer multipleStatusContainer,
      @NonNull RelativeLayout rlContent, @NonNull RecyclerView rvRecycler) {
    this.rootView = rootView;
    this.barList = barList;
    this.multipleStatusContainer = multipleStatusContainer;
    this.rlContent = rlContent;
    this.rvRecycler = rvRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySidebarRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching; the root then gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySidebarRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only for layout params here. Attaching is a separate addView
    // call, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_sidebar_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySidebarRecyclerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any null lookup jumps past this block with id left on the failing view. Later views are not
    // checked once one is missing.
    missingId: {
      id = R.id.bar_list;
      AZWaveSideBarView barList = rootView.findViewById(id);
      if (barList == null) {
        break missingId;
      }

      id = R.id.multipleStatusContainer;
      MultipleStatusContainer multipleStatusContainer = rootView.findViewById(id);
      if (multipleStatusContainer == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rv_recycler;
      RecyclerView rvRecycler = rootView.findViewById(id);
      if (rvRecycler == null) {
        break missingId;
      }

      // Casting to LinearLayout requires the root to be that type, or ClassCastException is
      // thrown.
      return new ActivitySidebarRecyclerBinding((LinearLayout) rootView, barList,
          multipleStatusContainer, rlContent, rvRecycler);
    }
    // Reached only through a break; converts the recorded id into a readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
