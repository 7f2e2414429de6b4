/*
 * Holds typed references to the views of the fragment_translate layout so callers can reach them
 * without their own lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind looks up each required child by id in a fixed order. It either returns a fully
 * populated instance or throws on the first missing view. Every field is assigned once in the
 * private constructor, so an instance exists only after all lookups succeed, and the root must be
 * a LinearLayout because bind casts it both for the root field and for llParent.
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
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class FragmentTranslateBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is the same object as llParent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnTranslate;

  @NonNull
  public final TextView btnTranslateText;

  @NonNull
  public final EditText etInputText;

  @NonNull
  public final ImageView ivFirst;

  @NonNull
  public final ImageView ivReplace;

  @NonNull
  public final ImageView ivSecond;

  @NonNull
  public final ImageView ivTextClear;

  @NonNull
  public final ImageView ivTextHear;

  @NonNull
  public final ImageView ivTextRead;

  @NonNull
  public final ImageView ivTranslationCopy;

  @NonNull
  public final ImageView ivTranslationHear;

  @NonNull
  public final ImageView ivTranslationRead;

  @NonNull
  public final LinearLayout llCamera;

  @NonNull
  public final LinearLayout llFirst;

  /**
   * Not looked up by id: bind sets it to the root view itself, so this field and getRoot refer to
   * one LinearLayout.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final LinearLayout llParentReplat;

  @NonNull
  public final LinearLayout llSecond;

  @NonNull
  public final LinearLayout llTranslation;

  @NonNull
  public final TextView tvCameraTranslate;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvFollowReadHint;

  @NonNull
  public final TextView tvFollowReadHint1;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvTranslateText;

  @NonNull
  public final TextView tvTranslationHint;

  /**
   * Private, so the only way to build an instance is through bind, which has already checked that
   * every argument is non-null.
   */
  private FragmentTranslateBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnTranslate,
      @NonNull TextView btnTranslateText, @NonNull EditText etInputText, @NonNull ImageView ivFirst,
      @NonNull ImageView ivReplace, @NonNull ImageView ivSecond, @NonNull ImageView ivTextClear,
      @NonNull ImageView ivTextHear, @NonNull ImageView ivTextRead,
      @NonNull ImageView ivTranslationCopy, @NonNull ImageView ivTranslationHear,
      @NonNull ImageView ivTranslationRead, @NonNull LinearLayout llCamera,
      @NonNull LinearLayout llFirst, @NonNull LinearLayout llParent,
      @NonNull LinearLayout llParentReplat, @NonNull LinearLayout llSecond,
      @NonNull LinearLayout llTranslation, @NonNull TextView tvCameraTranslate,
      @NonNull TextView tvFirst, @NonNull TextView tvFollowReadHint,
      @NonNull TextView tvFollowReadHint1, @NonNull TextView tvSecond,
      @NonNull TextView tvTranslateText, @NonNull TextView tvTranslationHint) {
    this.rootView = rootView;
    this.btnTranslate = btnTranslate;
    this.btnTranslateText = btnTranslateText;
    this.etInputText = etInputText;
    this.ivFirst = ivFirst;
    this.ivReplace = ivReplace;
    this.ivSecond = ivSecond;
    this.ivTextClear = ivTextClear;
    this.ivTextHear = ivTextHear;
    this.ivTextRead = ivTextRead;
    this.ivTranslationCopy = ivTranslationCopy;
    this.ivTranslationHear = ivTranslationHear;
    this.ivTranslationRead = ivTranslationRead;
    this.llCamera = llCamera;
    this.llFirst = llFirst;
    this.llParent = llParent;
    this.llParentReplat = llParentReplat;
    this.llSecond = llSecond;
    this.llTranslation = llTranslation;
    this.tvCameraTranslate = tvCameraTranslate;
    this.tvFirst = tvFirst;
    this.tvFollowReadHint = tvFollowReadHint;
    this.tvFollowReadHint1 = tvFollowReadHint1;
    this.tvSecond = tvSecond;
    this.tvTranslateText = tvTranslateText;
    this.tvTranslationHint = tvTranslationHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view to add to a container or return as a fragment's view; every other field is
    // this view or one of its descendants.
    return rootView;
  }

  @NonNull
  public static FragmentTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached; the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build layout params for the root from it, but always with
    // attach set to false so the layout's own root is returned rather than the parent.
    View root = inflater.inflate(R.layout.fragment_translate, parent, false);
    // Attaching here instead of in the inflater call keeps the layout's root as the view given to
    // bind; with attachToParent true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing required view makes bind throw, so a layout that no longer matches these fields
    // fails here at inflation.
    return bind(root);
  }

  /**
   * Works on an already inflated tree; findViewById returns the first match anywhere under
   * rootView, so a duplicated id binds whichever view is found first.
   */
  @NonNull
  public static FragmentTranslateBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id below.
    int id;
    // id is updated before each lookup so that, when the block is left early, it holds the id that
    // failed. For example, if btn_translate and btn_translate_text are found but et_input_text is
    // not, the block is left with id equal to R.id.et_input_text and no later lookups run.
    missingId: {
      id = R.id.btn_translate;
      ImageView btnTranslate = rootView.findViewById(id);
      if (btnTranslate == null) {
        break missingId;
      }

      id = R.id.btn_translate_text;
      TextView btnTranslateText = rootView.findViewById(id);
      if (btnTranslateText == null) {
        break missingId;
      }

      id = R.id.et_input_text;
      EditText etInputText = rootView.findViewById(id);
      if (etInputText == null) {
        break missingId;
      }

      id = R.id.iv_first;
      ImageView ivFirst = rootView.findViewById(id);
      if (ivFirst == null) {
        break missingId;
      }

      id = R.id.iv_replace;
      ImageView ivReplace = rootView.findViewById(id);
      if (ivReplace == null) {
        break missingId;
      }

      id = R.id.iv_second;
      ImageView ivSecond = rootView.findViewById(id);
      if (ivSecond == null) {
        break missingId;
      }

      id = R.id.iv_text_clear;
      ImageView ivTextClear = rootView.findViewById(id);
      if (ivTextClear == null) {
        break missingId;
      }

      id = R.id.iv_text_hear;
      ImageView ivTextHear = rootView.findViewById(id);
      if (ivTextHear == null) {
        break missingId;
      }

      id = R.id.iv_text_read;
      ImageView ivTextRead = rootView.findViewById(id);
      if (ivTextRead == null) {
        break missingId;
      }

      id = R.id.iv_translation_copy;
      ImageView ivTranslationCopy = rootView.findViewById(id);
      if (ivTranslationCopy == null) {
        break missingId;
      }

      id = R.id.iv_translation_hear;
      ImageView ivTranslationHear = rootView.findViewById(id);
      if (ivTranslationHear == null) {
        break missingId;
      }

      id = R.id.iv_translation_read;
      ImageView ivTranslationRead = rootView.findViewById(id);
      if (ivTranslationRead == null) {
        break missingId;
      }

      id = R.id.ll_camera;
      LinearLayout llCamera = rootView.findViewById(id);
      if (llCamera == null) {
        break missingId;
      }

      id = R.id.ll_first;
      LinearLayout llFirst = rootView.findViewById(id);
      if (llFirst == null) {
        break missingId;
      }

      // Taken from the root rather than by id; the cast throws ClassCastException if the layout's
      // root is not a LinearLayout, before any later lookup runs.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.ll_parent_replat;
      LinearLayout llParentReplat = rootView.findViewById(id);
      if (llParentReplat == null) {
        break missingId;
      }

      id = R.id.ll_second;
      LinearLayout llSecond = rootView.findViewById(id);
      if (llSecond == null) {
        break missingId;
      }

      id = R.id.ll_translation;
      LinearLayout llTranslation = rootView.findViewById(id);
      if (llTranslation == null) {
        break missingId;
      }

      id = R.id.tvCameraTranslate;
      TextView tvCameraTranslate = rootView.findViewById(id);
      if (tvCameraTranslate == null) {
        break missingId;
      }

      id = R.id.tv_first;
      TextView tvFirst = rootView.findViewById(id);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.tv_follow_read_hint;
      TextView tvFollowReadHint = rootView.findViewById(id);
      if (tvFollowReadHint == null) {
        break missingId;
      }

      id = R.id.tv_follow_read_hint1;
      TextView tvFollowReadHint1 = rootView.findViewById(id);
      if (tvFollowReadHint1 == null) {
        break missingId;
      }

      id = R.id.tv_second;
      TextView tvSecond = rootView.findViewById(id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tv_translate_text;
      TextView tvTranslateText = rootView.findViewById(id);
      if (tvTranslateText == null) {
        break missingId;
      }

      id = R.id.tv_translation_hint;
      TextView tvTranslationHint = rootView.findViewById(id);
      if (tvTranslationHint == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, so all arguments meet the constructor's
      // non-null contract.
      return new FragmentTranslateBinding((LinearLayout) rootView, btnTranslate, btnTranslateText,
          etInputText, ivFirst, ivReplace, ivSecond, ivTextClear, ivTextHear, ivTextRead,
          ivTranslationCopy, ivTranslationHear, ivTranslationRead, llCamera, llFirst, llParent,
          llParentReplat, llSecond, llTranslation, tvCameraTranslate, tvFirst, tvFollowReadHint,
          tvFollowReadHint1, tvSecond, tvTranslateText, tvTranslationHint);
    }
    // getResourceName turns the numeric id into its full resource name so the message identifies
    // which layout child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails with the view's name instead of returning a binding whose fields could be null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
