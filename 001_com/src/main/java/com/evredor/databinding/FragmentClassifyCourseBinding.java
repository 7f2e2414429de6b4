/*
 * Wraps the fragment_classify_course view tree: a LinearLayout root with an ImageView, two
 * LinearLayouts, a RelativeLayout, a MultipleStatusView, a LoadMoreRecyclerView and two TextViews.
 * inflate builds the tree from that layout and hands it to bind. bind resolves the eight children
 * by id in a fixed order and throws on the first one missing, naming its id. A binding exists only
 * once every child is found.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.MultipleStatusView;
import com.evredor.view.pulltorefreshrecyclerview.LoadMoreRecyclerView;

public final class FragmentClassifyCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgSort;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RelativeLayout llFiltrate;

  @NonNull
  public final LinearLayout llSort;

  @NonNull
  public final MultipleStatusView msView;

  @NonNull
  public final LoadMoreRecyclerView rvRecycler;

  @NonNull
  public final TextView tvMemberFree;

  @NonNull
  public final TextView tvSort;

  private FragmentClassifyCourseBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgSort,
      @NonNull LinearLayout llEmpty, @NonNull RelativeLayout llFiltrate,
      @NonNull LinearLayout llSort, @NonNull MultipleStatusView msView,
      @NonNull LoadMoreRecyclerView rvRecycler, @NonNull TextView tvMemberFree,
      @NonNull TextView tvSort) {
    this.rootView = rootView;
    this.imgSort = imgSort;
    this.llEmpty = llEmpty;
    this.llFiltrate = llFiltrate;
    this.llSort = llSort;
    this.msView = msView;
    this.rvRecycler = rvRecycler;
    this.tvMemberFree = tvMemberFree;
    this.tvSort = tvSort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClassifyCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClassifyCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so a given parent only lends layout parameters. Attaching is done
    // separately, and true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.fragment_classify_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClassifyCourseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_sort;
      ImageView imgSort = rootView.findViewById(id);
      if (imgSort == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_filtrate;
      // llFiltrate is looked up as a RelativeLayout, so the view with id ll_filtrate must be one.
      // Any other class there throws ClassCastException at this assignment.
      RelativeLayout llFiltrate = rootView.findViewById(id);
      if (llFiltrate == null) {
        break missingId;
      }

      id = R.id.ll_sort;
      LinearLayout llSort = rootView.findViewById(id);
      if (llSort == null) {
        break missingId;
      }

      id = R.id.ms_view;
      MultipleStatusView msView = rootView.findViewById(id);
      if (msView == null) {
        break missingId;
      }

      id = R.id.rv_recycler;
      LoadMoreRecyclerView rvRecycler = rootView.findViewById(id);
      if (rvRecycler == null) {
        break missingId;
      }

      id = R.id.tv_member_free;
      TextView tvMemberFree = rootView.findViewById(id);
      if (tvMemberFree == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = rootView.findViewById(id);
      if (tvSort == null) {
        break missingId;
      }

      // The root cast to LinearLayout must hold for this layout. The eight found views follow as
      // constructor arguments in the same order as the lookups.
      return new FragmentClassifyCourseBinding((LinearLayout) rootView, imgSort, llEmpty,
          llFiltrate, llSort, msView, rvRecycler, tvMemberFree, tvSort);
    }
    // For example, if ms_view is missing, the four lookups before it succeeded and id holds
    // R.id.ms_view. getResourceName yields the full name that goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
