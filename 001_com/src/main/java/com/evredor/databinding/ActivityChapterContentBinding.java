/*
 * Gives typed access to the views of the chapter-content layout, whose root is a RelativeLayout
 * holding a MultipleStatusView, a LoadMoreRecyclerView and a TextView. Both inflate overloads end
 * in bind, which looks up each child by id and either builds the binding or throws an error naming
 * the first id it could not find. Callers keep the returned object and use its public final fields
 * instead of repeating findViewById calls.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.MultipleStatusView;
import com.evredor.view.pulltorefreshrecyclerview.LoadMoreRecyclerView;

public final class ActivityChapterContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MultipleStatusView msView;

  @NonNull
  public final LoadMoreRecyclerView recyclerView;

  @NonNull
  public final TextView tvDeleteTips;

  private ActivityChapterContentBinding(@NonNull RelativeLayout rootView,
      @NonNull MultipleStatusView msView, @NonNull LoadMoreRecyclerView recyclerView,
      @NonNull TextView tvDeleteTips) {
    this.rootView = rootView;
    this.msView = msView;
    this.recyclerView = recyclerView;
    this.tvDeleteTips = tvDeleteTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChapterContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChapterContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true. With true, LayoutInflater would
    // return the parent rather than the inflated view, and bind would then search and cast the
    // wrong view. The addView below does the attaching instead.
    View root = inflater.inflate(R.layout.activity_chapter_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChapterContentBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // A null lookup breaks out of this labeled block with id still set to the failing id, so the
    // code after the block can report it. Reaching the return means all three views were found.
    missingId: {
      id = R.id.ms_view;
      MultipleStatusView msView = rootView.findViewById(id);
      if (msView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      LoadMoreRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_delete_tips;
      TextView tvDeleteTips = rootView.findViewById(id);
      if (tvDeleteTips == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root class throws
      // ClassCastException here rather than a missing-view error.
      return new ActivityChapterContentBinding((RelativeLayout) rootView, msView, recyclerView,
          tvDeleteTips);
    }
    // getResourceName turns the numeric id into its full "package:id/entry" name, so a missing
    // ms_view is reported by that name instead of by a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
