/*
 * Binds the activity_revision_chapter layout: three clickable rows, three count labels and an
 * included title bar. The title bar is exposed as a nested IncludeTitleBarBinding and not as a
 * view. inflate builds the tree and hands the root to bind. bind checks the seven IDs in a fixed
 * order and either constructs the holder or throws, naming the first absent ID.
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

public final class ActivityRevisionChapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAutoSpeak;

  @NonNull
  public final LinearLayout llRepeatReading;

  /**
   * This field is another binding object wrapping the included title bar. Reach its own views
   * through it, not through this class.
   */
  @NonNull
  public final IncludeTitleBarBinding llTitle;

  @NonNull
  public final LinearLayout llWrong;

  @NonNull
  public final TextView tvAutoSpeakNum;

  @NonNull
  public final TextView tvRepeatReadingNum;

  @NonNull
  public final TextView tvWrongNum;

  private ActivityRevisionChapterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAutoSpeak, @NonNull LinearLayout llRepeatReading,
      @NonNull IncludeTitleBarBinding llTitle, @NonNull LinearLayout llWrong,
      @NonNull TextView tvAutoSpeakNum, @NonNull TextView tvRepeatReadingNum,
      @NonNull TextView tvWrongNum) {
    this.rootView = rootView;
    this.llAutoSpeak = llAutoSpeak;
    this.llRepeatReading = llRepeatReading;
    this.llTitle = llTitle;
    this.llWrong = llWrong;
    this.tvAutoSpeakNum = tvAutoSpeakNum;
    this.tvRepeatReadingNum = tvRepeatReadingNum;
    this.tvWrongNum = tvWrongNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRevisionChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRevisionChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if one is given, only shapes the LayoutParams here; attaching happens in the
    // next step, so a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_revision_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRevisionChapterBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by name.
    int id;
    // id is reassigned before each lookup, so after a break it holds exactly the ID that was not
    // found.
    missingId: {
      id = R.id.llAutoSpeak;
      LinearLayout llAutoSpeak = rootView.findViewById(id);
      if (llAutoSpeak == null) {
        break missingId;
      }

      id = R.id.llRepeatReading;
      LinearLayout llRepeatReading = rootView.findViewById(id);
      if (llRepeatReading == null) {
        break missingId;
      }

      id = R.id.llTitle;
      // Fetched as a plain View because only the nested binding below needs its concrete type.
      View llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }
      // The nested bind runs as soon as the title view is found, before llWrong and the three
      // count TextViews are checked. If one of those is absent later, the nested binding built
      // here is simply dropped.
      IncludeTitleBarBinding binding_llTitle = IncludeTitleBarBinding.bind(llTitle);

      id = R.id.llWrong;
      LinearLayout llWrong = rootView.findViewById(id);
      if (llWrong == null) {
        break missingId;
      }

      id = R.id.tvAutoSpeakNum;
      TextView tvAutoSpeakNum = rootView.findViewById(id);
      if (tvAutoSpeakNum == null) {
        break missingId;
      }

      id = R.id.tvRepeatReadingNum;
      TextView tvRepeatReadingNum = rootView.findViewById(id);
      if (tvRepeatReadingNum == null) {
        break missingId;
      }

      id = R.id.tvWrongNum;
      TextView tvWrongNum = rootView.findViewById(id);
      if (tvWrongNum == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top element must be that type or a
      // ClassCastException occurs.
      return new ActivityRevisionChapterBinding((LinearLayout) rootView, llAutoSpeak,
          llRepeatReading, binding_llTitle, llWrong, tvAutoSpeakNum, tvRepeatReadingNum, tvWrongNum);
    }
    // Reached only by a break, so id is always one of the seven IDs above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
