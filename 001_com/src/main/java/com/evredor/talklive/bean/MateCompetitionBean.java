/*
 * Competition list response that nests its own type: the outer object's data holds the inner
 * object, whose maps list holds the entries.
 */
package com.evredor.talklive.bean;

import java.util.List;

public class MateCompetitionBean {
    private boolean success;
    private MateCompetitionBean data;
    private List<MateCompetitionListBean> maps;

    public boolean isSuccess() {
        return success;
    }

    public MateCompetitionBean getData() {
        return data;
    }

    public List<MateCompetitionListBean> getMaps() {
        return maps;
    }
}
