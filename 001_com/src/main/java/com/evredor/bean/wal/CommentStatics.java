/*
 * Read-only rating summary: one StaticsBean with a photo, nickname, float average star and a list
 * of tag names.
 */
package com.evredor.bean.wal;

import java.util.List;

public class CommentStatics {
    private CommentStatics.StaticsBean statics;

    public CommentStatics.StaticsBean getStatics() {
        return statics;
    }

    public static class StaticsBean {
        private String photo;
        private String nickname;
        /**
         * A float, so a value such as 4.5 keeps its half star; TeacherCommentBean rows use float
         * as well.
         */
        private float average_star;
        private List<TagInfosBean> tag_infos;

        public String getPhoto() {
            return photo;
        }

        public String getNickname() {
            return nickname;
        }

        public float getAverage_star() {
            return average_star;
        }

        public List<TagInfosBean> getTag_infos() {
            return tag_infos;
        }

        /**
         * Each tag carries only its name string, with no key or count.
         */
        public static class TagInfosBean {
            private String tag_name;

            public String getTag_name() {
                return tag_name;
            }
        }
    }
}
