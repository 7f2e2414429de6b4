/*
 * Groups content into one KidSongsBean, a list of KidWordsBean and a list of DrawContentBean. None
 * of the three has a default, so each getter returns null until its setter runs.
 */
package com.evredor.bean.course;

import java.util.List;

public class KidCourseContentBean {

    private KidSongsBean songs;

    private List<KidWordsBean> words;

    private List<DrawContentBean> draw_contents;

    public List<DrawContentBean> getDraw_contents() {
        return draw_contents;
    }

    public void setDraw_contents(List<DrawContentBean> draw_contents) {
        this.draw_contents = draw_contents;
    }

    public KidSongsBean getSongs() {
        return songs;
    }

    public void setSongs(KidSongsBean songs) {
        this.songs = songs;
    }

    public List<KidWordsBean> getWords() {
        return words;
    }

    public void setWords(List<KidWordsBean> words) {
        this.words = words;
    }


}
