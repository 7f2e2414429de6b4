package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

/**
 * Gives typed access to the chapter card's root and six inner views: two images, a description row
 * and three text views. The inflate overloads inflate the card layout and forward its root to
 * bind. bind looks each child up in a fixed order, stops at the first missing one and reports it
 * in an exception; otherwise it builds the binding. Every field is final and is set once by the
 * private constructor.
 */
public final class LayoutTabSingleChapterBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView imgChapter;

  @NonNull
  public final ImageView imgFinishedState;

  @NonNull
  public final LinearLayout llDescription;

  @NonNull
  public final TextView tvChapter;

  @NonNull
  public final TextView tvChapterDesc;

  @NonNull
  public final TextView tvChapterProgress;

  private LayoutTabSingleChapterBinding(@NonNull CardView rootView, @NonNull CardView card,
      @NonNull ImageView imgChapter, @NonNull ImageView imgFinishedState,
      @NonNull LinearLayout llDescription, @NonNull TextView tvChapter,
      @NonNull TextView tvChapterDesc, @NonNull TextView tvChapterProgress) {
    this.rootView = rootView;
    this.card = card;
    this.imgChapter = imgChapter;
    this.imgFinishedState = imgFinishedState;
    this.llDescription = llDescription;
    this.tvChapter = tvChapter;
    this.tvChapterDesc = tvChapterDesc;
    this.tvChapterProgress = tvChapterProgress;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTabSingleChapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the root then gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTabSingleChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. This keeps the return value the card root even when a
    // parent is given, and bind receives that root.
    View root = inflater.inflate(R.layout.layout_tab_single_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTabSingleChapterBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block by break skips the return and falls through to the exception
    // below. id still holds the lookup that failed.
    missingId: {
      // card is the root itself, cast to CardView, so card and rootView are the same object. A
      // root of any other type throws ClassCastException here, before any lookup.
      CardView card = (CardView) rootView;

      id = R.id.imgChapter;
      ImageView imgChapter = rootView.findViewById(id);
      if (imgChapter == null) {
        break missingId;
      }

      id = R.id.imgFinishedState;
      ImageView imgFinishedState = rootView.findViewById(id);
      if (imgFinishedState == null) {
        break missingId;
      }

      id = R.id.llDescription;
      LinearLayout llDescription = rootView.findViewById(id);
      if (llDescription == null) {
        break missingId;
      }

      id = R.id.tvChapter;
      TextView tvChapter = rootView.findViewById(id);
      if (tvChapter == null) {
        break missingId;
      }

      id = R.id.tvChapterDesc;
      TextView tvChapterDesc = rootView.findViewById(id);
      if (tvChapterDesc == null) {
        break missingId;
      }

      id = R.id.tvChapterProgress;
      TextView tvChapterProgress = rootView.findViewById(id);
      if (tvChapterProgress == null) {
        break missingId;
      }

      return new LayoutTabSingleChapterBinding((CardView) rootView, card, imgChapter,
          imgFinishedState, llDescription, tvChapter, tvChapterDesc, tvChapterProgress);
    }
    // For example, if only tvChapterDesc is missing, the first four lookups succeed, id ends as
    // R.id.tvChapterDesc, and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
