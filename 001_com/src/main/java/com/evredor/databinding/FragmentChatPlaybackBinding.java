/*
 * Wraps the fragment_chat_playback view tree: a LinearLayout root holding a plain View named
 * cover, three ImageViews, a NoNestedRecyclerView and a TextView. inflate builds the tree from
 * that layout and hands it to bind. bind looks up the six children by id in field order, stops at
 * the first missing one and throws naming it. Only a complete set reaches the private constructor.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.component.recyclerview.NoNestedRecyclerView;

public final class FragmentChatPlaybackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View cover;

  @NonNull
  public final ImageView imgCoin;

  @NonNull
  public final ImageView imgEmotion;

  @NonNull
  public final ImageView imgSlideDown;

  @NonNull
  public final NoNestedRecyclerView recyclerView;

  @NonNull
  public final TextView tvContent;

  private FragmentChatPlaybackBinding(@NonNull LinearLayout rootView, @NonNull View cover,
      @NonNull ImageView imgCoin, @NonNull ImageView imgEmotion, @NonNull ImageView imgSlideDown,
      @NonNull NoNestedRecyclerView recyclerView, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.cover = cover;
    this.imgCoin = imgCoin;
    this.imgEmotion = imgEmotion;
    this.imgSlideDown = imgSlideDown;
    this.recyclerView = recyclerView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so a given parent only supplies layout parameters. Attachment happens
    // next, and true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.fragment_chat_playback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatPlaybackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cover;
      // cover is typed as a plain View, so any view class with this id is accepted; only its
      // absence stops the bind.
      View cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.img_coin;
      ImageView imgCoin = rootView.findViewById(id);
      if (imgCoin == null) {
        break missingId;
      }

      id = R.id.img_emotion;
      ImageView imgEmotion = rootView.findViewById(id);
      if (imgEmotion == null) {
        break missingId;
      }

      id = R.id.img_slide_down;
      ImageView imgSlideDown = rootView.findViewById(id);
      if (imgSlideDown == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // Here the id must resolve to a NoNestedRecyclerView, otherwise the cast inside findViewById
      // throws ClassCastException rather than reaching the missing-id path.
      NoNestedRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      return new FragmentChatPlaybackBinding((LinearLayout) rootView, cover, imgCoin, imgEmotion,
          imgSlideDown, recyclerView, tvContent);
    }
    // For example, if img_slide_down is missing, cover, img_coin and img_emotion were found and id
    // holds R.id.img_slide_down. recyclerView and tv_content are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
