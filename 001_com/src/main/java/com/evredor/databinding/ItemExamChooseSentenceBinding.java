/*
 * Binds the item_exam_choose_sentence layout, whose LinearLayout root is exposed both by getRoot()
 * and as llItem, plus one TextView. inflate creates the layout and optionally attaches it, then
 * bind casts the root and finds tv_sentence. A NullPointerException naming tv_sentence is thrown
 * if that view is missing.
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

public final class ItemExamChooseSentenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvSentence;

  private ItemExamChooseSentenceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llItem, @NonNull TextView tvSentence) {
    this.rootView = rootView;
    this.llItem = llItem;
    this.tvSentence = tvSentence;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExamChooseSentenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamChooseSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the LinearLayout root that bind casts and exposes as
    // llItem.
    View root = inflater.inflate(R.layout.item_exam_choose_sentence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamChooseSentenceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    LinearLayout llItem = (LinearLayout) rootView;

    int id;
    // llItem came from casting rootView itself, so a wrong root class throws ClassCastException
    // before the tv_sentence lookup is reached.
    missingId: {
      id = R.id.tv_sentence;
      TextView tvSentence = rootView.findViewById(id);
      if (tvSentence == null) {
        break missingId;
      }

      return new ItemExamChooseSentenceBinding((LinearLayout) rootView, llItem, tvSentence);
    }
    // Only tv_sentence can be missing, so the message always names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
