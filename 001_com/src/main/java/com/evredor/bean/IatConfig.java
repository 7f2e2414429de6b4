/*
 * Holds a CnConfigBean whose iat list of strings is reached by getCnConfig().getIat(); either step
 * can return null.
 */
package com.evredor.bean;

import java.util.List;

public class IatConfig {
    private IatConfig.CnConfigBean cnConfig;

    public IatConfig.CnConfigBean getCnConfig() {
        return cnConfig;
    }

    public static class CnConfigBean {
        private List<String> iat;

        public List<String> getIat() {
            return iat;
        }
    }
}
