/*
 * Binds the activity_mate_curriculum_detail layout to typed fields. These cover its RecyclerView
 * with a SmartRefreshLayout and ClassicsFooter, the price and original-price views, the subscribe
 * and service areas, and a divider line. Callers either inflate the layout, optionally attaching
 * it to a parent, or pass an existing tree to bind. bind resolves eleven views by ID in the order
 * the fields are declared and throws a NullPointerException naming the first one absent. Only when
 * all eleven are found does it build the instance, whose fields are final.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMateCurriculumDetailBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ClassicsFooter footer;

  /**
   * Typed as a plain View, so the layout may use any view class for this element.
   */
  public final View line;

  public final LinearLayout llService;

  public final LinearLayout llSubscribe;

  public final RecyclerView recycler;

  public final SmartRefreshLayout refreshLayout;

  public final RelativeLayout rlOriginalPrice;

  public final TextView tvOriginalPrice;

  public final TextView tvPrice;

  public final TextView tvSub;

  public final TextView tvSubCount;

  private ActivityMateCurriculumDetailBinding(RelativeLayout rootView, ClassicsFooter footer,
      View line, LinearLayout llService, LinearLayout llSubscribe, RecyclerView recycler,
      SmartRefreshLayout refreshLayout, RelativeLayout rlOriginalPrice, TextView tvOriginalPrice,
      TextView tvPrice, TextView tvSub, TextView tvSubCount) {
    this.rootView = rootView;
    this.footer = footer;
    this.line = line;
    this.llService = llService;
    this.llSubscribe = llSubscribe;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.rlOriginalPrice = rlOriginalPrice;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
    this.tvSub = tvSub;
    this.tvSubCount = tvSubCount;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityMateCurriculumDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMateCurriculumDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; it decides only whether the view is added
    // below, and a true value with a null parent throws a NullPointerException on addView.
    View root = inflater.inflate(R.layout.activity_mate_curriculum_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMateCurriculumDetailBinding bind(View rootView) {
    int id;
    // Each lookup writes its ID into id before searching, so a break always leaves id on the view
    // that came back null, for example tv_price if the first eight views exist but it does not.
    missingId: {
      id = R.id.footer;
      ClassicsFooter footer = (ClassicsFooter) rootView.findViewById(id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.line;
      // No cast is applied, so whatever view carries R.id.line is accepted as long as it exists.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_service;
      LinearLayout llService = (LinearLayout) rootView.findViewById(id);
      if (llService == null) {
        break missingId;
      }

      id = R.id.ll_subscribe;
      LinearLayout llSubscribe = (LinearLayout) rootView.findViewById(id);
      if (llSubscribe == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_original_price;
      RelativeLayout rlOriginalPrice = (RelativeLayout) rootView.findViewById(id);
      if (rlOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView tvOriginalPrice = (TextView) rootView.findViewById(id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_sub;
      TextView tvSub = (TextView) rootView.findViewById(id);
      if (tvSub == null) {
        break missingId;
      }

      id = R.id.tv_sub_count;
      TextView tvSubCount = (TextView) rootView.findViewById(id);
      if (tvSubCount == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout; another root type raises ClassCastException
      // instead of the missing-view exception below.
      return new ActivityMateCurriculumDetailBinding((RelativeLayout) rootView, footer, line,
          llService, llSubscribe, recycler, refreshLayout, rlOriginalPrice, tvOriginalPrice,
          tvPrice, tvSub, tvSubCount);
    }
    // getResourceName converts the numeric ID into its package:type/name form, so the message
    // tells which layout element is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
