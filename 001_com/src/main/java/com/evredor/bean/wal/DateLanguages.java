/*
 * Read-only list of languages, each a LangsBean pairing a display name with a lan_code string,
 * kept in the order received.
 */
package com.evredor.bean.wal;

import java.util.List;

public class DateLanguages {
    private List<LangsBean> langs;

    public List<LangsBean> getLangs() {
        return langs;
    }

    public static class LangsBean {
        private String name;
        private String lan_code;

        public String getName() {
            return name;
        }

        public String getLan_code() {
            return lan_code;
        }
    }
}
