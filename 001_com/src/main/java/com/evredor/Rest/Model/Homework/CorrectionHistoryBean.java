/*
 * Holds one entry of a review history and turns it into the database-mapping Correction through
 * constructCorrection. That method flattens the nested author into separate user id, nickname,
 * photo and location fields.
 */
package com.evredor.Rest.Model.Homework;

import com.evredor.Rest.Model.User.AuthorInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：点评历史数据体
 */
public class CorrectionHistoryBean
{
    private AuthorInfo author = new AuthorInfo();

    private String created_at = "";

    private String id = "";

    private int page_time;

    private String sentence = "";

    private int view_by;

    private List<String> words = new ArrayList<>();

    /**
     * Builds a new mapping object on every call, and page_time is not carried over. The word list
     * is stored in its toString form, so ["cat", "dog"] becomes "[cat, dog]" and an empty list
     * becomes "[]". The review type comes from the words: an empty list gives repeatSpeakH,
     * otherwise writeWordsH. view_by is turned into text, so 3 becomes "3". author must be
     * non-null because it is dereferenced directly.
     */
    public com.evredor.DB.Mapping.Homework.Correction constructCorrection ()
    {
        com.evredor.DB.Mapping.Homework.Correction object = new com.evredor.DB.Mapping.Homework.Correction();
        object.setUserid(author.getUser_id());
        object.setNickname(author.getNickname());
        object.setPhoto(author.getPhoto());
        object.setLocation(author.getLocation().getLocationStrWithMinus());
        object.setCreated_at(created_at);
        object.setCorrectionid(id);
        object.setSentence(sentence);
        object.setWordString(words.toString());
        object.setForm_show_type(words.isEmpty() ? "repeatSpeakH" : "writeWordsH");
        object.setView_by(view_by + "");

        return object;
    }

    public AuthorInfo getAuthor()
    {
        return author;
    }

    public void setAuthor(AuthorInfo author)
    {
        this.author = author;
    }

    public String getCreated_at()
    {
        return created_at;
    }

    public void setCreated_at(String created_at)
    {
        this.created_at = created_at;
    }

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public int getPage_time()
    {
        return page_time;
    }

    public void setPage_time(int page_time)
    {
        this.page_time = page_time;
    }

    public String getSentence()
    {
        return sentence;
    }

    public void setSentence(String sentence)
    {
        this.sentence = sentence;
    }

    public int getView_by()
    {
        return view_by;
    }

    public void setView_by(int view_by)
    {
        this.view_by = view_by;
    }

    public List<String> getWords()
    {
        return words;
    }

    public void setWords(List<String> words)
    {
        this.words = words;
    }
}
