/*
 * Gives typed access to the views of the item_chapter_tip layout. Either inflate overload builds
 * the view tree and passes it to bind, which finds the single required child and stores it with
 * the LinearLayout root. Callers read tvRuleTip directly and hand getRoot() to the container that
 * displays the item.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class ItemChapterTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRuleTip;

  private ItemChapterTipBinding(@NonNull LinearLayout rootView, @NonNull TextView tvRuleTip) {
    this.rootView = rootView;
    this.tvRuleTip = tvRuleTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChapterTipBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout's own layout_* attributes have no parent to turn them into
    // layout parameters, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChapterTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout parameters; attaching is done separately
    // below. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_chapter_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChapterTipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // When tv_rule_tip is not found, the break leaves id set to that id so the code after the
    // block can name it. The cast to LinearLayout happens only after the lookup succeeds.
    missingId: {
      id = R.id.tv_rule_tip;
      TextView tvRuleTip = rootView.findViewById(id);
      if (tvRuleTip == null) {
        break missingId;
      }

      return new ItemChapterTipBinding((LinearLayout) rootView, tvRuleTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
