/*
 * One work in a vote ranking: work name and title, cover, team, members' nicknames, share info,
 * and the votes, ranking, words and GIF flag. The votes, ranking, words and GIF flag have setters,
 * so a list can update a row in place, while the other fields are read-only.
 */
package com.evredor.talklive.bean;

import java.util.List;

public class MateCompetitionVoteListBean {
    private MateCompetitionVoteListBean.ShareInfo shareInfo;
    /**
     * An int here but a long in MateCompetitionListBean; casting a long id down to int keeps only
     * its low 32 bits.
     */
    private int worksId;
    private int votes;
    private int ranking;
    private boolean playGif;
    private String words;
    private String coverUrl;
    private int teamId;
    private String workName;
    private String workTitle;
    /**
     * A list of strings here, unlike the single nickname string in MateCompetitionListBean.
     */
    private List<String> nickName;

    public MateCompetitionVoteListBean.ShareInfo getShareInfo() {
        return shareInfo;
    }

    public int getWorksId() {
        return worksId;
    }

    public void setVotes(int votes) {
        this.votes = votes;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

    public void setPlayGif(boolean playGif) {
        this.playGif = playGif;
    }

    public void setWords(String words) {
        this.words = words;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public int getTeamId() {
        return teamId;
    }

    public int getVotes() {
        return votes;
    }

    public String getWords() {
        return words;
    }

    public String getWorkName() {
        return workName;
    }

    public String getWorkTitle() {
        return workTitle;
    }

    public List<String> getNickName() {
        return nickName;
    }

    public int getRanking() {
        return ranking;
    }

    public boolean isPlayGif() {
        return playGif;
    }

    /**
     * Share title, content, photo and link for the work. getShareInfo returns null until the
     * object is filled, so callers check it before reading these fields.
     */
    public static class ShareInfo {
        private String shareLinkUrl;
        private String shareTitle;
        private String sharePhoto;
        private String shareContent;

        public String getShareLinkUrl() {
            return shareLinkUrl;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public String getSharePhoto() {
            return sharePhoto;
        }

        public String getShareContent() {
            return shareContent;
        }
    }
}
