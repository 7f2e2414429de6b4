/*
 * Binds the fragment_select_county layout to typed fields so the views can be used without casting
 * or repeated lookups. Both inflate overloads end in bind, which resolves seven views by id in a
 * fixed order and throws for the first one missing; the private constructor just stores the
 * results. The fields are final and set once, and getRoot hands back the same LinearLayout that
 * bind was given.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.component.multiStatus.MultipleStatusContainer;
import com.evredor.view.azlist.AZWaveSideBarView;

public final class FragmentSelectCountyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AZWaveSideBarView barList;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final MultipleStatusContainer multipleStatusContainer;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RecyclerView rvRecycler;

  @NonNull
  public final TextView tvFirstLanguages;

  @NonNull
  public final TextView tvSecondLanguages;

  /**
   * Only bind calls this, so each argument is already known to be non-null.
   */
  private FragmentSelectCountyBinding(@NonNull LinearLayout rootView,
      @NonNull AZWaveSideBarView barList, @NonNull ImageView ivClose,
      @NonNull MultipleStatusContainer multipleStatusContainer,
      @NonNull RelativeLayout rlContent, @NonNull RecyclerView rvRecycler,
      @NonNull TextView tvFirstLanguages, @NonNull TextView tvSecondLanguages) {
    this.rootView = rootView;
    this.barList = barList;
    this.ivClose = ivClose;
    this.multipleStatusContainer = multipleStatusContainer;
    this.rlContent = rlContent;
    this.rvRecycler = rvRecycler;
    this.tvFirstLanguages = tvFirstLanguages;
    this.tvSecondLanguages = tvSecondLanguages;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectCountyBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectCountyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; parent is used only to size the root's
    // layout parameters, and the addView call below attaches it when asked.
    View root = inflater.inflate(R.layout.fragment_select_county, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectCountyBinding bind(@NonNull View rootView) {
    int id;
    // findViewById searches rootView and its descendants and returns the first match; id is
    // updated before each search so that a break leaves it on the view that failed, e.g. if
    // rv_recycler is missing, id is R.id.rv_recycler and the last two lookups never run.
    missingId: {
      id = R.id.bar_list;
      AZWaveSideBarView barList = rootView.findViewById(id);
      if (barList == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.multipleStatusContainer;
      MultipleStatusContainer multipleStatusContainer = rootView.findViewById(id);
      if (multipleStatusContainer == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rv_recycler;
      RecyclerView rvRecycler = rootView.findViewById(id);
      if (rvRecycler == null) {
        break missingId;
      }

      id = R.id.tv_first_languages;
      TextView tvFirstLanguages = rootView.findViewById(id);
      if (tvFirstLanguages == null) {
        break missingId;
      }

      id = R.id.tv_second_languages;
      TextView tvSecondLanguages = rootView.findViewById(id);
      if (tvSecondLanguages == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout, and only
      // after all seven lookups have succeeded.
      return new FragmentSelectCountyBinding((LinearLayout) rootView, barList, ivClose,
          multipleStatusContainer, rlContent, rvRecycler, tvFirstLanguages, tvSecondLanguages);
    }
    // Converts the numeric id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
