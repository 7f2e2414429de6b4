package com.evredor.view.guide.model;

public class HighlightOptions {
    public static class Builder {
        private Object onClickListener;

        public void setOnClickListener(Object onClickListener) {
            this.onClickListener = onClickListener;
        }
    }
}
