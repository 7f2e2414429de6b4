/*
 * Binds the fill-gap exam layout, a LinearLayout root with a ListView in lvSentence. Inflation
 * goes through bind, which finds the ListView by id. If it is absent, bind throws a
 * NullPointerException carrying the resource name; on success it wraps the root cast to
 * LinearLayout.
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

public final class LayoutExamFillgapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvSentence;

  private LayoutExamFillgapBinding(@NonNull LinearLayout rootView, @NonNull ListView lvSentence) {
    this.rootView = rootView;
    this.lvSentence = lvSentence;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExamFillgapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExamFillgapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is false, so the inflater never attaches. Attaching happens only below when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_exam_fillgap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExamFillgapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lv_sentence;
      ListView lvSentence = rootView.findViewById(id);
      if (lvSentence == null) {
        break missingId;
      }

      return new LayoutExamFillgapBinding((LinearLayout) rootView, lvSentence);
    }
    // Reached only when the lookup above returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
