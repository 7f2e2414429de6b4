/*
 * Gives typed access to the dialog_follow_read layout: the LinearLayout root, which doubles as
 * container, plus a recorder and a word text found by id in bind. Both inflate overloads end in
 * bind, which throws naming the first missing id.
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
import com.evredor.component.recorder.common.IatCommonRecorder;

public final class DialogFollowReadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final IatCommonRecorder iatCommonRecorder;

  @NonNull
  public final TextView tvWord;

  private DialogFollowReadBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull IatCommonRecorder iatCommonRecorder, @NonNull TextView tvWord) {
    this.rootView = rootView;
    this.container = container;
    this.iatCommonRecorder = iatCommonRecorder;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFollowReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFollowReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand only when attachToParent is true; a null parent with
    // true throws NullPointerException in addView.
    View root = inflater.inflate(R.layout.dialog_follow_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFollowReadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // container is the root itself, not a lookup, so it cannot be missing. If the root is
      // another type, the cast throws ClassCastException before any id is checked.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.iatCommonRecorder;
      IatCommonRecorder iatCommonRecorder = rootView.findViewById(id);
      if (iatCommonRecorder == null) {
        break missingId;
      }

      id = R.id.tvWord;
      TextView tvWord = rootView.findViewById(id);
      if (tvWord == null) {
        break missingId;
      }

      // Root and container are passed as one object cast twice, so getRoot() and container always
      // refer to the same view.
      return new DialogFollowReadBinding((LinearLayout) rootView, container, iatCommonRecorder,
          tvWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
