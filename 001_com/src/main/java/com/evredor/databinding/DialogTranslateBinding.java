/*
 * Binds the dialog_translate layout, rooted in a LinearLayout, to final typed references for
 * twenty-four child views, among them two EditTexts, a WebView and several nested layouts. The
 * one-argument inflate delegates to the three-argument one, which inflates detached, optionally
 * adds the root to the parent and passes it to bind. bind checks the ids one by one in field
 * order. It either builds the binding through the private constructor or throws a
 * NullPointerException naming the first absent id, so callers never see a partly filled binding.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class DialogTranslateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final EditText etTranslate;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgRefresh;

  @NonNull
  public final ImageView ivFirst;

  @NonNull
  public final ImageView ivReplace;

  @NonNull
  public final ImageView ivSecond;

  @NonNull
  public final LinearLayout llFirst;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llSecond;

  /**
   * Typed as ConstraintLayout, whereas llFirst, llSearch and llSecond are LinearLayouts; the view
   * with id ll_translate must be a ConstraintLayout, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llTranslate;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvGeneratePromptBoard;

  @NonNull
  public final TextView tvSearch;

  /**
   * Held as a plain View, so a view of any class with this id satisfies the binding; only View
   * methods are available without a cast.
   */
  @NonNull
  public final View tvSearchLine;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTitleTranslate;

  @NonNull
  public final TextView tvTranslate;

  /**
   * Like tvSearchLine, this is a plain View, so the layout may use any view class for this id.
   */
  @NonNull
  public final View tvTranslateLine;

  @NonNull
  public final TextView tvTranslateText;

  /**
   * bind only finds the WebView; nothing in this class configures it or loads content into it.
   */
  @NonNull
  public final WebView webview;

  /**
   * Private and called only from bind after all twenty-four lookups succeed, so every public field
   * is assigned a non-null view.
   */
  private DialogTranslateBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull EditText etTranslate, @NonNull ImageView imgBack, @NonNull ImageView imgClose,
      @NonNull ImageView imgRefresh, @NonNull ImageView ivFirst, @NonNull ImageView ivReplace,
      @NonNull ImageView ivSecond, @NonNull LinearLayout llFirst, @NonNull LinearLayout llSearch,
      @NonNull LinearLayout llSecond, @NonNull ConstraintLayout llTranslate,
      @NonNull TextView tvClear, @NonNull TextView tvFirst,
      @NonNull TextView tvGeneratePromptBoard, @NonNull TextView tvSearch,
      @NonNull View tvSearchLine, @NonNull TextView tvSecond, @NonNull TextView tvSend,
      @NonNull TextView tvTitleTranslate, @NonNull TextView tvTranslate,
      @NonNull View tvTranslateLine, @NonNull TextView tvTranslateText, @NonNull WebView webview) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.etTranslate = etTranslate;
    this.imgBack = imgBack;
    this.imgClose = imgClose;
    this.imgRefresh = imgRefresh;
    this.ivFirst = ivFirst;
    this.ivReplace = ivReplace;
    this.ivSecond = ivSecond;
    this.llFirst = llFirst;
    this.llSearch = llSearch;
    this.llSecond = llSecond;
    this.llTranslate = llTranslate;
    this.tvClear = tvClear;
    this.tvFirst = tvFirst;
    this.tvGeneratePromptBoard = tvGeneratePromptBoard;
    this.tvSearch = tvSearch;
    this.tvSearchLine = tvSearchLine;
    this.tvSecond = tvSecond;
    this.tvSend = tvSend;
    this.tvTitleTranslate = tvTitleTranslate;
    this.tvTranslate = tvTranslate;
    this.tvTranslateLine = tvTranslateLine;
    this.tvTranslateText = tvTranslateText;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, layout attributes on the layout root are ignored by the inflater; the
    // caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the layout root, not the parent, is returned for bind; with
    // attachToParent true, the root is added afterwards and a non-null parent is then required.
    View root = inflater.inflate(R.layout.dialog_translate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTranslateBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported.
    int id;
    // Each failed findViewById breaks out of this labeled block, leaving id at the view that was
    // not found for the error path below. Lookups search the root and its descendants. The generic
    // findViewById casts to the local variable's type, so a view of the wrong class throws
    // ClassCastException instead of reaching that path.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.et_translate;
      EditText etTranslate = rootView.findViewById(id);
      if (etTranslate == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_refresh;
      ImageView imgRefresh = rootView.findViewById(id);
      if (imgRefresh == null) {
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

      id = R.id.ll_first;
      LinearLayout llFirst = rootView.findViewById(id);
      if (llFirst == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_second;
      LinearLayout llSecond = rootView.findViewById(id);
      if (llSecond == null) {
        break missingId;
      }

      id = R.id.ll_translate;
      ConstraintLayout llTranslate = rootView.findViewById(id);
      if (llTranslate == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = rootView.findViewById(id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_first;
      TextView tvFirst = rootView.findViewById(id);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.tv_generate_prompt_board;
      TextView tvGeneratePromptBoard = rootView.findViewById(id);
      if (tvGeneratePromptBoard == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      // This id and tvTranslateLine are named exactly like their fields, while ids such as
      // tv_search map to camelCase fields; renaming an id in the layout means changing the
      // matching R.id reference here.
      id = R.id.tvSearchLine;
      View tvSearchLine = rootView.findViewById(id);
      if (tvSearchLine == null) {
        break missingId;
      }

      id = R.id.tv_second;
      TextView tvSecond = rootView.findViewById(id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_title_translate;
      TextView tvTitleTranslate = rootView.findViewById(id);
      if (tvTitleTranslate == null) {
        break missingId;
      }

      id = R.id.tv_translate;
      TextView tvTranslate = rootView.findViewById(id);
      if (tvTranslate == null) {
        break missingId;
      }

      id = R.id.tvTranslateLine;
      View tvTranslateLine = rootView.findViewById(id);
      if (tvTranslateLine == null) {
        break missingId;
      }

      id = R.id.tv_translate_text;
      TextView tvTranslateText = rootView.findViewById(id);
      if (tvTranslateText == null) {
        break missingId;
      }

      // This is the last required view; reaching the return below means all twenty-four ids
      // resolved.
      id = R.id.webview;
      WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException here
      // even when every child exists.
      return new DialogTranslateBinding((LinearLayout) rootView, etSearch, etTranslate, imgBack,
          imgClose, imgRefresh, ivFirst, ivReplace, ivSecond, llFirst, llSearch, llSecond,
          llTranslate, tvClear, tvFirst, tvGeneratePromptBoard, tvSearch, tvSearchLine, tvSecond,
          tvSend, tvTitleTranslate, tvTranslate, tvTranslateLine, tvTranslateText, webview);
    }
    // Resolves the failed id to its full resource name; for example, a missing tv_send produces a
    // message ending in id/tv_send.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
