/*
 * Binds the item_report layout to typed fields: a LinearLayout root whose descendants include a
 * play view, an image view, the llVoice row and three text views. Both inflate overloads inflate
 * the layout without attaching it and then hand the root to bind. bind looks up each child by id
 * in a fixed order and throws on the first one that is absent.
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
import com.evredor.ielts.ui.view.IeltsPlayView;

public final class ItemReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IeltsPlayView ieltsPlayView;

  @NonNull
  public final ImageView imgDivider;

  @NonNull
  public final LinearLayout llVoice;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVoiceDuration;

  private ItemReportBinding(@NonNull LinearLayout rootView, @NonNull IeltsPlayView ieltsPlayView,
      @NonNull ImageView imgDivider, @NonNull LinearLayout llVoice, @NonNull TextView tvContent,
      @NonNull TextView tvTitle, @NonNull TextView tvVoiceDuration) {
    this.rootView = rootView;
    this.ieltsPlayView = ieltsPlayView;
    this.imgDivider = imgDivider;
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
  public static ItemReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The view is added with addView instead, so
    // the parent only supplies LayoutParams during inflation.
    View root = inflater.inflate(R.layout.item_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null, so when several views are absent only
    // the first one is reported, checking from ieltsPlayView onward.
    missingId: {
      id = R.id.ieltsPlayView;
      IeltsPlayView ieltsPlayView = rootView.findViewById(id);
      if (ieltsPlayView == null) {
        break missingId;
      }

      id = R.id.imgDivider;
      ImageView imgDivider = rootView.findViewById(id);
      if (imgDivider == null) {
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

      // If bind is given a root that is not a LinearLayout, this cast throws ClassCastException
      // even after every child was found.
      return new ItemReportBinding((LinearLayout) rootView, ieltsPlayView, imgDivider, llVoice,
          tvContent, tvTitle, tvVoiceDuration);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception text
    // shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
