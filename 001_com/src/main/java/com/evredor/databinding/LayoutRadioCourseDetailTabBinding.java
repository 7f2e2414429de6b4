/*
 * Gives typed access to the views of the layout_radio_course_detail_tab layout, whose root is a
 * LinearLayout. Both inflate overloads end in bind. bind looks up the four child views by ID and
 * throws a NullPointerException naming the first one that is absent. Otherwise it wraps them with
 * the root in an instance of final fields, and getRoot returns that root.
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
import com.evredor.course.ui.view.tabLayout.SlidingTabLayout;

public final class LayoutRadioCourseDetailTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final RelativeLayout rlBuyMember;

  /**
   * The tab strip is the project's own SlidingTabLayout, so the layout XML must declare that class
   * under R.id.tab or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final SlidingTabLayout tab;

  @NonNull
  public final TextView tvBuyMemberTip;

  private LayoutRadioCourseDetailTabBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgArrow, @NonNull RelativeLayout rlBuyMember,
      @NonNull SlidingTabLayout tab, @NonNull TextView tvBuyMemberTip) {
    this.rootView = rootView;
    this.imgArrow = imgArrow;
    this.rlBuyMember = rlBuyMember;
    this.tab = tab;
    this.tvBuyMemberTip = tvBuyMemberTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRadioCourseDetailTabBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root is not attached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRadioCourseDetailTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the root take layout parameters from
    // parent without being added yet. The explicit addView below does the adding, so
    // attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.layout_radio_course_detail_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRadioCourseDetailTabBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the last ID tried, so after a break it names the view that was missing. For
    // example, if img_arrow and rl_buy_member resolve but tab does not, the message ends with the
    // resource name of tab, of the form package:id/tab.
    missingId: {
      id = R.id.img_arrow;
      ImageView imgArrow = rootView.findViewById(id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.rl_buy_member;
      RelativeLayout rlBuyMember = rootView.findViewById(id);
      if (rlBuyMember == null) {
        break missingId;
      }

      id = R.id.tab;
      SlidingTabLayout tab = rootView.findViewById(id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.tv_buy_member_tip;
      TextView tvBuyMemberTip = rootView.findViewById(id);
      if (tvBuyMemberTip == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new LayoutRadioCourseDetailTabBinding((LinearLayout) rootView, imgArrow, rlBuyMember,
          tab, tvBuyMemberTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
