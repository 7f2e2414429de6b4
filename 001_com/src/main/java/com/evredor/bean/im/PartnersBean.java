/*
 * Carries a login timestamp as a long and a list of partner entries, with getters and setters
 * only; the list has no initial value, so getPartnersInfo returns null until it is set.
 */
package com.evredor.bean.im;

import java.util.List;

/**
 * [我的伙伴]
 * 
 */

public class PartnersBean  {

    /**
     * latest_login_time : 1503300334000
     * partnersInfo :
     */

    private long latest_login_time;
    private List<PartnersInfoBean> partnersInfo;

    public long getLatest_login_time() {
        return latest_login_time;
    }

    public void setLatest_login_time(long latest_login_time) {
        this.latest_login_time = latest_login_time;
    }

    public List<PartnersInfoBean> getPartnersInfo() {
        return partnersInfo;
    }

    public void setPartnersInfo(List<PartnersInfoBean> partnersInfo) {
        this.partnersInfo = partnersInfo;
    }

}
