/*
 * Collects five children of a detail layout (two RecyclerViews, a TextView and two plain Views)
 * under a LinearLayout root into final public fields. inflate creates the view tree and delegates
 * to bind. bind searches the root for each id in declaration order and stops at the first failure;
 * otherwise it builds the holder through the private constructor.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class LayoutSplitWordDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSound;

  @NonNull
  public final RecyclerView rvTranslate;

  @NonNull
  public final TextView tvWord;

  @NonNull
  public final View viewBottomArrow;

  @NonNull
  public final View viewTopArrow;

  private LayoutSplitWordDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSound, @NonNull RecyclerView rvTranslate, @NonNull TextView tvWord,
      @NonNull View viewBottomArrow, @NonNull View viewTopArrow) {
    this.rootView = rootView;
    this.rvSound = rvSound;
    this.rvTranslate = rvTranslate;
    this.tvWord = tvWord;
    this.viewBottomArrow = viewBottomArrow;
    this.viewTopArrow = viewTopArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSplitWordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSplitWordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // At this point the parent, when given, is used only to build layout params. The tree is added
    // to it separately, so a null parent with attachToParent false is allowed.
    View root = inflater.inflate(R.layout.layout_split_word_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSplitWordDetailBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // The order here decides which id the error names. For example, with rv_translate and
      // view_top_arrow both absent, id holds rv_translate when the break fires, because the later
      // lookups never run.
      id = R.id.rv_sound;
      RecyclerView rvSound = rootView.findViewById(id);
      if (rvSound == null) {
        break missingId;
      }

      id = R.id.rv_translate;
      RecyclerView rvTranslate = rootView.findViewById(id);
      if (rvTranslate == null) {
        break missingId;
      }

      id = R.id.tv_word;
      TextView tvWord = rootView.findViewById(id);
      if (tvWord == null) {
        break missingId;
      }

      id = R.id.view_bottom_arrow;
      View viewBottomArrow = rootView.findViewById(id);
      if (viewBottomArrow == null) {
        break missingId;
      }

      id = R.id.view_top_arrow;
      View viewTopArrow = rootView.findViewById(id);
      if (viewTopArrow == null) {
        break missingId;
      }

      // Each argument came from a lookup that passed its null check, which keeps the @NonNull
      // field annotations true.
      return new LayoutSplitWordDetailBinding((LinearLayout) rootView, rvSound, rvTranslate, tvWord,
          viewBottomArrow, viewTopArrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
