/*
 * Wraps a success flag and a list of Example entries. Each Example carries the text, its
 * translation, an author name and an avatar URL, all read-only.
 */
package com.evredor.ielts.model;

import java.util.List;

/** A question's example answers, one shown at a time in the practice page's example panel. */
public class QuestionTipBean {
    private boolean success;
    private List<Example> data;

    public boolean isSuccess() {
        return success;
    }

    public List<Example> getData() {
        return data;
    }

    /**
     * Declared static, so an Example can exist without an enclosing QuestionTipBean.
     */
    public static class Example {
        private String content;
        private String translated;
        private String author;
        private String avatarUrl;

        public String getContent() {
            return content;
        }

        public String getTranslated() {
            return translated;
        }

        public String getAuthor() {
            return author;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }
    }
}
