/*
 * Wraps one list of BannerListBean entries, null until set. The getter returns the stored list
 * itself, so a caller's changes to it show here.
 */
package com.evredor.talklive.bean;

import com.evredor.bean.GeneralEntity;

import java.util.List;

public class BannerResultBean extends GeneralEntity<BannerResultBean> {

    private List<BannerListBean> queryForList;

    public List<BannerListBean> getQueryForList() {
        return queryForList;
    }

    public void setQueryForList(List<BannerListBean> queryForList) {
        this.queryForList = queryForList;
    }
}
