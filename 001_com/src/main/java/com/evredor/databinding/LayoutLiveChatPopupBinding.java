/*
 * Holds typed references to the views of the layout_live_chat_popup layout: an input row, send and
 * emotion controls, and a set of panel views. The inflate overloads build the tree and pass it to
 * bind. bind finds ten child views by ID in a fixed order and throws on the first that is absent.
 * Otherwise it passes them with the LinearLayout root to the private constructor. The object
 * stores the references only and sets up no listeners or panel behavior.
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

import com.effective.android.panel.view.PanelSwitchLayout;
import com.effective.android.panel.view.content.RelativeContentContainer;
import com.effective.android.panel.view.panel.PanelContainer;
import com.effective.android.panel.view.panel.PanelView;
import com.evredor.R;

public final class LayoutLiveChatPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A RelativeContentContainer from the com.effective.android.panel library; this class only
   * locates it.
   */
  @NonNull
  public final RelativeContentContainer contentView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView imgCoin;

  @NonNull
  public final ImageView imgEmotion;

  @NonNull
  public final LinearLayout inputLayout;

  /**
   * panelAddition and panelEmotion share the PanelView type but come from separate IDs,
   * panel_addition and panel_emotion.
   */
  @NonNull
  public final PanelView panelAddition;

  @NonNull
  public final PanelContainer panelContainer;

  @NonNull
  public final PanelView panelEmotion;

  /**
   * Also from the panel library, looked up like any other child; no wiring between it and
   * panelContainer happens here.
   */
  @NonNull
  public final PanelSwitchLayout panelSwitchLayout;

  @NonNull
  public final TextView tvSend;

  private LayoutLiveChatPopupBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeContentContainer contentView, @NonNull EditText etContent,
      @NonNull ImageView imgCoin, @NonNull ImageView imgEmotion,
      @NonNull LinearLayout inputLayout, @NonNull PanelView panelAddition,
      @NonNull PanelContainer panelContainer, @NonNull PanelView panelEmotion,
      @NonNull PanelSwitchLayout panelSwitchLayout, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.etContent = etContent;
    this.imgCoin = imgCoin;
    this.imgEmotion = imgEmotion;
    this.inputLayout = inputLayout;
    this.panelAddition = panelAddition;
    this.panelContainer = panelContainer;
    this.panelEmotion = panelEmotion;
    this.panelSwitchLayout = panelSwitchLayout;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveChatPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveChatPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the layout's own root is returned and passed to bind.
    View root = inflater.inflate(R.layout.layout_live_chat_popup, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveChatPopupBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // id is assigned before each lookup so that, when one returns null and breaks, the message
      // names that ID; if only tv_send is missing, all nine earlier lookups pass and id is
      // R.id.tv_send.
      id = R.id.content_view;
      RelativeContentContainer contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      // This ID is etContent, not a snake_case name like the others, so the layout must use
      // exactly that name.
      id = R.id.etContent;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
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

      id = R.id.input_layout;
      LinearLayout inputLayout = rootView.findViewById(id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.panel_addition;
      PanelView panelAddition = rootView.findViewById(id);
      if (panelAddition == null) {
        break missingId;
      }

      id = R.id.panel_container;
      PanelContainer panelContainer = rootView.findViewById(id);
      if (panelContainer == null) {
        break missingId;
      }

      id = R.id.panel_emotion;
      PanelView panelEmotion = rootView.findViewById(id);
      if (panelEmotion == null) {
        break missingId;
      }

      id = R.id.panel_switch_layout;
      PanelSwitchLayout panelSwitchLayout = rootView.findViewById(id);
      if (panelSwitchLayout == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      // Casts the root to LinearLayout after all ten lookups succeed; another root type throws
      // ClassCastException.
      return new LayoutLiveChatPopupBinding((LinearLayout) rootView, contentView, etContent,
          imgCoin, imgEmotion, inputLayout, panelAddition, panelContainer, panelEmotion,
          panelSwitchLayout, tvSend);
    }
    // Turns the failing ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
