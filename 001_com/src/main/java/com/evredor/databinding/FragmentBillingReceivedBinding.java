/*
 * Binds the fragment_billing_received layout, a FrameLayout with a refresh layout, its footer, a
 * list and an included header, to typed fields. inflate creates the tree and calls bind, which
 * finds each id in turn, wraps the recycle_title view in a LayoutGiftReceivedHeaderBinding and
 * builds the instance. If an id is not found, bind throws a NullPointerException naming the first
 * one.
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

public final class FragmentBillingReceivedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ClassicsFooter footer;

  /**
   * Built from the view with id recycle_title, the same id the expend binding uses, but bound as a
   * LayoutGiftReceivedHeaderBinding.
   */
  @NonNull
  public final LayoutGiftReceivedHeaderBinding recycleTitle;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout srl;

  private FragmentBillingReceivedBinding(@NonNull FrameLayout rootView,
      @NonNull ClassicsFooter footer, @NonNull LayoutGiftReceivedHeaderBinding recycleTitle,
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
  public static FragmentBillingReceivedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillingReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; the addView below does that, and it needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_billing_received, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillingReceivedBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Lookups run in field order, and id always holds the current one. For example, with
    // recycle_title absent, only footer has been found, and the message names recycle_title.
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
      // The header binding is made before recycler and srl are checked, so it is discarded if
      // either of them is missing.
      LayoutGiftReceivedHeaderBinding binding_recycleTitle = LayoutGiftReceivedHeaderBinding.bind(recycleTitle);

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
      return new FragmentBillingReceivedBinding((FrameLayout) rootView, footer, binding_recycleTitle,
          recycler, srl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
