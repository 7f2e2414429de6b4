/*
 * Binds the item_report_tip layout to a play view, the llVoice row, and title, content and
 * duration text views under a LinearLayout root. It has the same shape as ItemReportBinding,
 * without the imgDivider view. inflate builds the view and delegates to bind, which looks each
 * child up by id and throws on the first one missing.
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
import com.evredor.ielts.ui.view.IeltsPlayView;

public final class ItemReportTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IeltsPlayView ieltsPlayView;

  @NonNull
  public final LinearLayout llVoice;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVoiceDuration;

  private ItemReportTipBinding(@NonNull LinearLayout rootView, @NonNull IeltsPlayView ieltsPlayView,
      @NonNull LinearLayout llVoice, @NonNull TextView tvContent, @NonNull TextView tvTitle,
      @NonNull TextView tvVoiceDuration) {
    this.rootView = rootView;
    this.ieltsPlayView = ieltsPlayView;
    this.llVoice = llVoice;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.tvVoiceDuration = tvVoiceDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, so the caller must add the returned binding's getRoot to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_report_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportTipBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups run in order, from ieltsPlayView to tvVoiceDuration. A break at any of them
    // skips construction, so no partly filled binding is ever returned.
    missingId: {
      id = R.id.ieltsPlayView;
      IeltsPlayView ieltsPlayView = rootView.findViewById(id);
      if (ieltsPlayView == null) {
        break missingId;
      }

      id = R.id.llVoice;
      LinearLayout llVoice = rootView.findViewById(id);
      if (llVoice == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVoiceDuration;
      TextView tvVoiceDuration = rootView.findViewById(id);
      if (tvVoiceDuration == null) {
        break missingId;
      }

      return new ItemReportTipBinding((LinearLayout) rootView, ieltsPlayView, llVoice, tvContent,
          tvTitle, tvVoiceDuration);
    }
    // Example: for a layout without llVoice, id is left equal to R.id.llVoice, and the thrown
    // message appends that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
