/*
 * Binds the report-image layout: a LinearLayout root with an ImageView, a RecyclerView and two
 * TextViews. Both inflate overloads end in bind, which finds those four children by id in order.
 * It either returns a binding with every field set or throws, naming the first view it could not
 * find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class FragmentReportImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RecyclerView rvRecycler;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTitle;

  private FragmentReportImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack,
      @NonNull RecyclerView rvRecycler, @NonNull TextView tvNext, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.rvRecycler = rvRecycler;
    this.tvNext = tvNext;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is not attached and its layout params are not resolved against a
   * container.
   */
  @NonNull
  public static FragmentReportImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach; parent.addView is used instead when attachToParent
   * is true, so that case needs a non-null parent.
   */
  @NonNull
  public static FragmentReportImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_report_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportImageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first. For example, if tv_next is absent, the checks for img_back
    // and rv_recycler pass, the break happens with id set to R.id.tv_next, and tv_title is never
    // looked up.
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.rv_recycler;
      RecyclerView rvRecycler = rootView.findViewById(id);
      if (rvRecycler == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type throws ClassCastException only
      // after all four lookups have passed.
      return new FragmentReportImageBinding((LinearLayout) rootView, imgBack, rvRecycler, tvNext,
          tvTitle);
    }
    // Maps the recorded id back to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
