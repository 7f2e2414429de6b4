/*
 * Wraps the layout_radio_normal_card_header layout, a LinearLayout whose nine bound children
 * include a PlayerLayout, a cover image, two CircleImageView disc images and a mask view. Callers
 * get an instance from inflate, or from bind on a view that is already inflated. bind resolves
 * every child by ID in a fixed order and stops at the first one that is absent. Every field is
 * final, so a binding keeps the views it was built with; binding another tree needs a new call to
 * bind.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.PlayerLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutRadioNormalCardHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frImg;

  @NonNull
  public final ImageView imgCover;

  /**
   * imgDisc and imgDiskBg come from the CircleImageView library, so both IDs must name views of
   * that class in the XML.
   */
  @NonNull
  public final CircleImageView imgDisc;

  @NonNull
  public final CircleImageView imgDiskBg;

  @NonNull
  public final ImageView imgReport;

  @NonNull
  public final LinearLayout llCourseDes;

  /**
   * Declared as plain View, so any view type under R.id.mask satisfies the lookup.
   */
  @NonNull
  public final View mask;

  @NonNull
  public final PlayerLayout plPlayer;

  @NonNull
  public final TextView tvContent;

  private LayoutRadioNormalCardHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frImg, @NonNull ImageView imgCover, @NonNull CircleImageView imgDisc,
      @NonNull CircleImageView imgDiskBg, @NonNull ImageView imgReport,
      @NonNull LinearLayout llCourseDes, @NonNull View mask, @NonNull PlayerLayout plPlayer,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.frImg = frImg;
    this.imgCover = imgCover;
    this.imgDisc = imgDisc;
    this.imgDiskBg = imgDiskBg;
    this.imgReport = imgReport;
    this.llCourseDes = llCourseDes;
    this.mask = mask;
    this.plPlayer = plPlayer;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRadioNormalCardHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRadioNormalCardHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the root is attached before its children are bound. A null
    // parent is only allowed when attachToParent is false.
    View root = inflater.inflate(R.layout.layout_radio_normal_card_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRadioNormalCardHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order from fr_img to tv_content. The first null result breaks out with
    // id still set to that view's ID, so later views are never searched. For instance, a missing
    // mask gives a message naming mask even if pl_player is also missing.
    missingId: {
      id = R.id.fr_img;
      FrameLayout frImg = rootView.findViewById(id);
      if (frImg == null) {
        break missingId;
      }

      id = R.id.img_cover;
      ImageView imgCover = rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.img_disc;
      CircleImageView imgDisc = rootView.findViewById(id);
      if (imgDisc == null) {
        break missingId;
      }

      id = R.id.img_disk_bg;
      CircleImageView imgDiskBg = rootView.findViewById(id);
      if (imgDiskBg == null) {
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

      // Reached only when all nine lookups returned non-null views; the root cast requires the
      // layout's top element to be a LinearLayout.
      return new LayoutRadioNormalCardHeaderBinding((LinearLayout) rootView, frImg, imgCover,
          imgDisc, imgDiskBg, imgReport, llCourseDes, mask, plPlayer, tvContent);
    }
    // Runs only after a break; getResourceName on id gives the missing view's name, which is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
