/*
 * Hosts a WebView inside a Material bottom sheet and loads the address stored under the argument
 * key "url". newInstance and withUrl store that address before the dialog exists. onCreateDialog
 * builds the WebView with JavaScript and DOM storage turned on and loads the address, and
 * onDestroy releases the WebView.
 */
package com.evredor.course.ui.fragment.king;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evredor.utils.DensityUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Bottom sheet showing a chapter's study record, a web page whose address the caller builds.
 */
public class ChapterRecordFragment extends BottomSheetDialogFragment {

    private WebView webView;

    public static ChapterRecordFragment newInstance(String url) {
        return withUrl(new ChapterRecordFragment(), url);
    }

    /**
     * Generic so that a subclass can reuse this argument setup and get its own type back; the url
     * is only read in onCreateDialog, so it must be set before the dialog is created.
     */
    protected static <T extends ChapterRecordFragment> T withUrl(T fragment, String url) {
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        webView = new WebView(requireContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        // Takes about three quarters of the screen height.
        dialog.setContentView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtils.getScreenHeight() * 3 / 4));
        Bundle args = getArguments();
        String url = args != null ? args.getString("url") : null;
        // With no arguments or a null url the sheet stays blank instead of failing.
        if (url != null) {
            webView.loadUrl(url);
        }
        return dialog;
    }

    @Override
    public void onDestroy() {
        // The null check covers a fragment destroyed before onCreateDialog ran; clearing the field
        // stops any later use of a destroyed view.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
