package com.evredor.view.guide.model;

import android.view.View;

/**
 * What a tap on a highlight does.
 */
public class HighlightOptions {
    /**
     * Null leaves a tap on the highlight to the page's everywhere-cancelable setting.
     */
    private View.OnClickListener onClickListener;

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    /**
     * build() returns the same instance each time, so a later setter call changes options already
     * handed out.
     */
    public static class Builder {
        private final HighlightOptions options = new HighlightOptions();

        public Builder setOnClickListener(View.OnClickListener listener) {
            options.onClickListener = listener;
            return this;
        }

        public HighlightOptions build() {
            return options;
        }
    }
}
