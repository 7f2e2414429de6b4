/*
 * Binds the choose-sentence exam layout: a LinearLayout root holding a ListView exposed as
 * lvSentence. The inflate overloads route through bind, which looks the ListView up by id. If it
 * is missing, bind throws a NullPointerException naming the id, so a constructed binding always
 * has a usable list.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class LayoutExamChooseSentenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvSentence;

  private LayoutExamChooseSentenceBinding(@NonNull LinearLayout rootView,
      @NonNull ListView lvSentence) {
    this.rootView = rootView;
    this.lvSentence = lvSentence;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExamChooseSentenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent; add getRoot() to a container afterwards.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExamChooseSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_exam_choose_sentence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExamChooseSentenceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The fill-gap binding looks up the same lv_sentence id, but each binding searches only
      // under its own root.
      id = R.id.lv_sentence;
      ListView lvSentence = rootView.findViewById(id);
      if (lvSentence == null) {
        break missingId;
      }

      return new LayoutExamChooseSentenceBinding((LinearLayout) rootView, lvSentence);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
