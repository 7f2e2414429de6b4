/*
 * Holds direct references to the views of the item_revision_chapter layout: a LinearLayout root
 * with a CircleImageView and three TextViews. Both inflate overloads build the view tree and pass
 * it to bind. bind resolves every child by id and creates the holder only if all of them are
 * found. Callers that already have an inflated row can call bind directly.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemRevisionChapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView imgChapter;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTitle;

  private ItemRevisionChapterBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView imgChapter, @NonNull TextView tvDesc, @NonNull TextView tvNum,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgChapter = imgChapter;
    this.tvDesc = tvDesc;
    this.tvNum = tvNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRevisionChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRevisionChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so the parent only supplies layout parameters, and
    // attaches separately below. Passing true with a null parent reaches addView on null and
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.item_revision_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRevisionChapterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // Lookups run in field order, and id always holds the id being tried, so a break reports the
    // first missing view. Example: if tvNum is absent, tvTitle is never searched, and the message
    // names tvNum's resource, in the form package:id/entry.
    missingId: {
      id = R.id.imgChapter;
      CircleImageView imgChapter = rootView.findViewById(id);
      if (imgChapter == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the bound root is not a LinearLayout.
      return new ItemRevisionChapterBinding((LinearLayout) rootView, imgChapter, tvDesc, tvNum,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
