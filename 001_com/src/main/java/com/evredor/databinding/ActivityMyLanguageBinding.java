/*
 * Binds the views of the activity_my_language layout, three RelativeLayouts with their TextViews
 * and ImageViews plus an included title bar, to typed fields. Either inflate overload builds the
 * layout and passes its root to bind. bind looks up thirteen children in a fixed order, wraps the
 * title view in its own binding, and builds the instance only when every lookup succeeds. If one
 * is absent, a NullPointerException names the first missing id. The binding keeps no state beyond
 * these final references.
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

public final class ActivityMyLanguageBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot, typed as LinearLayout because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and set once in the constructor, so the references stay fixed for
   * the binding's lifetime. Re-binding a new root means calling bind again.
   */
  @NonNull
  public final ImageView arrowFirst;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final ImageView imageThird;

  @NonNull
  public final RelativeLayout rlFirstLanguage;

  @NonNull
  public final RelativeLayout rlSecondLanguage;

  @NonNull
  public final RelativeLayout rlThirdLanguage;

  /**
   * Holds the nested binding for the included title bar rather than the bar's root view.
   */
  @NonNull
  public final IncludeTitleBarBinding title;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvFirstSelected;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvSecondSelected;

  @NonNull
  public final TextView tvThird;

  @NonNull
  public final TextView tvThirdSelected;

  /**
   * Called only from bind, after all thirteen lookups have returned non-null, so no field of a
   * built instance is null.
   */
  private ActivityMyLanguageBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowFirst,
      @NonNull ImageView imageSecond, @NonNull ImageView imageThird,
      @NonNull RelativeLayout rlFirstLanguage, @NonNull RelativeLayout rlSecondLanguage,
      @NonNull RelativeLayout rlThirdLanguage, @NonNull IncludeTitleBarBinding title,
      @NonNull TextView tvFirst, @NonNull TextView tvFirstSelected, @NonNull TextView tvSecond,
      @NonNull TextView tvSecondSelected, @NonNull TextView tvThird,
      @NonNull TextView tvThirdSelected) {
    this.rootView = rootView;
    this.arrowFirst = arrowFirst;
    this.imageSecond = imageSecond;
    this.imageThird = imageThird;
    this.rlFirstLanguage = rlFirstLanguage;
    this.rlSecondLanguage = rlSecondLanguage;
    this.rlThirdLanguage = rlThirdLanguage;
    this.title = title;
    this.tvFirst = tvFirst;
    this.tvFirstSelected = tvFirstSelected;
    this.tvSecond = tvSecond;
    this.tvSecondSelected = tvSecondSelected;
    this.tvThird = tvThird;
    this.tvThirdSelected = tvThirdSelected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment, so the returned root has
    // no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false in this call. When attachToParent is true, the view is added below
    // through addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_my_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyLanguageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first miss. Because id is reassigned before each
    // lookup, it still holds the failing one when control leaves the block: with tvSecond and
    // tvThird both absent, only tvSecond is named.
    missingId: {
      id = R.id.arrowFirst;
      ImageView arrowFirst = (ImageView) rootView.findViewById(id);
      if (arrowFirst == null) {
        break missingId;
      }

      id = R.id.imageSecond;
      ImageView imageSecond = (ImageView) rootView.findViewById(id);
      if (imageSecond == null) {
        break missingId;
      }

      id = R.id.imageThird;
      ImageView imageThird = (ImageView) rootView.findViewById(id);
      if (imageThird == null) {
        break missingId;
      }

      id = R.id.rlFirstLanguage;
      RelativeLayout rlFirstLanguage = (RelativeLayout) rootView.findViewById(id);
      if (rlFirstLanguage == null) {
        break missingId;
      }

      id = R.id.rlSecondLanguage;
      RelativeLayout rlSecondLanguage = (RelativeLayout) rootView.findViewById(id);
      if (rlSecondLanguage == null) {
        break missingId;
      }

      id = R.id.rlThirdLanguage;
      RelativeLayout rlThirdLanguage = (RelativeLayout) rootView.findViewById(id);
      if (rlThirdLanguage == null) {
        break missingId;
      }

      id = R.id.title;
      // The include is located by its id as a plain View before being bound as a unit.
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      // The view is passed to IncludeTitleBarBinding.bind, and that binding, not the raw view,
      // goes to the constructor.
      IncludeTitleBarBinding binding_title = IncludeTitleBarBinding.bind(title);

      id = R.id.tvFirst;
      TextView tvFirst = (TextView) rootView.findViewById(id);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.tvFirstSelected;
      TextView tvFirstSelected = (TextView) rootView.findViewById(id);
      if (tvFirstSelected == null) {
        break missingId;
      }

      id = R.id.tvSecond;
      TextView tvSecond = (TextView) rootView.findViewById(id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tvSecondSelected;
      TextView tvSecondSelected = (TextView) rootView.findViewById(id);
      if (tvSecondSelected == null) {
        break missingId;
      }

      id = R.id.tvThird;
      TextView tvThird = (TextView) rootView.findViewById(id);
      if (tvThird == null) {
        break missingId;
      }

      id = R.id.tvThirdSelected;
      TextView tvThirdSelected = (TextView) rootView.findViewById(id);
      if (tvThirdSelected == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of another type throws ClassCastException here,
      // after all the lookups have already succeeded.
      return new ActivityMyLanguageBinding((LinearLayout) rootView, arrowFirst, imageSecond,
          imageThird, rlFirstLanguage, rlSecondLanguage, rlThirdLanguage, binding_title, tvFirst,
          tvFirstSelected, tvSecond, tvSecondSelected, tvThird, tvThirdSelected);
    }
    // getResourceName produces a package:type/entry name so the exception shows which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
