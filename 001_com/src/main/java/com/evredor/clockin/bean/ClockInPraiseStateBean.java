/*
 * Holds two lists tied to clock-in records: like entries (Praise) and view/read entries (Read).
 * Each entry refers to its record by dakaId. All values are Strings, with flags encoded as
 * "0"/"1". Neither list has a default, so both are null until set.
 */
package com.evredor.clockin.bean;

import com.evredor.bean.GeneralEntity;

import java.util.List;

public class ClockInPraiseStateBean extends GeneralEntity<ClockInPraiseStateBean> {

    /**
     * Each Praise in this list records one user's like and whether it has been seen, for the
     * record named by its dakaId.
     */
    private List<Praise> voiceDianzan;
    /**
     * Each Read in this list holds a view count and a read flag for the record named by its
     * dakaId.
     */
    private List<Read> voiceLookTables;

    public List<Praise> getVoiceDianzan() {
        return voiceDianzan;
    }

    public void setVoiceDianzan(List<Praise> voiceDianzan) {
        this.voiceDianzan = voiceDianzan;
    }

    public List<Read> getVoiceLookTables() {
        return voiceLookTables;
    }

    public void setVoiceLookTables(List<Read> voiceLookTables) {
        this.voiceLookTables = voiceLookTables;
    }

    /**
     * Declared as an inner class, not static, so every Praise instance is bound to an enclosing
     * ClockInPraiseStateBean. Code outside must create one as outer.new Praise(), because no
     * stand-alone constructor is available.
     */
    public class Praise {

        private String id;
        private String userId;
        private String dakaId;
        private String isPraise;//是否点赞 (1已点 0未点）
        private String isCheck;//是否查看 (0未查看，1已查看)
        /**
         * Creation date kept as an unparsed String; the format is whatever was stored.
         */
        private String createtDate;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getDakaId() {
            return dakaId;
        }

        public void setDakaId(String dakaId) {
            this.dakaId = dakaId;
        }

        public String getIsPraise() {
            return isPraise;
        }

        public void setIsPraise(String isPraise) {
            this.isPraise = isPraise;
        }

        public String getIsCheck() {
            return isCheck;
        }

        public void setIsCheck(String isCheck) {
            this.isCheck = isCheck;
        }

        public String getCreatetDate() {
            return createtDate;
        }

        public void setCreatetDate(String createtDate) {
            this.createtDate = createtDate;
        }
    }

    /**
     * Also an inner class, so creating a Read needs an existing ClockInPraiseStateBean instance,
     * the same as Praise.
     */
    public class Read{

        private String id;
        private String userId;
        private String dakaId;
        private String createtDate;
        private String updateTime;
        /**
         * The view count is a String and must be parsed before it is compared or incremented.
         */
        private String lookNum;
        private String isRead;//0未读 1已读

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getDakaId() {
            return dakaId;
        }

        public void setDakaId(String dakaId) {
            this.dakaId = dakaId;
        }

        public String getCreatetDate() {
            return createtDate;
        }

        public void setCreatetDate(String createtDate) {
            this.createtDate = createtDate;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getLookNum() {
            return lookNum;
        }

        public void setLookNum(String lookNum) {
            this.lookNum = lookNum;
        }

        public String getIsRead() {
            return isRead;
        }

        public void setIsRead(String isRead) {
            this.isRead = isRead;
        }
    }
}
