/*
 * Wraps the fragment_country_detail layout, a ScrollView root holding one ImageView and sixteen
 * TextViews split into eight tvContent and eight tvType fields. inflate builds the tree and passes
 * it to bind, which may also be called on an existing tree. bind resolves the seventeen children
 * in a fixed order: the image first, then the eight content views, then the eight type views. It
 * stops at the first absent one and throws with its resource name, so a returned binding has every
 * field non-null and a root that passed the ScrollView cast.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

@SuppressWarnings("unused")
public final class FragmentCountryDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as ScrollView, so callers need no cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView imgCover;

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
  public final TextView tvContent8;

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

  @NonNull
  public final TextView tvType8;

  /**
   * Takes the eight content views before the eight type views, matching bind's lookup order. All
   * sixteen share the TextView type, so a misordered argument would still compile and silently
   * bind the wrong view to a field.
   */
  private FragmentCountryDetailBinding(@NonNull ScrollView rootView, @NonNull ImageView imgCover,
      @NonNull TextView tvContent1, @NonNull TextView tvContent2, @NonNull TextView tvContent3,
      @NonNull TextView tvContent4, @NonNull TextView tvContent5, @NonNull TextView tvContent6,
      @NonNull TextView tvContent7, @NonNull TextView tvContent8, @NonNull TextView tvType1,
      @NonNull TextView tvType2, @NonNull TextView tvType3, @NonNull TextView tvType4,
      @NonNull TextView tvType5, @NonNull TextView tvType6, @NonNull TextView tvType7,
      @NonNull TextView tvType8) {
    this.rootView = rootView;
    this.imgCover = imgCover;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvContent3 = tvContent3;
    this.tvContent4 = tvContent4;
    this.tvContent5 = tvContent5;
    this.tvContent6 = tvContent6;
    this.tvContent7 = tvContent7;
    this.tvContent8 = tvContent8;
    this.tvType1 = tvType1;
    this.tvType2 = tvType2;
    this.tvType3 = tvType3;
    this.tvType4 = tvType4;
    this.tvType5 = tvType5;
    this.tvType6 = tvType6;
    this.tvType7 = tvType7;
    this.tvType8 = tvType8;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCountryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets the parent for layout parameters but never attaches. addView does that, and
   * with attachToParent true a null parent fails there.
   */
  @NonNull
  public static FragmentCountryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_country_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCountryDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Example of the stop rule: if tv_type3 is missing, img_cover, tv_content1 to tv_content8,
    // tv_type1 and tv_type2 are found, eleven lookups in all. The twelfth sets id to R.id.tv_type3
    // and breaks out, so tv_type4 to tv_type8 are never searched and only tv_type3 is named.
    missingId: {
      id = R.id.img_cover;
      ImageView imgCover = rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.tv_content1;
      TextView tvContent1 = rootView.findViewById(id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tv_content2;
      TextView tvContent2 = rootView.findViewById(id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tv_content3;
      TextView tvContent3 = rootView.findViewById(id);
      if (tvContent3 == null) {
        break missingId;
      }

      id = R.id.tv_content4;
      TextView tvContent4 = rootView.findViewById(id);
      if (tvContent4 == null) {
        break missingId;
      }

      id = R.id.tv_content5;
      TextView tvContent5 = rootView.findViewById(id);
      if (tvContent5 == null) {
        break missingId;
      }

      id = R.id.tv_content6;
      TextView tvContent6 = rootView.findViewById(id);
      if (tvContent6 == null) {
        break missingId;
      }

      id = R.id.tv_content7;
      TextView tvContent7 = rootView.findViewById(id);
      if (tvContent7 == null) {
        break missingId;
      }

      // Last content lookup. From here the type views follow in the same one-to-eight order.
      id = R.id.tv_content8;
      TextView tvContent8 = rootView.findViewById(id);
      if (tvContent8 == null) {
        break missingId;
      }

      id = R.id.tv_type1;
      TextView tvType1 = rootView.findViewById(id);
      if (tvType1 == null) {
        break missingId;
      }

      id = R.id.tv_type2;
      TextView tvType2 = rootView.findViewById(id);
      if (tvType2 == null) {
        break missingId;
      }

      id = R.id.tv_type3;
      TextView tvType3 = rootView.findViewById(id);
      if (tvType3 == null) {
        break missingId;
      }

      id = R.id.tv_type4;
      TextView tvType4 = rootView.findViewById(id);
      if (tvType4 == null) {
        break missingId;
      }

      id = R.id.tv_type5;
      TextView tvType5 = rootView.findViewById(id);
      if (tvType5 == null) {
        break missingId;
      }

      id = R.id.tv_type6;
      TextView tvType6 = rootView.findViewById(id);
      if (tvType6 == null) {
        break missingId;
      }

      id = R.id.tv_type7;
      TextView tvType7 = rootView.findViewById(id);
      if (tvType7 == null) {
        break missingId;
      }

      id = R.id.tv_type8;
      TextView tvType8 = rootView.findViewById(id);
      if (tvType8 == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned views. A root that is not a ScrollView
      // fails this cast with ClassCastException.
      return new FragmentCountryDetailBinding((ScrollView) rootView, imgCover, tvContent1,
          tvContent2, tvContent3, tvContent4, tvContent5, tvContent6, tvContent7, tvContent8,
          tvType1, tvType2, tvType3, tvType4, tvType5, tvType6, tvType7, tvType8);
    }
    // getResourceName yields a name of the form package:id/entry, which is appended to the fixed
    // message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
