/*
 * Holds typed references to the views of the item_talk_home_advance_notice_layout layout inside a
 * CardView root: a notice container and three text views for content, language and play type.
 * Either inflate overload inflates the layout and calls bind, which can also wrap a root inflated
 * elsewhere. bind throws if any of the four children is absent.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class ItemTalkHomeAdvanceNoticeLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout llNotice;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvPlayType;

  private ItemTalkHomeAdvanceNoticeLayoutBinding(@NonNull CardView rootView,
      @NonNull LinearLayout llNotice, @NonNull TextView tvContent, @NonNull TextView tvLanguage,
      @NonNull TextView tvPlayType) {
    this.rootView = rootView;
    this.llNotice = llNotice;
    this.tvContent = tvContent;
    this.tvLanguage = tvLanguage;
    this.tvPlayType = tvPlayType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTalkHomeAdvanceNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTalkHomeAdvanceNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_talk_home_advance_notice_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTalkHomeAdvanceNoticeLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the order ll_notice, tv_content, tv_language, tv_play_type, with snake-case
    // ids mapped to camel-case fields. The first null breaks out with id naming it, so a layout
    // without tv_language and tv_play_type reports tv_language.
    missingId: {
      id = R.id.ll_notice;
      LinearLayout llNotice = rootView.findViewById(id);
      if (llNotice == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = rootView.findViewById(id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_play_type;
      TextView tvPlayType = rootView.findViewById(id);
      if (tvPlayType == null) {
        break missingId;
      }

      // The cast requires the root to be a CardView; otherwise a ClassCastException is thrown in
      // place of the missing-view error.
      return new ItemTalkHomeAdvanceNoticeLayoutBinding((CardView) rootView, llNotice, tvContent,
          tvLanguage, tvPlayType);
    }
    // This runs only after a break, and getResourceName gives the package:type/entry form of the
    // failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
