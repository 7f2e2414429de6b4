/*
 * Gives typed access to a course detail layout: a hint image and text, a scroll view, a tip
 * container, and fourteen text views named tvContent and tvType, numbered 1 to 7. bind checks all
 * eighteen children by id, in declaration order, before it builds the instance, so a binding never
 * holds a null field. inflate is a thin wrapper that creates the tree and passes it to bind.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

/**
 * Every field is final and is set once in the private constructor.
 */
public final class LayoutCourseDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView hintImg;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final ScrollView scrollSl;

  @NonNull
  public final LinearLayout tipLayout;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvContent3;

  @NonNull
  public final TextView tvContent4;

  @NonNull
  public final TextView tvContent5;

  @NonNull
  public final TextView tvContent6;

  @NonNull
  public final TextView tvContent7;

  @NonNull
  public final TextView tvType1;

  @NonNull
  public final TextView tvType2;

  @NonNull
  public final TextView tvType3;

  @NonNull
  public final TextView tvType4;

  @NonNull
  public final TextView tvType5;

  @NonNull
  public final TextView tvType6;

  @NonNull
  public final TextView tvType7;

  /**
   * The argument order matches the field order and the order in which bind looks views up. Adding
   * a view means updating all three together.
   */
  private LayoutCourseDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView hintImg,
      @NonNull TextView hintTv, @NonNull ScrollView scrollSl, @NonNull LinearLayout tipLayout,
      @NonNull TextView tvContent1, @NonNull TextView tvContent2, @NonNull TextView tvContent3,
      @NonNull TextView tvContent4, @NonNull TextView tvContent5, @NonNull TextView tvContent6,
      @NonNull TextView tvContent7, @NonNull TextView tvType1, @NonNull TextView tvType2,
      @NonNull TextView tvType3, @NonNull TextView tvType4, @NonNull TextView tvType5,
      @NonNull TextView tvType6, @NonNull TextView tvType7) {
    this.rootView = rootView;
    this.hintImg = hintImg;
    this.hintTv = hintTv;
    this.scrollSl = scrollSl;
    this.tipLayout = tipLayout;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvContent3 = tvContent3;
    this.tvContent4 = tvContent4;
    this.tvContent5 = tvContent5;
    this.tvContent6 = tvContent6;
    this.tvContent7 = tvContent7;
    this.tvType1 = tvType1;
    this.tvType2 = tvType2;
    this.tvType3 = tvType3;
    this.tvType4 = tvType4;
    this.tvType5 = tvType5;
    this.tvType6 = tvType6;
    this.tvType7 = tvType7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root, so its layout_
    // attributes from XML are not applied, and the caller must add the root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. The explicit addView below does the attaching
    // and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_course_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCourseDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup. It must be assigned before each findViewById so the
    // error path can report which view was missing.
    int id;
    missingId: {
      id = R.id.hintImg;
      ImageView hintImg = (ImageView) rootView.findViewById(id);
      if (hintImg == null) {
        break missingId;
      }

      id = R.id.hintTv;
      TextView hintTv = (TextView) rootView.findViewById(id);
      if (hintTv == null) {
        break missingId;
      }

      // If the view found under scroll_sl is not a ScrollView, the cast throws ClassCastException
      // rather than the NullPointerException below.
      id = R.id.scroll_sl;
      ScrollView scrollSl = (ScrollView) rootView.findViewById(id);
      if (scrollSl == null) {
        break missingId;
      }

      id = R.id.tip_layout;
      LinearLayout tipLayout = (LinearLayout) rootView.findViewById(id);
      if (tipLayout == null) {
        break missingId;
      }

      // The fourteen text-view lookups below follow one pattern: assign id, find the view, break
      // on null. All tv_content views are checked before any tv_type view.
      id = R.id.tv_content1;
      TextView tvContent1 = (TextView) rootView.findViewById(id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tv_content2;
      TextView tvContent2 = (TextView) rootView.findViewById(id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tv_content3;
      TextView tvContent3 = (TextView) rootView.findViewById(id);
      if (tvContent3 == null) {
        break missingId;
      }

      id = R.id.tv_content4;
      TextView tvContent4 = (TextView) rootView.findViewById(id);
      if (tvContent4 == null) {
        break missingId;
      }

      id = R.id.tv_content5;
      TextView tvContent5 = (TextView) rootView.findViewById(id);
      if (tvContent5 == null) {
        break missingId;
      }

      id = R.id.tv_content6;
      TextView tvContent6 = (TextView) rootView.findViewById(id);
      if (tvContent6 == null) {
        break missingId;
      }

      id = R.id.tv_content7;
      TextView tvContent7 = (TextView) rootView.findViewById(id);
      if (tvContent7 == null) {
        break missingId;
      }

      id = R.id.tv_type1;
      TextView tvType1 = (TextView) rootView.findViewById(id);
      if (tvType1 == null) {
        break missingId;
      }

      id = R.id.tv_type2;
      TextView tvType2 = (TextView) rootView.findViewById(id);
      if (tvType2 == null) {
        break missingId;
      }

      id = R.id.tv_type3;
      TextView tvType3 = (TextView) rootView.findViewById(id);
      if (tvType3 == null) {
        break missingId;
      }

      id = R.id.tv_type4;
      TextView tvType4 = (TextView) rootView.findViewById(id);
      if (tvType4 == null) {
        break missingId;
      }

      id = R.id.tv_type5;
      TextView tvType5 = (TextView) rootView.findViewById(id);
      if (tvType5 == null) {
        break missingId;
      }

      id = R.id.tv_type6;
      TextView tvType6 = (TextView) rootView.findViewById(id);
      if (tvType6 == null) {
        break missingId;
      }

      id = R.id.tv_type7;
      TextView tvType7 = (TextView) rootView.findViewById(id);
      if (tvType7 == null) {
        break missingId;
      }

      // This line is reached only when all eighteen lookups succeed. The root is cast to
      // LinearLayout, so a layout with any other root type fails here.
      return new LayoutCourseDetailBinding((LinearLayout) rootView, hintImg, hintTv, scrollSl,
          tipLayout, tvContent1, tvContent2, tvContent3, tvContent4, tvContent5, tvContent6,
          tvContent7, tvType1, tvType2, tvType3, tvType4, tvType5, tvType6, tvType7);
    }
    // For example, if tv_content3 and tv_type5 are both absent, the chain breaks at tv_content3.
    // Only that name reaches the message, and the later views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
