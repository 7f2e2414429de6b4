/*
 * Binds the views of the activity_all_trailer layout to typed fields: a refresh layout and footer,
 * a list, a date text, two groups each made of a LinearLayout, an ImageView and a TextView, and an
 * included transparent title bar. inflate creates the tree and defers to bind. bind finds the
 * children by id in declaration order and throws on the first one missing. The constructor only
 * stores what bind found, and getRoot returns the ConstraintLayout root.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityAllTrailerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ClassicsFooter footer;

  @NonNull
  public final ImageView imgLast;

  @NonNull
  public final ImageView imgNext;

  @NonNull
  public final LinearLayout llLast;

  @NonNull
  public final LinearLayout llNext;

  /**
   * Holds the binding of the included layout found under R.id.llTitle, not the raw view; that
   * layout's children are reached through this object.
   */
  @NonNull
  public final IncludeTitleBarTransparentBinding llTitle;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLast;

  @NonNull
  public final TextView tvNext;

  private ActivityAllTrailerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClassicsFooter footer, @NonNull ImageView imgLast, @NonNull ImageView imgNext,
      @NonNull LinearLayout llLast, @NonNull LinearLayout llNext,
      @NonNull IncludeTitleBarTransparentBinding llTitle, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvList, @NonNull TextView tvDate, @NonNull TextView tvLast,
      @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.footer = footer;
    this.imgLast = imgLast;
    this.imgNext = imgNext;
    this.llLast = llLast;
    this.llNext = llNext;
    this.llTitle = llTitle;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.tvDate = tvDate;
    this.tvLast = tvLast;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllTrailerBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: inflates with no parent for layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllTrailerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used here only for layout params; adding the view to it happens in
    // the next step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_all_trailer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllTrailerBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any null lookup breaks out to the throw below and skips construction, so
    // reaching the return means all eleven child lookups succeeded.
    missingId: {
      id = R.id.footer;
      ClassicsFooter footer = rootView.findViewById(id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.imgLast;
      ImageView imgLast = rootView.findViewById(id);
      if (imgLast == null) {
        break missingId;
      }

      id = R.id.imgNext;
      ImageView imgNext = rootView.findViewById(id);
      if (imgNext == null) {
        break missingId;
      }

      id = R.id.llLast;
      LinearLayout llLast = rootView.findViewById(id);
      if (llLast == null) {
        break missingId;
      }

      id = R.id.llNext;
      LinearLayout llNext = rootView.findViewById(id);
      if (llNext == null) {
        break missingId;
      }

      id = R.id.llTitle;
      View llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }
      // The include root is handed to the included layout's own bind, which can itself throw if
      // that layout lacks one of its views.
      IncludeTitleBarTransparentBinding binding_llTitle = IncludeTitleBarTransparentBinding.bind(llTitle);

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvLast;
      TextView tvLast = rootView.findViewById(id);
      if (tvLast == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind only accepts a root of that type; any other
      // type raises ClassCastException.
      return new ActivityAllTrailerBinding((ConstraintLayout) rootView, footer, imgLast, imgNext,
          llLast, llNext, binding_llTitle, refreshLayout, rvList, tvDate, tvLast, tvNext);
    }
    // Reached only after a break; id still holds the id whose lookup returned null, and its
    // resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
