/*
 * Binds the fragment_billing_expend layout, a FrameLayout holding a refresh layout, its footer, a
 * list and an included header, to typed fields. inflate builds the tree and calls bind, which
 * finds each id, wraps the recycle_title view in a LayoutGiftSentHeaderBinding and then builds the
 * instance. The first id not found ends bind with a NullPointerException that names it.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentBillingExpendBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ClassicsFooter footer;

  /**
   * The included header is kept as its own binding, made in bind from the view with id
   * recycle_title.
   */
  @NonNull
  public final LayoutGiftSentHeaderBinding recycleTitle;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout srl;

  private FragmentBillingExpendBinding(@NonNull FrameLayout rootView,
      @NonNull ClassicsFooter footer, @NonNull LayoutGiftSentHeaderBinding recycleTitle,
      @NonNull RecyclerView recycler, @NonNull SmartRefreshLayout srl) {
    this.rootView = rootView;
    this.footer = footer;
    this.recycleTitle = recycleTitle;
    this.recycler = recycler;
    this.srl = srl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBillingExpendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillingExpendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the next lines, which need a non-null parent whenever
    // attachToParent is true; parent still supplies layout params to the root.
    View root = inflater.inflate(R.layout.fragment_billing_expend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillingExpendBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // id is set before each search, so a break leaves the failing id in it. For example, if srl is
    // missing, footer, the header and recycler are found first, and the message names srl.
    missingId: {
      id = R.id.footer;
      ClassicsFooter footer = rootView.findViewById(id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.recycle_title;
      View recycleTitle = rootView.findViewById(id);
      if (recycleTitle == null) {
        break missingId;
      }
      // The header binding is built before recycler and srl are checked, so it is discarded if
      // either of them is missing.
      LayoutGiftSentHeaderBinding binding_recycleTitle = LayoutGiftSentHeaderBinding.bind(recycleTitle);

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = rootView.findViewById(id);
      if (srl == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a FrameLayout.
      return new FragmentBillingExpendBinding((FrameLayout) rootView, footer, binding_recycleTitle,
          recycler, srl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
