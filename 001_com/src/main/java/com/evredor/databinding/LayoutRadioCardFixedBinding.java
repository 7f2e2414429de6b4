/*
 * Binds the layout_radio_card_fixed layout, whose LinearLayout root doubles as the llCommentCnt
 * field and contains one text view, tv_comment_cnt, looked up by ID. bind is the only builder of
 * the object, reached directly or through either inflate overload.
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

public final class LayoutRadioCardFixedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView; it is not looked up by ID.
   */
  @NonNull
  public final LinearLayout llCommentCnt;

  @NonNull
  public final TextView tvCommentCnt;

  private LayoutRadioCardFixedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCommentCnt, @NonNull TextView tvCommentCnt) {
    this.rootView = rootView;
    this.llCommentCnt = llCommentCnt;
    this.tvCommentCnt = tvCommentCnt;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRadioCardFixedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRadioCardFixedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_radio_card_fixed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRadioCardFixedBinding bind(@NonNull View rootView) {
    // The cast happens before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException even when tv_comment_cnt exists.
    LinearLayout llCommentCnt = (LinearLayout) rootView;

    int id;
    missingId: {
      // The only ID checked; when it is absent, the error below names tv_comment_cnt.
      id = R.id.tv_comment_cnt;
      TextView tvCommentCnt = rootView.findViewById(id);
      if (tvCommentCnt == null) {
        break missingId;
      }

      return new LayoutRadioCardFixedBinding((LinearLayout) rootView, llCommentCnt, tvCommentCnt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
