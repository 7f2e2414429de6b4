/*
 * Read-only list of comments, each CommentListsBean holding the author's photo and nickname, the
 * text, a long created_time and a float star rating.
 */
package com.evredor.bean.wal;

import java.util.List;

public class TeacherCommentBean {
    private List<TeacherCommentBean.CommentListsBean> comment_lists;

    public List<TeacherCommentBean.CommentListsBean> getComment_lists() {
        return comment_lists;
    }

    public static class CommentListsBean {
        private String photo;
        private String nickname;
        private String content;
        /**
         * Kept as a long; this class fixes no unit, so callers must know whether it counts seconds
         * or milliseconds.
         */
        private long created_time;
        private float average_star;

        public String getPhoto() {
            return photo;
        }

        public String getNickname() {
            return nickname;
        }

        public String getContent() {
            return content;
        }

        public long getCreated_time() {
            return created_time;
        }

        public float getAverage_star() {
            return average_star;
        }
    }
}
