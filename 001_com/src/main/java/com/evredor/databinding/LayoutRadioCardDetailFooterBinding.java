/*
 * Exposes the five views of the layout_radio_card_detail_footer layout as final fields beside a
 * privately held LinearLayout root: an image, two LinearLayouts and two text views. inflate
 * creates the view tree and passes it to bind, and bind can also be called on a tree inflated
 * elsewhere. In both cases bind either returns a fully populated object or throws naming the first
 * missing ID.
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

public final class LayoutRadioCardDetailFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgEmoji;

  @NonNull
  public final LinearLayout layoutComment;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSend;

  /**
   * Every argument has passed a null check in bind before this runs.
   */
  private LayoutRadioCardDetailFooterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgEmoji, @NonNull LinearLayout layoutComment,
      @NonNull LinearLayout llComment, @NonNull TextView tvContent, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.imgEmoji = imgEmoji;
    this.layoutComment = layoutComment;
    this.llComment = llComment;
    this.tvContent = tvContent;
    this.tvSend = tvSend;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRadioCardDetailFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRadioCardDetailFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done afterwards by addView, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_radio_card_detail_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRadioCardDetailFooterBinding bind(@NonNull View rootView) {
    int id;
    // The five lookups run in the order of the fields. The first null result jumps past the return
    // to the throw below, with id naming that lookup.
    missingId: {
      id = R.id.img_emoji;
      ImageView imgEmoji = rootView.findViewById(id);
      if (imgEmoji == null) {
        break missingId;
      }

      id = R.id.layout_comment;
      LinearLayout layoutComment = rootView.findViewById(id);
      if (layoutComment == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = rootView.findViewById(id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout, matching the type getRoot declares.
      return new LayoutRadioCardDetailFooterBinding((LinearLayout) rootView, imgEmoji,
          layoutComment, llComment, tvContent, tvSend);
    }
    // For example, a tree without tv_send arrives here with id equal to R.id.tv_send after the
    // four earlier views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
