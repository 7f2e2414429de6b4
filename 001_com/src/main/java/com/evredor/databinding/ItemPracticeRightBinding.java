/*
 * Gives typed access to the item_practice_right layout: a FrameLayout root holding the custom
 * IeltsPlayView and six other children (two LinearLayouts, an ImageView and three TextViews).
 * Callers get an instance from an inflate overload, which inflates the layout and delegates to
 * bind, or from bind on an existing view. bind looks up the seven ids in order and builds the
 * holder only if none is missing. The first missing id ends the search and is reported by resource
 * name. The ids match ItemPracticeLeftBinding's except that imgScore, llScore and tvScore take the
 * place of imgTrans, llTrans and tvTrans.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.ielts.ui.view.IeltsPlayView;

public final class ItemPracticeRightBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Cast from a findViewById result, so the layout must declare this id on an IeltsPlayView or a
   * subclass.
   */
  @NonNull
  public final IeltsPlayView ieltsPlayView;

  @NonNull
  public final ImageView imgScore;

  @NonNull
  public final LinearLayout llScore;

  @NonNull
  public final LinearLayout llVoice;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvVoiceDuration;

  private ItemPracticeRightBinding(@NonNull FrameLayout rootView,
      @NonNull IeltsPlayView ieltsPlayView, @NonNull ImageView imgScore,
      @NonNull LinearLayout llScore, @NonNull LinearLayout llVoice, @NonNull TextView tvContent,
      @NonNull TextView tvScore, @NonNull TextView tvVoiceDuration) {
    this.rootView = rootView;
    this.ieltsPlayView = ieltsPlayView;
    this.imgScore = imgScore;
    this.llScore = llScore;
    this.llVoice = llVoice;
    this.tvContent = tvContent;
    this.tvScore = tvScore;
    this.tvVoiceDuration = tvVoiceDuration;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPracticeRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached, parentless inflation: the root's layout_ attributes are not applied until the view
    // is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPracticeRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_practice_right, parent, false);
    // Inflation above never attaches, so this is the only place the root joins parent.
    // attachToParent true with a null parent fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPracticeRightBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Order is ieltsPlayView, imgScore, llScore, llVoice, tvContent, tvScore, tvVoiceDuration. For
    // example, with imgScore and tvScore both absent, the break happens at imgScore and the
    // message names only it.
    missingId: {
      id = R.id.ieltsPlayView;
      IeltsPlayView ieltsPlayView = (IeltsPlayView) rootView.findViewById(id);
      if (ieltsPlayView == null) {
        break missingId;
      }

      id = R.id.imgScore;
      ImageView imgScore = (ImageView) rootView.findViewById(id);
      if (imgScore == null) {
        break missingId;
      }

      id = R.id.llScore;
      LinearLayout llScore = (LinearLayout) rootView.findViewById(id);
      if (llScore == null) {
        break missingId;
      }

      id = R.id.llVoice;
      LinearLayout llVoice = (LinearLayout) rootView.findViewById(id);
      if (llVoice == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvScore;
      // A view with this id that is not a TextView makes the cast throw ClassCastException before
      // the null check runs.
      TextView tvScore = (TextView) rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tvVoiceDuration;
      TextView tvVoiceDuration = (TextView) rootView.findViewById(id);
      if (tvVoiceDuration == null) {
        break missingId;
      }

      // All seven children are non-null here. The root cast requires a FrameLayout root.
      return new ItemPracticeRightBinding((FrameLayout) rootView, ieltsPlayView, imgScore, llScore,
          llVoice, tvContent, tvScore, tvVoiceDuration);
    }
    // Only reached by a break, so id is the first id that findViewById could not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
