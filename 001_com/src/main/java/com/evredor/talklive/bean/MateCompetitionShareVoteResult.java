/*
 * Holds a share text string and two int vote counts, shareVote and vote, with plain accessors.
 */
package com.evredor.talklive.bean;

import com.evredor.bean.GeneralEntity;

public class MateCompetitionShareVoteResult extends GeneralEntity<MateCompetitionShareVoteResult> {

    private String shareCopywriting;
    /**
     * Both counts default to 0 when unset, and no relation between them is enforced; this class
     * does not add or compare them.
     */
    private int shareVote;
    private int vote;

    public String getShareCopywriting() {
        return shareCopywriting;
    }

    public void setShareCopywriting(String shareCopywriting) {
        this.shareCopywriting = shareCopywriting;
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
