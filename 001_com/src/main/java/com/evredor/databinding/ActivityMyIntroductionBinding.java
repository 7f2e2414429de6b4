/*
 * Binds the views of the activity_my_introduction layout, an editable text area, word-count
 * labels, a record row and a play view, to typed fields. It also holds a nested binding for an
 * included title bar. Both inflate overloads create the layout and pass its root to bind. bind
 * resolves nine ids in a fixed order, wraps the title view in its own binding, and only then calls
 * the private constructor. The first id it cannot find is reported by name in a
 * NullPointerException.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.talklive.weight.IntroductionPlayView;

public final class ActivityMyIntroductionBinding implements ViewBinding {
  /**
   * The root is a ConstraintLayout here, unlike the LinearLayout roots of the sibling bindings;
   * getRoot returns it with that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etIntroduction;

  @NonNull
  public final ImageView imgDeleteRecord;

  /**
   * This field and imgVoiceTitle are typed as plain View with no cast in bind, so the layout may
   * use any view class for these two ids.
   */
  @NonNull
  public final View imgTextTitle;

  @NonNull
  public final View imgVoiceTitle;

  @NonNull
  public final LinearLayout llRecordContainer;

  @NonNull
  public final IntroductionPlayView rlpPlay;

  /**
   * Holds the binding of the included title bar rather than its root view. The title bar's own
   * children are reached through this object's fields.
   */
  @NonNull
  public final IncludeTitleBarBinding title;

  @NonNull
  public final TextView tvWordLimit;

  @NonNull
  public final TextView tvWordNum;

  private ActivityMyIntroductionBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etIntroduction, @NonNull ImageView imgDeleteRecord,
      @NonNull View imgTextTitle, @NonNull View imgVoiceTitle,
      @NonNull LinearLayout llRecordContainer, @NonNull IntroductionPlayView rlpPlay,
      @NonNull IncludeTitleBarBinding title, @NonNull TextView tvWordLimit,
      @NonNull TextView tvWordNum) {
    this.rootView = rootView;
    this.etIntroduction = etIntroduction;
    this.imgDeleteRecord = imgDeleteRecord;
    this.imgTextTitle = imgTextTitle;
    this.imgVoiceTitle = imgVoiceTitle;
    this.llRecordContainer = llRecordContainer;
    this.rlpPlay = rlpPlay;
    this.title = title;
    this.tvWordLimit = tvWordLimit;
    this.tvWordNum = tvWordNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params. Adding the view happens below, and only
    // when attachToParent is true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.activity_my_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyIntroductionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this block and leaves id set to the one that failed. If both
    // rlpPlay and tvWordNum are missing, only rlpPlay is named.
    missingId: {
      id = R.id.etIntroduction;
      EditText etIntroduction = (EditText) rootView.findViewById(id);
      if (etIntroduction == null) {
        break missingId;
      }

      id = R.id.img_delete_record;
      ImageView imgDeleteRecord = (ImageView) rootView.findViewById(id);
      if (imgDeleteRecord == null) {
        break missingId;
      }

      id = R.id.imgTextTitle;
      View imgTextTitle = rootView.findViewById(id);
      if (imgTextTitle == null) {
        break missingId;
      }

      id = R.id.imgVoiceTitle;
      View imgVoiceTitle = rootView.findViewById(id);
      if (imgVoiceTitle == null) {
        break missingId;
      }

      id = R.id.llRecordContainer;
      LinearLayout llRecordContainer = (LinearLayout) rootView.findViewById(id);
      if (llRecordContainer == null) {
        break missingId;
      }

      id = R.id.rlpPlay;
      IntroductionPlayView rlpPlay = (IntroductionPlayView) rootView.findViewById(id);
      if (rlpPlay == null) {
        break missingId;
      }

      id = R.id.title;
      // The included layout's root is found under the id title and then bound as a unit.
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      // The binding returned by IncludeTitleBarBinding.bind, not the raw view, is what the
      // constructor stores in the title field.
      IncludeTitleBarBinding binding_title = IncludeTitleBarBinding.bind(title);

      id = R.id.tvWordLimit;
      TextView tvWordLimit = (TextView) rootView.findViewById(id);
      if (tvWordLimit == null) {
        break missingId;
      }

      id = R.id.tvWordNum;
      TextView tvWordNum = (TextView) rootView.findViewById(id);
      if (tvWordNum == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a root of another type throws
      // ClassCastException.
      return new ActivityMyIntroductionBinding((ConstraintLayout) rootView, etIntroduction,
          imgDeleteRecord, imgTextTitle, imgVoiceTitle, llRecordContainer, rlpPlay, binding_title,
          tvWordLimit, tvWordNum);
    }
    // getResourceName maps the numeric id to a package:type/entry name so the message shows which
    // view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
