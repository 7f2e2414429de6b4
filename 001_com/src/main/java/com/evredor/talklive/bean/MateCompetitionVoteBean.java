/*
 * Pairs a remaining-vote count and a word string with a list of MateCompetitionVoteListBean
 * entries.
 */
package com.evredor.talklive.bean;

import com.evredor.bean.GeneralEntity;

import java.util.List;

public class MateCompetitionVoteBean extends GeneralEntity<MateCompetitionVoteBean> {

    /**
     * Defaults to 0 when unset; the setter accepts any int, including negatives, without clamping.
     */
    private int remainingVotes;
    private String word;
    /**
     * Null when unset; the getter returns the stored list itself, not a copy.
     */
    private List<MateCompetitionVoteListBean> voteList;

    public int getRemainingVotes() {
        return remainingVotes;
    }

    public void setRemainingVotes(int remainingVotes) {
        this.remainingVotes = remainingVotes;
    }

    public List<MateCompetitionVoteListBean> getVoteList() {
        return voteList;
    }

    public void setVoteList(List<MateCompetitionVoteListBean> voteList) {
        this.voteList = voteList;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

}
