package com.evredor.activity;

import android.net.Uri;
import android.os.Bundle;

/**
 * Web page opened with its address as a {@link Uri} extra "url"; shown by {@link WebViewActivity},
 * which reads the address as text.
 */
public class WebActivity extends WebViewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // WebViewActivity reads "url" as text, so a Uri extra is replaced by its string form
        // before super.onCreate runs.
        Object url = getIntent().getParcelableExtra("url");
        if (url instanceof Uri) {
            getIntent().putExtra("url", url.toString());
        }
        super.onCreate(savedInstanceState);
    }
}
