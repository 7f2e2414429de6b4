/*
 * Carries a list of received gifts, each with icon and animation URLs, a title and a creation date
 * string. The list has no initializer, so it is null when the key "giftList" is missing.
 */
package com.evredor.talklive.bean;

import com.evredor.bean.GeneralEntity;

import java.util.List;

public class PackageReceivedBean extends GeneralEntity<PackageReceivedBean> {

    private List<PackageReceivedItem> giftList;

    public List<PackageReceivedItem> getGiftList() {
        return giftList;
    }

    public void setGiftList(List<PackageReceivedItem> giftList) {
        this.giftList = giftList;
    }

    /**
     * A non-static inner class, so creating one with new needs an enclosing PackageReceivedBean;
     * its field names are used as JSON keys exactly as spelled, including "createtdate".
     */
    public class PackageReceivedItem {
        private String icon_url;
        private String svga_url;
        private String title;
        private String createtdate;

        public String getIcon_url() {
            return icon_url;
        }

        public void setIcon_url(String icon_url) {
            this.icon_url = icon_url;
        }

        public String getSvga_url() {
            return svga_url;
        }

        public void setSvga_url(String svga_url) {
            this.svga_url = svga_url;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCreatetdate() {
            return createtdate;
        }

        public void setCreatetdate(String createtdate) {
            this.createtdate = createtdate;
        }
    }
}
