/*
 * Holds four int values, ranking, shareVote, vote and workVotes, each 0 until set.
 */
package com.evredor.talklive.bean;

import com.evredor.bean.GeneralEntity;

public class MateCompetitionVoteResult extends GeneralEntity<MateCompetitionVoteResult> {

    /**
     * ranking is kept as given, so 0 can mean either unset or a value the source sent; no ordering
     * or sum across the vote counts is computed here.
     */
    private int ranking;
    private int shareVote;
    private int vote;
    private int workVotes;

    public int getWorkVotes() {
        return workVotes;
    }

    public void setWorkVotes(int workVotes) {
        this.workVotes = workVotes;
    }

    public int getRanking() {
        return ranking;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

    public int getShareVote() {
        return shareVote;
    }

    public void setShareVote(int shareVote) {
        this.shareVote = shareVote;
    }

    public int getVote() {
        return vote;
    }

    public void setVote(int vote) {
        this.vote = vote;
    }
}
