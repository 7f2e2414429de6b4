/*
 * Read-only envelope of a StaticsBean summary, a list of MapsBean, each holding areas that hold
 * countries, and a success flag.
 */
package com.evredor.bean.languagemap;

import java.util.List;

public class LanguageMapsWrapper {
    private StaticsBean statics;
    private List<MapsBean> maps;
    private boolean success;

    public StaticsBean getStatics() {
        return statics;
    }

    public List<MapsBean> getMaps() {
        return maps;
    }

    public boolean isSuccess() {
        return success;
    }
}
