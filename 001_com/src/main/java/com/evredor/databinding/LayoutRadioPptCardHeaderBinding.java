/*
 * Wraps the layout_radio_ppt_card_header layout, a LinearLayout whose seven bound children include
 * a PlayerLayout, a cover image, a mask and a NoScrollViewPager. Both inflate overloads feed bind,
 * which fetches the children by ID. bind throws a NullPointerException naming the first absent
 * child, and otherwise stores the children with the root in final fields.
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
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.NoScrollViewPager;
import com.evredor.view.PlayerLayout;

public final class LayoutRadioPptCardHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final ImageView imgReport;

  @NonNull
  public final LinearLayout llCourseDes;

  @NonNull
  public final View mask;

  @NonNull
  public final PlayerLayout plPlayer;

  @NonNull
  public final TextView tvContent;

  /**
   * Held as the project's NoScrollViewPager, so R.id.viewpager in the XML must be that class or a
   * subclass for the assignment to succeed.
   */
  @NonNull
  public final NoScrollViewPager viewpager;

  private LayoutRadioPptCardHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCover, @NonNull ImageView imgReport,
      @NonNull LinearLayout llCourseDes, @NonNull View mask, @NonNull PlayerLayout plPlayer,
      @NonNull TextView tvContent, @NonNull NoScrollViewPager viewpager) {
    this.rootView = rootView;
    this.imgCover = imgCover;
    this.imgReport = imgReport;
    this.llCourseDes = llCourseDes;
    this.mask = mask;
    this.plPlayer = plPlayer;
    this.tvContent = tvContent;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRadioPptCardHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a container: the root gets no parent layout parameters and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRadioPptCardHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout parameters here. The explicit addView below does the attaching, so
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.layout_radio_ppt_card_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRadioPptCardHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its ID into id before calling findViewById, so when a check breaks, id
    // identifies exactly that view. For example, if img_cover through tv_content resolve and
    // viewpager does not, the exception message names viewpager.
    missingId: {
      id = R.id.img_cover;
      ImageView imgCover = rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.img_report;
      ImageView imgReport = rootView.findViewById(id);
      if (imgReport == null) {
        break missingId;
      }

      id = R.id.ll_course_des;
      LinearLayout llCourseDes = rootView.findViewById(id);
      if (llCourseDes == null) {
        break missingId;
      }

      id = R.id.mask;
      // Typed as View, so any widget under R.id.mask passes this check.
      View mask = rootView.findViewById(id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.pl_player;
      PlayerLayout plPlayer = rootView.findViewById(id);
      if (plPlayer == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.viewpager;
      NoScrollViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast on rootView only works while the layout keeps a LinearLayout as its top element.
      return new LayoutRadioPptCardHeaderBinding((LinearLayout) rootView, imgCover, imgReport,
          llCourseDes, mask, plPlayer, tvContent, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
