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
 * Binds the chapter card variant that adds a teacher image, a container row, a live row and a live
 * name text to the plain chapter card's views. The inflate overloads inflate this layout and hand
 * its root to bind. bind checks ten child ids in order and fails at the first one that is absent,
 * naming it in the exception. Otherwise it passes all the views to the private constructor. The
 * binding's fields are final and are exposed directly.
 */
public final class LayoutTabSingleChapterWithLiveBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView. It is exposed publicly, while rootView is reachable only through
   * getRoot.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView imgChapter;

  @NonNull
  public final ImageView imgFinishedState;

  @NonNull
  public final ImageView imgTeacher;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llDescription;

  @NonNull
  public final LinearLayout llLive;

  @NonNull
  public final TextView tvChapter;

  @NonNull
  public final TextView tvChapterDesc;

  @NonNull
  public final TextView tvChapterProgress;

  @NonNull
  public final TextView tvLiveName;

  private LayoutTabSingleChapterWithLiveBinding(@NonNull CardView rootView, @NonNull CardView card,
      @NonNull ImageView imgChapter, @NonNull ImageView imgFinishedState,
      @NonNull ImageView imgTeacher, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llDescription, @NonNull LinearLayout llLive,
      @NonNull TextView tvChapter, @NonNull TextView tvChapterDesc,
      @NonNull TextView tvChapterProgress, @NonNull TextView tvLiveName) {
    this.rootView = rootView;
    this.card = card;
    this.imgChapter = imgChapter;
    this.imgFinishedState = imgFinishedState;
    this.imgTeacher = imgTeacher;
    this.llContainer = llContainer;
    this.llDescription = llDescription;
    this.llLive = llLive;
    this.tvChapter = tvChapter;
    this.tvChapterDesc = tvChapterDesc;
    this.tvChapterProgress = tvChapterProgress;
    this.tvLiveName = tvLiveName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTabSingleChapterWithLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTabSingleChapterWithLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the card rather than the parent;
    // attachToParent is then honoured manually by addView.
    View root = inflater.inflate(R.layout.layout_tab_single_chapter_with_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTabSingleChapterWithLiveBinding bind(@NonNull View rootView) {
    int id;
    // Checks stop at the first null. If imgTeacher is missing, imgChapter and imgFinishedState are
    // found, id becomes R.id.imgTeacher, and the seven later views are never searched.
    missingId: {
      // The cast throws ClassCastException if the layout's root is not a CardView, so this must
      // stay in step with the layout file.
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

      id = R.id.imgTeacher;
      ImageView imgTeacher = rootView.findViewById(id);
      if (imgTeacher == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.llDescription;
      LinearLayout llDescription = rootView.findViewById(id);
      if (llDescription == null) {
        break missingId;
      }

      id = R.id.llLive;
      LinearLayout llLive = rootView.findViewById(id);
      if (llLive == null) {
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

      id = R.id.tvLiveName;
      TextView tvLiveName = rootView.findViewById(id);
      if (tvLiveName == null) {
        break missingId;
      }

      // Reached only when all ten lookups return non-null views; rootView is passed twice, once as
      // the private root and once as card.
      return new LayoutTabSingleChapterWithLiveBinding((CardView) rootView, card, imgChapter,
          imgFinishedState, imgTeacher, llContainer, llDescription, llLive, tvChapter, tvChapterDesc,
          tvChapterProgress, tvLiveName);
    }
    // The failing id is resolved to its resource name only on this error path, so the happy path
    // does no name lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
