/*
 * Joins a group of same-root words into display strings. Gson fills a word-type string from "cx"
 * and a list of WordsBean pairs from "rootWords". getWords and getTranslation each flatten that
 * list into one line, and both return an empty string when CommonUtils.isListValid rejects the
 * list.
 */
package com.evredor.dictionary.model;

import com.google.gson.annotations.SerializedName;
import com.evredor.utils.CommonUtils;

import java.util.List;

/**
 * @Description: 同根词Bean
 */
public class DictHomonymsBean {
    @SerializedName("cx")
    private String wordType;

    @SerializedName("rootWords")
    private List<WordsBean> wordLists;


    public String getWordType() {
        return wordType;
    }

    public void setWordType(String wordType) {
        this.wordType = wordType;
    }

    public List<WordsBean> getWordLists() {
        return wordLists;
    }

    public void setWordLists(List<WordsBean> wordLists) {
        this.wordLists = wordLists;
    }

    /**
     * Builds "content / content / ..." from the entries in list order; for contents "act" and
     * "action" the result is "act / action".
     */
    public String getWords() {
        String homonyms = "";
        if (!CommonUtils.isListValid(wordLists)) {
            return homonyms;
        }

        StringBuilder builder = new StringBuilder();
        StringBuilder transBuilder = new StringBuilder();
        transBuilder.append(getWordType());
        for (WordsBean wordsBean : wordLists) {
            builder.append(wordsBean.getContent()).append(" / ");
            transBuilder.append(wordsBean.getTranslation()).append(" ; ");
        }
        // Cuts the trailing three-character " / " separator; the list passed the validity check,
        // so at least one separator was appended before this.
        builder.delete(builder.length() - 3, builder.length());
        homonyms = builder.toString();
        return homonyms;
    }

    /**
     * Puts the word type first, joins the translations with " ; " and drops the last separator:
     * type "n." with "行为" and "动作" gives "n.行为 ; 动作".
     */
    public String getTranslation() {
        String translation = "";
        if (!CommonUtils.isListValid(wordLists)) {
            return translation;
        }

        StringBuilder transBuilder = new StringBuilder();
        transBuilder.append(getWordType());
        for (WordsBean wordsBean : wordLists) {
            transBuilder.append(wordsBean.getTranslation()).append(" ; ");
        }

        transBuilder.delete(transBuilder.length() - 3, transBuilder.length());
        translation = transBuilder.toString();
        return translation;
    }

    /**
     * One same-root word: its text and its translation, which is read from the "contentTr" key.
     */
    public static class WordsBean {
        private String content;

        @SerializedName("contentTr")
        private String translation;


        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getTranslation() {
            return translation;
        }

        public void setTranslation(String translation) {
            this.translation = translation;
        }
    }
}
