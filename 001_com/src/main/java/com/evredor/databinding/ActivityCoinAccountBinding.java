/*
 * Gives typed access to the coin-account screen layout: a LinearLayout root with a back ImageView,
 * a RelativeLayout header, a FrameLayout title bar, a SlidingTabLayout, two TextViews and a
 * ViewPager. inflate creates the tree detached, optionally adds it to the given parent, and
 * delegates to bind. bind resolves the seven children by id in a fixed order and either returns a
 * binding whose fields are all non-null or throws a NullPointerException carrying the resource
 * name of the first missing id.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.evredor.R;
import com.evredor.course.ui.view.tabLayout.SlidingTabLayout;

public final class ActivityCoinAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  /**
   * Typed RelativeLayout; the view with id rl_header in this layout must be of that class for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final RelativeLayout rlHeader;

  /**
   * Typed FrameLayout even though its id is rl_title; the field type follows the class declared in
   * the layout, not the id.
   */
  @NonNull
  public final FrameLayout rlTitle;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TextView tvCoinsNum;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final ViewPager viewPager;

  private ActivityCoinAccountBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack,
      @NonNull RelativeLayout rlHeader, @NonNull FrameLayout rlTitle,
      @NonNull SlidingTabLayout tabLayout, @NonNull TextView tvCoinsNum, @NonNull TextView tvRight,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.rlHeader = rlHeader;
    this.rlTitle = rlTitle;
    this.tabLayout = tabLayout;
    this.tvCoinsNum = tvCoinsNum;
    this.tvRight = tvRight;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoinAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoinAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout's own LinearLayout root,
    // which bind casts. The explicit addView handles attachToParent.
    View root = inflater.inflate(R.layout.activity_coin_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoinAccountBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code with id still
    // naming that lookup; success returns from inside the block.
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = rootView.findViewById(id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rl_title;
      FrameLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      // tab_layout and view_pager are the same R.id constants that ActivityChapterListBinding
      // reads. Lookup is limited to this rootView's subtree, so the two bindings never see each
      // other's views.
      id = R.id.tab_layout;
      SlidingTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_coins_num;
      TextView tvCoinsNum = rootView.findViewById(id);
      if (tvCoinsNum == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // All seven lookups succeeded at this point; the root is cast to LinearLayout, which must
      // match the layout's root element.
      return new ActivityCoinAccountBinding((LinearLayout) rootView, imgBack, rlHeader, rlTitle,
          tabLayout, tvCoinsNum, tvRight, viewPager);
    }
    // getResourceName maps the failing id to a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
